/*
 * Adapts one delegate object to many callback and provider interfaces: the final int type chooses
 * the role, and delegate holds the target that each method forwards to. The constructors set both
 * together. TypedDelegate(int) builds a default delegate for the type, and the other constructors
 * store a given one. Most methods cast delegate straight to the class they expect, and get,
 * onError and toString also branch on type, so calling a method meant for another role throws
 * ClassCastException. Roles can chain: onResult reads a nested TypedDelegate, and
 * LibraryVersionSet reads the HashSet that a default instance holds.
 */
package app.libinfo;

import accessibility.ModernNodeProviderWrapper;
import accessibility.NodeInfoHandle;
import accessibility.NodeProviderWrapper;

import velmetro.StringCallback;
import velmetro.VoidCallback;

import analytics.EventReceiver;

import app.ads.config.AdConfigData;

import appcontext.ApplicationHolder;

import audio.AudioEventRunnable;
import audio.AudioRenderer;

import boundary.BoundaryProxies;

import cache.CacheControl;
import cache.DirectiveHandler;

import callback.CompletionCallback;
import callback.IncomingDataCallback;
import callback.WriteReadyCallback;

import content.ContentInfoSource;

import core.BufferQueue;
import core.ChecksumReader;
import core.DataProducer;
import core.DisplayListener;
import core.FailureHandler;
import core.SocketWrapper;
import core.StreamSocket;

import dash.DashSource;
import dash.TimeOffsetResolver;

import events.AnalyticsLogger;

import filter.ChecksumFilter;

import http.ConnectHandler;
import http.ConnectRequest;
import http.HttpRequest;
import http.RequestCallback;

import inject.AppContextValue;
import inject.BoundValue;
import inject.Checks;
import inject.DefaultValues;
import inject.InstanceProvider;
import inject.ProviderHandle;
import inject.SharedValue;

import loader.LoadCallback;
import loader.LoadRunner;
import loader.LoadTarget;
import loader.RetryDecision;

import measurement.MeasurementRuntime;
import measurement.NetworkCallback;
import measurement.ServiceHelper;
import measurement.UploadHandler;

import media.AudioEvents;
import media.DisplaySource;

import reports.CrashReportController;

import runtime.RuntimeContext;

import scheduling.ScheduledTask;

import strings.Strings;

import support.IndexedRunnable;
import support.WebViewFactorySource;

import task.PendingResult;
import task.PendingWork;
import task.ResultListener;
import task.SuccessStep;

import tasks.Tasks;

import text.Numbers;

import util.FlagSetBuilder;
import util.MediaUtil;

import android.app.Application;
import android.app.Service;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordatix.startvlive.InfoActivity;
import com.lordatix.startvlive.MainActivity;
import com.lordatix.startvlive.PromoteActivity;
import com.lordatix.startvlive.R;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class TypedDelegate implements WriteReadyCallback, CompletionCallback, InstanceProvider, DirectiveHandler, EventReceiver, IncomingDataCallback, LoadCallback, NetworkCallback, WebViewFactorySource, DisplaySource, SuccessStep, ResultListener, ContentInfoSource, VoidCallback, StringCallback {


    /**
     * Fixed per instance. get, onError and toString branch on it, and the constructors use 25 for
     * ContentInfo and 21 for ScheduledTask.
     */
    public final int type;
    /**
     * Untyped target. Its class must match the role implied by type, because each method casts it
     * without checking.
     */
    public Object delegate;

    /**
     * Shared slot; volatile makes a write here visible to other threads' later reads.
     */
    public static volatile TypedDelegate instance;

    /**
     * Needs a Service delegate. The runtime is looked up for that service with both extra
     * arguments null, and checkReady runs before the helper is returned.
     */
    public ServiceHelper getServiceHelper() {
        Service service = (Service) this.delegate;
        ServiceHelper helper = MeasurementRuntime.getInstance(service, null, null).serviceHelper;
        MeasurementRuntime.checkReady(helper);
        return helper;
    }

    /**
     * Type 3 wraps the holder's application in an AppContextValue, and type 4 binds the
     * RuntimeContext delegate to the shared default after checkPresent. Every other type reads a
     * ProviderHandle and throws IllegalStateException when it is null.
     */
    @Override
    public Object get() {
        switch (type){
            default:
                ProviderHandle handle = (ProviderHandle) delegate;
                if (handle != null) {
                    return handle.get();
                }
                throw new IllegalStateException();

            case 3:
                return new AppContextValue((Application) ((ApplicationHolder) delegate).application);

            case 4:
                SharedValue shared = DefaultValues.shared;
                Checks.checkPresent(shared);
                return new BoundValue((RuntimeContext) delegate, shared);
        }
    }

    @Override
    public PendingResult handleSettings(Object obj) {
        final PendingResult result;
        // A null settings value only logs a warning. Both paths return the result of
        // Tasks.forResult(null).
        if (((AdConfigData) obj) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            result = Tasks.forResult(null);
        } else {
            // Here delegate is a Pair whose second element is the report controller. ensureReady
            // runs before its fields are read, then cached reports are sent for the app
            // identifier, and then sendDone is given a null result.
            Pair pair = (Pair) delegate;
            CrashReportController.ensureReady((CrashReportController) pair.second);
            CrashReportController controller = (CrashReportController) pair.second;
            controller.reportSender.sendCached(controller.appInfo.identifier, null);
            controller.sendDone.setResult(null);
            result = Tasks.forResult(null);
        }
        return result;
    }

    /**
     * Type 2 hands the error to a FailureHandler, and type 8 hands it to a proxy ConnectRequest's
     * handler. Other types hand it to a RequestCallback, which is skipped when null.
     */
    @Override
    public void onError(Exception exc) {
        switch (type){
            default:
                RequestCallback callback = (RequestCallback) delegate;
                if (callback != null) {
                    callback.onError(exc);
                }
                break;

            case 2:
                ((FailureHandler) delegate).fail(exc);
                break;
            case 8:
                Pair pair = (Pair) delegate;
                // A closed socket with no error is turned into an IOException, so the handler gets
                // a failure rather than a null error. An existing error is passed on unchanged.
                if (!((StreamSocket) pair.first).isOpen() && exc == null) {
                    exc = new IOException("socket closed before proxy connect response");
                }
                ((ConnectHandler) ((ConnectRequest) pair.second).handler).onConnected(exc, (StreamSocket) pair.first);
                break;
        }
    }

    /**
     * These four methods need a WebViewProviderFactoryBoundaryInterface delegate. Object results
     * are wrapped by BoundaryProxies.createProxy into the named boundary interface, while
     * getSupportedFeatures returns its String array directly.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxies.createProxy(
                StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).getStatics()
        );
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryProxies.createProxy(
                WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).createWebView(webView)
        );
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryProxies.createProxy(
                WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) delegate).getWebkitToCompatConverter()
        );
    }

    /**
     * Passes every upload result argument unchanged to the UploadHandler delegate.
     */
    @Override
    public void onResponse(String name, int status, IOException error, byte[] body, Map headers) {
        ((UploadHandler) delegate).onUploadResult(name, status, error, body, headers);
    }

    /**
     * Delegate is a ChecksumReader. With checksums on, every queued buffer is fed to the filter's
     * CRC and reclaimed, and the queue is recycled in either case.
     */
    @Override
    public void onFlush(DataProducer emitter, BufferQueue bufferQueue) {
        ChecksumReader reader = (ChecksumReader) delegate;
        boolean checksumEnabled = reader.checksumEnabled;
        ChecksumFilter filter = (ChecksumFilter) reader.filter;
        if (checksumEnabled) {
            while (bufferQueue.buffers.size() > 0) {
                ByteBuffer buffer = bufferQueue.remove();
                // Only unread bytes count, starting at arrayOffset plus position for remaining
                // bytes. So a buffer at position 4 with 6 remaining adds bytes 4 to 9 of its
                // backing array, and array() requires array-backed buffers.
                filter.crc.update(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
                BufferQueue.reclaim(buffer);
            }
        }
        bufferQueue.recycle();
        // With checksums on, further work is scheduled on the reader's event loop instead of
        // resuming now. Otherwise the header flag is cleared and the filter resumes with the
        // reader's emitter.
        if (reader.checksumEnabled) {
            reader.eventLoop.schedule(2, new IndexedRunnable(reader, 10));
            return;
        }
        filter.headerPending = false;
        filter.resume((DataProducer) reader.emitter);
    }

    @Override
    public void flush() {

    }

    /**
     * Opens the activity's url with ACTION_VIEW only when it is non-null and not blank, so "  "
     * does nothing. The untrimmed url is what gets parsed.
     */
    @Override
    public void onFinished() {
        InfoActivity infoActivity = (InfoActivity) delegate;
        if (infoActivity.url != null && !infoActivity.url.trim().isEmpty()) {
            infoActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(infoActivity.url)));
        }
    }

    /**
     * Each call updates one field of the CacheControl delegate. Flags are only ever set to true,
     * and a repeated max-age or s-maxage overwrites the earlier parsed value.
     */
    @Override
    public void onCacheControl(String name, String value) {
        // Directive names are matched ignoring case, and unknown directives are ignored. Only
        // max-age and s-maxage read the value.
        if (name.equalsIgnoreCase("no-cache")) {
            ((CacheControl) delegate).noCache = true;
        } else if (name.equalsIgnoreCase("no-store")) {
            ((CacheControl) delegate).noStore = true;
        } else if (name.equalsIgnoreCase("max-age")) {
            ((CacheControl) delegate).maxAge = Numbers.parseValue(value);
        } else if (name.equalsIgnoreCase("s-maxage")) {
            ((CacheControl) delegate).sharedMaxAge = Numbers.parseValue(value);
        } else if (name.equalsIgnoreCase("public")) {
            ((CacheControl) delegate).isPublic = true;
        } else if (name.equalsIgnoreCase("must-revalidate")) {
            ((CacheControl) delegate).mustRevalidate = true;
        }
    }

    /**
     * Reports the WindowManager's default display to the listener at once, within this call.
     */
    @Override
    public void applyDisplay(DisplayListener listener) {
        listener.onDisplayChanged(((WindowManager) this.delegate).getDefaultDisplay());
    }

    /**
     * These accessors read the ContentInfo stored by the ContentInfo constructor, and
     * getSourceType maps to its getSource.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public int getSourceType() {
        return ((ContentInfo) this.delegate).getSource();
    }


    /**
     * Delegate is another TypedDelegate whose own delegate is PendingWork, and the only effect is
     * finishing that work's source. Because of the cast, obj must be null or a Void.
     */
    @Override
    public void onResult(Object obj) {
        Void ignored = (Void) obj;
        ((PendingWork) ((TypedDelegate) this.delegate).delegate).source.finish();
    }


    @Override
    public void onWriteReady() {
        // The callback is read once into a local, so the null check and the call see the same
        // value. With no callback set, the event is dropped.
        WriteReadyCallback callback = ((SocketWrapper) delegate).writeReadyCallback;
        if (callback != null) {
            callback.onWriteReady();
        }
    }

    /**
     * Any load error logs a warning, refreshes the source with true and returns NO_RETRY.
     * errorCount plays no part.
     */
    @Override
    public RetryDecision onLoadError(LoadTarget target, IOException error, int errorCount) {
        DashSource source = ((TimeOffsetResolver) this.delegate).source;
        MediaUtil.logWarning("DashMediaSource", "Failed to resolve time offset.", error);
        source.refresh(true);
        return LoadRunner.NO_RETRY;
    }

    @Override
    public void onStart(LoadTarget target, long j, long j2, boolean z) {
    }

    @Override
    public void onLoadCompleted(LoadTarget target, long j, long j2) {
        TimeOffsetResolver resolver = (TimeOffsetResolver) this.delegate;
        boolean timeSynced;
        // The flag is copied under MediaUtil.timeSyncLock, so the branch below acts on one
        // consistent value.
        synchronized (MediaUtil.timeSyncLock) {
            timeSynced = MediaUtil.timeSynced;
        }
        // Only a synced clock counts as resolved. Otherwise the same log and refresh as
        // onLoadError follow, with a synthesized exception as the cause.
        if (timeSynced) {
            resolver.onResolved();
        } else {
            // Treated as a failed time offset resolution
            IOException exc = new IOException(new ConcurrentModificationException());
            DashSource source = resolver.source;
            MediaUtil.logWarning("DashMediaSource", "Failed to resolve time offset.", exc);
            source.refresh(true);
        }
    }

    /**
     * Forwards the bundle to the AnalyticsLogger delegate under fixed origin and event name
     * strings.
     */
    @Override
    public void onEvent(Bundle bundle) {
        ((AnalyticsLogger) this.delegate).logEvent("clx", "_ae", bundle);
    }

    /**
     * Type 25 prints the wrapped ContentInfo and type 7 prints an HTTP request line. Other types
     * fall back to Object.toString.
     */
    @Override
    public String toString() {
        switch (type){
            default:
                return super.toString();

            case 25:
                return "ContentInfoCompat{" + this.delegate + "}";

            case 7:
                String format;
                HttpRequest request = (HttpRequest) this.delegate;
                if (request.proxy != null) {
                    format = String.format(Locale.ENGLISH, "%s %s %s", request.method, request.uri, request.protocol);
                } else {
                    String encodedPath = request.uri.getEncodedPath();
                    if (encodedPath == null || encodedPath.length() == 0) {
                        encodedPath = "/";
                    }
                    String encodedQuery = request.uri.getEncodedQuery();
                    if (encodedQuery != null && encodedQuery.length() != 0) {
                        encodedPath = Strings.concat(encodedPath, "?", encodedQuery);
                    }
                    format = String.format(
                            Locale.ENGLISH, "%s %s %s", request.method, encodedPath, request.protocol
                    );
                }
                return format;
        }
    }

    /**
     * Only enabling changes the FlagSetBuilder. With enabled false nothing is added or removed,
     * and getClass() just throws if the builder is null.
     */
    public void setPlaybackFlag(int flag, boolean enabled) {
        FlagSetBuilder builder = (FlagSetBuilder) this.delegate;
        if (enabled) {
            builder.add(flag);
        } else {
            builder.getClass();
        }
    }

    /**
     * Always logs first. The error reaches AudioEvents only when it has a handler, as a runnable
     * posted there with code 6 and the exception.
     */
    public void onAudioSinkError(Exception exc) {
        MediaUtil.logWarning("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioEvents audioEvents = ((AudioRenderer) this.delegate).audioEvents;
        Handler handler = audioEvents.handler;
        if (handler != null) {
            handler.post(new AudioEventRunnable(audioEvents, exc, 6));
        }
    }

    @Override
    public void onValue(String body) {
        // Handles the remote status response for MainActivity. The app's version decides between
        // applying the config, promoting, or blocking with a message, and the
        // isPromoteOnPlayEnabled preference records which promote mode applies.
        MainActivity mainActivity = (MainActivity) this.delegate;
        // A null response is ignored. Every field comes from the first element of the Status
        // array.
        if (body != null) {
            try {
                JSONObject config = new JSONObject(body);
                String appVersion = "";
                String minVersion = null;
                try {
                    minVersion = config.getJSONArray("Status").getJSONObject(0).getString("minVersion");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The installed versionName is preferred. If the package lookup fails, the
                // app_version string resource is used instead.
                Context applicationContext = mainActivity.getApplicationContext();
                PackageManager packageManager = applicationContext.getPackageManager();
                try {
                    appVersion = String.valueOf(packageManager.getPackageInfo(applicationContext.getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    appVersion = applicationContext.getResources().getString(R.string.app_version);
                }
                String maxVersion = null;
                try {
                    maxVersion = config.getJSONArray("Status").getJSONObject(0).getString("maxVersion");
                } catch (JSONException e2) {
                    throw new RuntimeException(e2);
                }
                // The range is inclusive at both ends. Versions are compared part by part, each
                // part as the number its leading digits give, so "1.10" is above "1.9" and
                // "1.5-beta" is 1.5.
                if (compareVersions(minVersion, appVersion) <= 0 && compareVersions(appVersion, maxVersion) <= 0) {
                    boolean promote = false;
                    try {
                        promote = config.getJSONArray("Status").getJSONObject(0).getBoolean("promote");
                    } catch (JSONException e3) {
                        throw new RuntimeException(e3);
                    }
                    // A promoting config with method InApp clears the preference and opens
                    // PromoteActivity in a new task without applying the config. OnPlay sets the
                    // preference and applies the config.
                    if (promote) {
                        String promoteMethod = null;
                        try {
                            promoteMethod = config.getJSONArray("Status").getJSONObject(0).getString("promoteMethod");
                        } catch (JSONException e4) {
                            throw new RuntimeException(e4);
                        }
                        if (promoteMethod.equals("InApp")) {
                            PreferenceManager.getDefaultSharedPreferences(mainActivity).edit().putBoolean("isPromoteOnPlayEnabled", false).apply();
                            Intent intent = new Intent(mainActivity, PromoteActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mainActivity.startActivity(intent);
                            return;
                        }
                        // The same key is read again. Any method other than InApp or OnPlay
                        // returns with neither the preference nor the config touched.
                        String method = null;
                        try {
                            method = config.getJSONArray("Status").getJSONObject(0).getString("promoteMethod");
                        } catch (JSONException e5) {
                            throw new RuntimeException(e5);
                        }
                        if (method.equals("OnPlay")) {
                            PreferenceManager.getDefaultSharedPreferences(mainActivity).edit().putBoolean("isPromoteOnPlayEnabled", true).apply();
                            mainActivity.applyRemoteConfig(config);
                            return;
                        }
                        return;
                    }
                    // Without promotion the preference is cleared and the config applied.
                    PreferenceManager.getDefaultSharedPreferences(mainActivity).edit().putBoolean("isPromoteOnPlayEnabled", false).apply();
                    mainActivity.applyRemoteConfig(config);
                    return;
                }
                // Out of range: the preference is cleared and the Status Message replaces the
                // title. The progress layout is shown while the ad and content layouts are hidden.
                PreferenceManager.getDefaultSharedPreferences(mainActivity).edit().putBoolean("isPromoteOnPlayEnabled", false).apply();
                TextView textView = mainActivity.titleView;
                String message = null;
                try {
                    message = config.getJSONArray("Status").getJSONObject(0).getString("Message");
                } catch (JSONException e6) {
                    throw new RuntimeException(e6);
                }
                textView.setText(message);
                mainActivity.progressLayout.setVisibility(View.VISIBLE);
                mainActivity.adLayout.setVisibility(View.GONE);
                mainActivity.contentLayout.setVisibility(View.GONE);
            } catch (JSONException e7) {
                // A body that is not JSON is ignored, as a failed fetch is.
            } catch (RuntimeException e8) {
                // So is a Status or config without a key the app reads: its JSONException comes
                // wrapped.
                if (!(e8.getCause() instanceof JSONException)) {
                    throw e8;
                }
            }
        }
    }

    /**
     * Returns the sign of the first differing part, reading missing parts as 0. So "1.0" equals
     * "1", and "1.2" is below "1.10" since 2 < 10. Both strings must be non-null.
     */
    private static int compareVersions(String a, String b) {
        String[] aParts = a.split("\\."), bParts = b.split("\\.");
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            int order = Long.compare(versionPart(aParts, i), versionPart(bParts, i));
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }

    /**
     * Keeps the leading digits of part i, so "5-beta" is 5, while "beta", an empty part or an
     * index past the end is 0. A part with more digits than a long holds makes parseLong throw
     * NumberFormatException.
     */
    private static long versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }


    /**
     * Accessibility hooks for the node provider wrapper that type 27 builds around this instance.
     * No panel is ever returned and no custom command is handled.
     */
    public NodeInfoHandle getOptionalPanelById(int i) {
        return null;
    }

    public NodeInfoHandle getOptionalPanel(int i) {
        return null;
    }

    public boolean handleCustomCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Types 11, 20 and 27 get their own delegate, and type 5 keeps a null one. Every other type
     * starts with an empty HashSet, the form that LibraryVersionSet locks and reads.
     */
    public TypedDelegate(int type) {
        this.type = type;
        switch (type){
            case 5:
                return;
            case 11:
                delegate = new CopyOnWriteArrayList<>();
                return;
            case 20:
                delegate = new FlagSetBuilder(0);
                return;
            case 27:
                // From API 26 the modern wrapper is chosen, and both wrappers receive this
                // instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new ModernNodeProviderWrapper(this);
                    return;
                } else {
                    this.delegate = new NodeProviderWrapper(this);
                    return;
                }
            default:
                this.delegate = new HashSet();
        }
    }

    public TypedDelegate(ContentInfo contentInfo){
        this.type = 25;
        // getClass() rejects a null ContentInfo with NullPointerException before it is stored.
        contentInfo.getClass();
        this.delegate = contentInfo;
    }


    /**
     * Stores any delegate for any type, so the caller must pair them for later casts to succeed.
     */
    public TypedDelegate(Object object, int type){
        this.type = type;
        this.delegate = object;
    }

    /**
     * Fixes type 21; the long argument is not used.
     */
    public TypedDelegate(ScheduledTask task, long j){
        this.type = 21;
        this.delegate = task;
    }
}

/*
 * Robolectric tests that each build a TypedDelegate over one target with a type number, call one
 * of its methods and check the resulting side effect. Callbacks record what they receive in got,
 * and logged text is read back through ShadowLog.
 */
package app.libinfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import accessibility.ModernNodeProviderWrapper;
import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.util.Pair;
import android.view.*;
import appcontext.ApplicationHolder;
import audio.AudioRenderer;
import cache.CacheControl;
import core.*;
import dash.TimeOffsetResolver;
import events.AnalyticsLogger;
import filter.ChecksumFilter;
import http.*;
import inject.*;
import java.io.IOException;
import java.lang.reflect.*;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import loader.LoadRunner;
import measurement.*;
import media.AudioEvents;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import reports.CrashReportController;
import startup.AppStartup;
import support.IndexedRunnable;
import task.PendingWork;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class TypedDelegateTest {
    /**
     * Collects callback arguments in order; JUnit makes a new instance per test, so tests do not
     * see each other's entries.
     */
    private final List<Object> got = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first message for the tag, so a test checking again must reset ShadowLog first.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).get(0).msg;
    }

    @Test
    public void providersWrapBindOrAskTheirHandle() {
        // Type 3 wraps the holder's application in an AppContextValue.
        assertSame(app, ((AppContextValue) new TypedDelegate(new ApplicationHolder(app), 3).get()).application);
        runtime.RuntimeContext rc = new runtime.RuntimeContext() { };
        // With the shared value cleared, type 4 throws IllegalStateException until AppStartup.init
        // installs it.
        DefaultValues.shared = null;
        assertThrows(IllegalStateException.class, () -> new TypedDelegate(rc, 4).get());
        AppStartup.init(app);
        // After init, type 4 binds the runtime handle to the shared value, whose context is the
        // application.
        BoundValue bound = (BoundValue) new TypedDelegate(rc, 4).get();
        assertSame(rc, bound.runtime);
        assertSame(app, bound.shared.context);
        // Type 1 asks a ProviderHandle for its value; type 5 with no target throws on get.
        assertEquals("v", new TypedDelegate((ProviderHandle) () -> "v", 1).get());
        assertThrows(IllegalStateException.class, () -> new TypedDelegate(5).get());
    }

    @Test
    public void crashSettingsSendCachedReports() {
        CrashReportController c = new CrashReportController("app-id");
        c.reportSender.cached.add("r1");
        // Type 9 takes a Pair whose second element is the controller.
        TypedDelegate d = new TypedDelegate(new Pair(null, c), 9);
        // Null settings still return a completed result, but they only log and leave sendDone
        // incomplete.
        assertTrue(d.handleSettings(null).complete);
        assertEquals("Received null app settings at app startup. Cannot send cached reports", log("FirebaseCrashlytics"));
        assertFalse(c.sendDone.complete);
        // Real settings mark the controller ready, move r1 from cached to sent under app-id, and
        // complete sendDone.
        assertTrue(d.handleSettings(new app.ads.config.AdConfigData(0, null, null, 1, 1, 0)).complete);
        assertTrue(c.ready && c.sendDone.complete && c.reportSender.cached.isEmpty());
        assertEquals("[r1]", String.valueOf(c.reportSender.sent.get("app-id")));
    }

    @Test
    public void errorsGoToTheirHandlers() {
        Exception e = new Exception();
        // Types 2 and 1 pass the error to their handlers, and type 5 with no target drops it, so
        // got holds e twice.
        new TypedDelegate((FailureHandler) got::add, 2).onError(e);
        new TypedDelegate((RequestCallback) got::add, 1).onError(e);
        new TypedDelegate(5).onError(e);
        assertEquals(Arrays.asList(e, e), got);
        got.clear();
        boolean[] open = {false};
        // The socket reports its open state through the array, so the test can change it between
        // calls.
        StreamSocket socket = () -> open[0];
        TypedDelegate d = new TypedDelegate(new Pair(socket, new ConnectRequest((x, s) -> { got.add(x); got.add(s); })), 8);
        // Trace: a null error on a closed socket reports a new IOException, e is passed through as
        // it is, and once the socket is open a null error passes null, each paired with the
        // socket.
        d.onError(null);
        d.onError(e);
        open[0] = true;
        d.onError(null);
        assertTrue(got.get(0) instanceof IOException);
        assertEquals(Arrays.asList(socket, e, socket, null, socket), got.subList(1, 6));
    }

    @Test
    public void webViewFactoryObjectsAreWrapped() {
        String[] features = {"F"};
        // The proxy factory returns the feature array itself and, for every other method, a
        // handler that records the factory method name and the inner method name.
        InvocationHandler factory = (p, m, a) -> m.getName().equals("getSupportedFeatures") ? features
                : (InvocationHandler) (q, n, b) -> got.add(m.getName() + "." + n.getName()) ? null : null;
        TypedDelegate d = new TypedDelegate(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebViewProviderFactoryBoundaryInterface.class}, factory), 0);
        // Features pass through as the same array, not a copy.
        assertSame(features, d.getSupportedFeatures());
        // Each other result works as its boundary interface, so calls made through it reach the
        // recording handler.
        d.getStatics().getSafeBrowsingPrivacyPolicyUrl();
        d.createWebView(null).removeWebMessageListener("x");
        d.getWebkitToCompatConverter().convertSettings(null);
        assertEquals(Arrays.asList("getStatics.getSafeBrowsingPrivacyPolicyUrl",
                "createWebView.removeWebMessageListener", "getWebkitToCompatConverter.convertSettings"), got);
    }

    @Test
    public void uploadResultReachesHandler() {
        IOException e = new IOException();
        byte[] body = {1};
        Map<?, ?> headers = new HashMap<>();
        // Type 0 over an UploadHandler forwards all five arguments unchanged and in order.
        new TypedDelegate((UploadHandler) (n, s, x, b, h) -> got.addAll(Arrays.asList(n, s, x, b, h)), 0)
                .onResponse("up", 200, e, body, headers);
        assertEquals(Arrays.asList("up", 200, e, body, headers), got);
    }

    @Test
    public void flushChecksumsQueuedBuffersOrResumes() {
        byte[] data = "0123456789".getBytes();
        // The slice starts at data[1], and position 2 leaves data[3] to data[9] remaining: the
        // seven bytes the expected CRC reads from offset 3.
        ByteBuffer sliced = ByteBuffer.wrap(data, 1, 9).slice();
        sliced.position(2);
        ByteBuffer whole = ByteBuffer.wrap(data);
        ChecksumFilter filter = new ChecksumFilter();
        DataProducer emitter = new DataProducer() { };
        // With the last argument true, a flush checksums the queued bytes and posts a
        // continuation; the false case below only hands the emitter to the filter.
        ChecksumReader reader = new ChecksumReader(filter, (prio, r) -> { got.add(prio); got.add(r); }, emitter, true);
        BufferQueue queue = new BufferQueue();
        queue.buffers.add(sliced);
        queue.buffers.add(whole);
        new TypedDelegate(reader, 0).onFlush(emitter, queue);
        CRC32 expected = new CRC32();
        expected.update(data, 3, 7);
        expected.update(data, 0, 10);
        // The CRC covers only each buffer's remaining bytes, taken in queue order.
        assertEquals(expected.getValue(), filter.crc.getValue());
        assertTrue(queue.buffers.isEmpty());
        // Drained buffers are returned to the shared pool, checked by identity.
        assertTrue(BufferQueue.pool.stream().anyMatch(b -> b == sliced) && BufferQueue.pool.stream().anyMatch(b -> b == whole));
        // Priority 2 and a kind-10 IndexedRunnable are posted, and the header stays pending until
        // that runnable runs.
        assertEquals(2, got.get(0));
        IndexedRunnable next = (IndexedRunnable) got.get(1);
        assertTrue(next.reader == reader && next.kind == 10 && filter.headerPending);

        ChecksumFilter off = new ChecksumFilter();
        reader = new ChecksumReader(off, null, emitter, false);
        queue.buffers.add(ByteBuffer.wrap(data));
        new TypedDelegate(reader, 0).onFlush(emitter, queue);
        // With false, the queue is still drained, but nothing is checksummed and the filter's
        // source becomes the emitter.
        assertTrue(queue.buffers.isEmpty() && !off.headerPending && off.crc.getValue() == 0);
        assertSame(emitter, off.source);
    }

    @Test
    public void cacheControlDirectives() {
        CacheControl cc = new CacheControl();
        TypedDelegate d = new TypedDelegate(cc, 0);
        // max-stale is not tracked, so every field keeps its default, including maxAge at -1.
        d.onCacheControl("max-stale", "5");
        assertFalse(cc.noCache || cc.noStore || cc.isPublic || cc.mustRevalidate || cc.maxAge != -1);
        // Directive names match case-insensitively, and the flag directives need no value.
        for (String s : new String[]{"No-Cache", "NO-STORE", "Public", "must-revalidate"}) d.onCacheControl(s, null);
        // MAX-AGE sets maxAge and s-maxage sets sharedMaxAge from their decimal values.
        d.onCacheControl("MAX-AGE", "60");
        d.onCacheControl("s-maxage", "120");
        assertTrue(cc.noCache && cc.noStore && cc.isPublic && cc.mustRevalidate);
        assertEquals(60, cc.maxAge);
        assertEquals(120, cc.sharedMaxAge);
    }

    @Test
    public void displayContentInfoPendingWorkWriteReadyAndEvent() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Type 0 over a WindowManager hands its default display to the listener.
        new TypedDelegate(wm, 0).applyDisplay(got::add);
        assertEquals(wm.getDefaultDisplay().getDisplayId(), ((Display) got.get(0)).getDisplayId());

        ClipData clip = ClipData.newPlainText("l", "t");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_DRAG_AND_DROP)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // The one-argument constructor gives type 25, which wraps the ContentInfo and exposes its
        // clip, flags and source type unchanged.
        TypedDelegate ci = new TypedDelegate(info);
        assertTrue(ci.type == 25 && ci.getClip() == clip && ci.getContentInfo() == info);
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, ci.getFlags());
        assertEquals(ContentInfo.SOURCE_DRAG_AND_DROP, ci.getSourceType());
        assertEquals("ContentInfoCompat{" + info + "}", ci.toString());

        PendingWork work = new PendingWork();
        // Through a type-0 delegate nested in another, onResult(null) still finishes the work's
        // source.
        new TypedDelegate(new TypedDelegate(work, 0), 0).onResult(null);
        assertTrue(work.source.finished);

        SocketWrapper w = new SocketWrapper();
        TypedDelegate wr = new TypedDelegate(w, 0);
        // With no callback set, onWriteReady does nothing; once a callback is set, the second call
        // records ready.
        wr.onWriteReady();
        w.writeReadyCallback = () -> got.add("ready");
        wr.onWriteReady();

        Bundle b = new Bundle();
        // onEvent logs the bundle as event _ae with origin clx.
        new TypedDelegate((AnalyticsLogger) (o, n, p) -> got.addAll(Arrays.asList(o, n, p)), 0).onEvent(b);
        // got.get(0) is the display, so the later entries start at index 1.
        assertEquals(Arrays.asList("ready", "clx", "_ae", b), got.subList(1, 5));
    }

    @Test
    public void dashTimeOffsetErrorRefreshesAndCompletionResolves() {
        TimeOffsetResolver r = new TimeOffsetResolver(got::add);
        TypedDelegate d = new TypedDelegate(r, 0);
        // A load error asks for no retry and logs the failure.
        assertSame(LoadRunner.NO_RETRY, d.onLoadError(null, new IOException(), 1));
        assertEquals("Failed to resolve time offset.", log("DashMediaSource"));
        // While time is not synced, completion logs the same failure and leaves the resolver
        // unresolved; the callback receives true both times.
        MediaUtil.timeSynced = false;
        ShadowLog.reset();
        d.onLoadCompleted(null, 0, 0);
        assertEquals("Failed to resolve time offset.", log("DashMediaSource"));
        assertEquals(Arrays.asList(true, true), got);
        assertFalse(r.resolved);
        // Once time is synced, completion resolves without calling the callback again, so got
        // stays at two entries.
        MediaUtil.timeSynced = true;
        d.onLoadCompleted(null, 0, 0);
        // Reset at once, because timeSynced is static and would otherwise carry into other tests.
        MediaUtil.timeSynced = false;
        assertTrue(r.resolved);
        assertEquals(2, got.size());
    }

    @Test
    public void requestLine() {
        Uri uri = Uri.parse("http://h.test/a%20b?q=1");
        // Type 7 renders the method, the encoded path with its query, and the protocol; an empty
        // path becomes /.
        assertEquals("GET /a%20b?q=1 HTTP/1.1", new TypedDelegate(new HttpRequest("GET", uri, "HTTP/1.1", null), 7).toString());
        assertEquals("HEAD / HTTP/1.0", new TypedDelegate(new HttpRequest("HEAD", Uri.parse("http://h.test"), "HTTP/1.0", null), 7).toString());
        java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, InetSocketAddress.createUnresolved("p", 1));
        // Through an HTTP proxy, the full URI replaces the path.
        assertEquals("GET " + uri + " HTTP/1.1", new TypedDelegate(new HttpRequest("GET", uri, "HTTP/1.1", proxy), 7).toString());
    }

    @Test
    public void playbackFlagsAudioErrorServiceHelperAndConstructors() {
        TypedDelegate flags = new TypedDelegate(20);
        // Type 20 starts a FlagSetBuilder at 0; true with 4 ORs it in, and false with 8 leaves the
        // flags at 4.
        flags.setPlaybackFlag(4, true);
        flags.setPlaybackFlag(8, false);
        assertEquals(4, ((FlagSetBuilder) flags.delegate).flags);

        Exception e = new Exception();
        AudioEvents quiet = new AudioEvents(null);
        // Without a handler, the error is only logged and never stored.
        new TypedDelegate(new AudioRenderer(quiet), 0).onAudioSinkError(e);
        assertEquals("Audio sink error", log("MediaCodecAudioRenderer"));
        AudioEvents events = new AudioEvents(new Handler(Looper.getMainLooper()));
        new TypedDelegate(new AudioRenderer(events), 0).onAudioSinkError(e);
        // Idling the main looper runs the posted report, which stores e in events.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(e, events.audioSinkError);
        assertNull(quiet.audioSinkError);

        Service service = ServiceController.of(new Service() {
            @Override
            public IBinder onBind(Intent intent) {
                return null;
            }
        }, null).create().get();
        // Type 0 over a service returns the measurement runtime's helper, already marked ready.
        ServiceHelper helper = new TypedDelegate(service, 0).getServiceHelper();
        assertTrue(helper.ready && helper == MeasurementRuntime.getInstance(app, null, null).serviceHelper);

        // Constructors without a target build fresh delegates: 11 gives a CopyOnWriteArrayList, 27
        // a node wrapper whose provider is the delegate itself, and 1 a HashSet.
        assertTrue(new TypedDelegate(11).delegate instanceof CopyOnWriteArrayList);
        TypedDelegate node = new TypedDelegate(27);
        assertSame(node, ((ModernNodeProviderWrapper) node.delegate).provider);
        assertTrue(new TypedDelegate(1).delegate instanceof HashSet);
    }
}

/*
 * Sends fake ad SDK events through AdEventRelay, AdEventForwarder, AdLoadCallback,
 * AdResponseParcel and AdResponseStub, and checks what reaches the app-side listeners. Every
 * receiver appends to one shared log, so each assertion pins both the text and the order of the
 * delivered calls. Where an integer travels with a target, the loops pair them by index, so the
 * number and the target built beside it must stay in step. The mediation path must run on the main
 * thread, which is the thread the Robolectric runner gives each test body.
 */
package velmetro;

import static org.junit.Assert.*;

import android.os.*;
import android.view.View;
import android.widget.FrameLayout;

import ads.*;
import aderror.AdFailure;
import app.ads.response.*;
import com.google.android.gms.internal.ads.*;
import com.unity3d.scar.adapter.common.ScarAdListenerWrapper;
import com.unity3d.services.ads.gmascar.handlers.*;
import interstitial.AdHandle;
import java.util.concurrent.*;
import model.LoadErrorDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdRoutingTest {
    /**
     * The first test clears this for each kind; the others let it grow across their loops and
     * compare the whole string once at the end.
     */
    final StringBuilder log = new StringBuilder();

    /** Logs prefix + event for each receiver; prefix "!" fails the remote calls. */
    class Rec implements ScarAdListenerWrapper, ScarInterstitialAdHandler, ScarRewardedAdHandler, adevents.LoadListener {
        final String p;
        Rec(String p) { this.p = p; }
        void add(String s) { log.append(p).append(s).append(';'); }
        /**
         * The throw comes before add, so a failing remote leaves no log entry; the mediation test
         * uses this to tell caught failures from delivered events.
         */
        void remote(String s) throws RemoteException { if (p.equals("!")) throw new RemoteException(); add(s); }
        public void onAdClosed() { add("closed"); }
        /**
         * The message follows the code directly, so failed3No fill reads as code 3 with the
         * message No fill.
         */
        public void onAdFailedToLoad(int code, String m) { add("failed" + code + m); }
        public void onAdFailedToShow(int code, String m) { add("showFailed" + code + m); }
        public void onAdImpression() { add("impression"); }
        public void onAdLoaded() { add("loaded"); }
        public void onAdOpened() { add("opened"); }
        public void onAdClicked() { add("clicked"); }
    }

    class Remote implements RemoteMediationListener {
        final Rec r;
        Remote(String p) { r = new Rec(p); }
        public void onAdClosed() throws RemoteException { r.remote("closed"); }
        public void onAdOpened() throws RemoteException { r.remote("opened"); }
    }

    @Test
    public void fullScreenEventsReachScarHandlers() {
        var r = new Rec("");
        Object[] targets = {new scaradapter1.InterstitialAdListener(r), new scaradapter1.RewardedAdListener(r),
                new scaradapter2.InterstitialAdListener(r), new scaradapter2.RewardedAdListener(r),
                new scaradapter3.InterstitialAdListener(r), new scaradapter3.RewardedAdListener(r)};
        // kind runs from 2 to 7 against targets[kind - 2]: kinds 2 and 3 are adapter 1's
        // interstitial and rewarded listeners, and kinds 4 to 7 are those of adapters 2 and 3.
        for (int kind = 2; kind <= 7; kind++) {
            log.setLength(0);
            var relay = new AdEventRelay(targets[kind - 2], kind);
            relay.onClicked();
            relay.onShowed();
            relay.onImpression();
            relay.onShowFailed(new AdFailure(1, "busy"));
            relay.onDismissed();
            // Only kinds 4 and up log a click, so adapter 1's listeners never see one; onShowed
            // arrives as opened, and the failure arrives as code 1 with the AdFailure's toString
            // as its message.
            assertEquals((kind >= 4 ? "clicked;" : "") + "opened;impression;showFailed1AdFailure{code=1, message=busy};closed;",
                    log.toString());
        }
    }

    @Test
    public void mediationEventsReachRemoteSideOnMainThread() throws Exception {
        var relay = new AdEventRelay(null, new MediationAdapterListener(new Remote("")));
        relay.onDismissed();
        relay.onShowed();
        // On this path a show failure reaches no Rec method, so it adds nothing to the log.
        relay.onShowFailed(new AdFailure(1, "busy"));
        // onDismissed on a plain thread must throw IllegalStateException, which FutureTask wraps
        // in ExecutionException; it logs nothing before throwing.
        var offMain = new FutureTask<>(relay::onDismissed, null);
        new Thread(offMain).start();
        assertTrue(assertThrows(ExecutionException.class, offMain::get).getCause() instanceof IllegalStateException);
        // The prefix ! makes every remote call throw; the relay must catch each RemoteException
        // and log it under the tag Ads rather than let it escape, which gives the count of 2
        // below.
        var failing = new AdEventRelay(null, new MediationAdapterListener(new Remote("!")));
        failing.onDismissed();
        failing.onShowed();
        assertEquals("closed;opened;", log.toString());
        assertEquals(2, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.throwable instanceof RemoteException).count());
    }

    @Test
    public void bannerEventsReachScarListeners() {
        var ctx = RuntimeEnvironment.getApplication();
        var r = new Rec("");
        for (int kind = 1; kind <= 3; kind++) {
            // The removeView override records the moment a failed load takes the banner out of its
            // container.
            var box = new FrameLayout(ctx) {
                @Override
                public void removeView(View v) {
                    log.append("removed;");
                    super.removeView(v);
                }
            };
            var view = new BannerView(ctx, "unit");
            box.addView(view);
            var forwarder = new AdEventForwarder(kind == 1 ? new scaradapter1.BannerAdListener(r, new scaradapter1.BannerAd(box, view))
                    : kind == 2 ? new scaradapter2.BannerAdListener(r, new scaradapter2.BannerAd(box, view))
                    : new scaradapter3.BannerAdListener(r, new scaradapter3.BannerAd(box, view)), kind);
            forwarder.onClosed();
            forwarder.onLoaded();
            forwarder.onOpened();
            forwarder.onAdClicked();
            forwarder.onImpression();
            // A load failure removes the banner from box first, then reports code 3 with the plain
            // message, giving removed;failed3No fill; for each kind.
            forwarder.onLoadFailed(new LoadFailure(3, "No fill"));
        }
        // With no container and no view, the failure must still be reported, with nothing removed
        // and nothing thrown.
        new AdEventForwarder(new scaradapter1.BannerAdListener(r, new scaradapter1.BannerAd(null, null)), 1)
                .onLoadFailed(new LoadFailure(2, "x"));
        assertEquals("closed;loaded;opened;clicked;impression;removed;failed3No fill;".repeat(3) + "failed2x;", log.toString());
    }

    @Test
    public void adapterInterstitialLoadsReachTheirLoaders() {
        var content = new AdEventRelay(new scaradapter1.InterstitialAdListener(new Rec("c")), 2);
        Rec w = new Rec("w");
        var one = new adapterone.InterstitialLoader(w, content, new adapterone.InterstitialLoader.AdStore());
        var two = new adaptertwo.InterstitialLoader(w, content, new adaptertwo.InterstitialLoader.AdStore());
        var three = new adapterthree.InterstitialLoader(w, content, new adapterthree.InterstitialLoader.AdStore());
        // Adapter three's loader keeps a null loadListener, so its load logs wloaded alone.
        one.loadListener = two.loadListener = new Rec("l");
        var error = new LoadErrorDetails(3, "r", null, null, null);
        Object[] loaders = {one, two, three};
        for (int kind = 1; kind <= 3; kind++) {
            var callback = new AdLoadCallback(loaders[kind - 1], kind);
            // A successful load reports to the wrapper first, then to the optional load listener,
            // and leaves the handle in that loader's AdStore.
            callback.onLoaded(new AdHandle("unit"));
            // The failure carries code 3 and the whole LoadErrorDetails toString as its message;
            // that text is the E in the expected string.
            callback.onFailedToLoad(error);
        }
        // Each stored handle fires opened, impression and closed on the shared c callback, which
        // shows that the load attached it.
        one.adStore.ad.show(null);
        two.adStore.ad.show(null);
        three.adStore.ad.show(null);
        assertEquals(("wloaded;lloaded;wfailed3E;".repeat(2) + "wloaded;wfailed3E;" + "copened;cimpression;cclosed;".repeat(3))
                .replace("E", error.toString()), log.toString());
    }

    @Test
    public void parcelRoundTripsAndFlattensParent() {
        var parent = new AdResponseParcel(1, "p", "m", new AdResponseParcel(9, "g", null, null, null), null);
        var binder = new Binder();
        var parcel = Parcel.obtain();
        new AdResponseParcel(3, "id", "med", parent, binder).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        var back = AdResponseParcel.CREATOR.createFromParcel(parcel);
        assertSame(binder, back.binder);
        // The parcel keeps the whole chain, so the grandparent's code 9 survives the round trip.
        assertEquals(9, back.parentResponse.parentResponse.code);
        // toResponseInfo follows only one parent, so the grandparent shows as parent=null even
        // though it was read back.
        assertEquals("{code=3, responseId=id, mediationName=med, parent={code=1, responseId=p, mediationName=m, parent=null}}",
                back.toResponseInfo().toString());
        var load = back.toLoadResponseInfo();
        assertNull(load.parent.parent);
        // With no local interface attached, the binder is wrapped in a ResponseInfoProxy; a
        // response with a null binder, like the parent, gets null responseDetails.
        assertSame(binder, ((ResponseInfoProxy) load.responseDetails.responseInfo).remote);
        assertNull(back.parentResponse.toLoadResponseInfo().responseDetails);
        ResponseInfoInterface local = () -> binder;
        // Once the binder holds a local object under the IResponseInfo descriptor,
        // toLoadResponseInfo returns that object instead of a proxy.
        binder.attachInterface(local, "com.google.android.gms.ads.internal.client.IResponseInfo");
        assertSame(local, back.toLoadResponseInfo().responseDetails.responseInfo);
    }

    @Test
    public void stubSendsCallsToItsBinder() {
        var remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("desc");
                // Logs the transaction code, then either ; for an empty payload or the int written
                // ahead of the parcel followed by the parcel's responseId.
                log.append(code).append(data.dataAvail() == 0 ? ";" : data.readInt() + AdResponseParcel.CREATOR.createFromParcel(data).responseId);
                return true;
            }
        };
        var stub = new AdResponseStub(remote, "desc", 0);
        stub.notifyCompletion();
        stub.onResponse(new AdResponseParcel(3, "id", null, null, null));
        // notifyCompletion sends code 1 with no payload, and onResponse sends code 2 with an int 1
        // and the parcel, hence 1;21id.
        assertEquals("1;21id", log.toString());
    }
}

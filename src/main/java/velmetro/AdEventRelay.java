/*
 * Relays full-screen ad events (shown, dismissed, failed to show, impression, click) to a target
 * chosen by an integer kind. Kinds 2 to 7 forward to the handler of the matching adapter listener.
 * Kinds 0 and 1 drive the app's own interstitial flow, either completing a callback chain or
 * finishing the streaming screen. Kind 8, and any value the show and dismiss switches don't list,
 * passes those two events to a remote mediation adapter on the main thread. The target is stored
 * as Object and cast on each event, so it must agree with kind.
 */
package velmetro;

import core.CallbackChain;

import android.os.Handler;
import android.os.RemoteException;

import ads.FullScreenAdCallback;
import aderror.AdFailure;
import checks.ThreadChecks;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.lordatix.startvlive.StreamingActivity;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import logging.AdLog;
import mediation.MediationListener;
import runners.DispatchRunnable;
import tasks.ActivityTask;

public final class AdEventRelay extends FullScreenAdCallback {

    public final Object target;
    // Selects which kind of target the events are forwarded to.
    public final int kind;

    /**
     * Fixes kind at 8 so show and dismiss take the mediation path; the adapter argument is not
     * kept.
     */
    public AdEventRelay(AbstractAdViewAdapter adapter, MediationListener callback) {
        this.kind = 8;
        this.target = callback;
    }

    /**
     * Kind 0 expects an InterstitialLoadCallback, 1 an AdLoadCallback, 2 to 7 the scar adapter
     * listeners, and any other value a MediationListener that is also a MediationAdapterListener.
     */
    public AdEventRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onClicked() {
        // Only kinds 4 to 7 forward clicks; kinds 0 to 3, 8 and all others drop them.
        switch (kind) {
            default:

                break;
            case 4:
                ((scaradapter2.InterstitialAdListener) this.target).handler.onAdClicked();
                break;
            case 5:
                ((scaradapter2.RewardedAdListener) this.target).handler.onAdClicked();
                break;
            case 6:
                ((scaradapter3.InterstitialAdListener) this.target).handler.onAdClicked();
                break;
            case 7:
                ((scaradapter3.RewardedAdListener) this.target).handler.onAdClicked();
                break;
        }
    }


    @Override
    public final void onDismissed() {
        switch (this.kind) {
            case 0:
                CallbackChain loader = ((InterstitialLoadCallback) this.target).loader;
                // Closing the ad completes the next stage of the chain with null, so the flow
                // continues without a result.
                loader.next.complete(null);
                break;
            case 1:
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.target;
                // The screen closes only when playbackAllowed is true. The exit dialog sets it
                // true before showing an ad, so that dismissal ends the screen;
                // ActivityStateListener sets it false, so an ad shown during a playback stop
                // leaves the screen open.
                if (((StreamingActivity) ((ActivityHolder) adLoadCallback.owner).host).playbackAllowed) {
                    ((StreamingActivity) ((ActivityHolder) adLoadCallback.owner).host).player.release();
                    ((StreamingActivity) ((ActivityHolder) adLoadCallback.owner).host).finish();
                    break;
                }
                break;
            case 2:
                ((scaradapter1.InterstitialAdListener) this.target).handler.onAdClosed();
                break;
            case 3:
                ((scaradapter1.RewardedAdListener) this.target).handler.onAdClosed();
                break;
            case 4:
                ((scaradapter2.InterstitialAdListener) this.target).handler.onAdClosed();
                break;
            case 5:
                ((scaradapter2.RewardedAdListener) this.target).handler.onAdClosed();
                break;
            case 6:
                ((scaradapter3.InterstitialAdListener) this.target).handler.onAdClosed();
                break;
            case 7:
                ((scaradapter3.RewardedAdListener) this.target).handler.onAdClosed();
                break;
            // Covers kind 8 and every unlisted value, so the target must be a MediationAdapterListener.
            default:
                MediationAdapterListener mediationAdapter = (MediationAdapterListener) this.target;
                // The main-thread check runs before the remote call; a RemoteException is only
                // logged and the method returns.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    mediationAdapter.remote.onAdClosed();
                    return;
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void onShowFailed(AdFailure adError) {

        switch (this.kind) {
            case 1:
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.target;
                if (((StreamingActivity) ((ActivityHolder) adLoadCallback.owner).host).playbackAllowed) {
                    ((StreamingActivity) ((ActivityHolder) adLoadCallback.owner).host).player.release();
                    ((StreamingActivity) ((ActivityHolder) adLoadCallback.owner).host).finish();
                    break;
                }
                break;
            case 0:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.target;
                CallbackChain loader = interstitialLoadCallback.loader;
                // A show failure completes the chain with null and then also runs the owning task;
                // on dismiss only the completion happens.
                loader.next.complete(null);
                ((ActivityTask) loader.owner).run();
                break;
            case 2:
                ScarInterstitialAdHandler scarInterstitialAdHandler = ((scaradapter1.InterstitialAdListener) this.target).handler;
                // Each adapter handler gets the numeric code and the error's full toString text,
                // not just its message.
                scarInterstitialAdHandler.onAdFailedToShow(adError.code, adError.toString());
                break;
            case 3:
                ScarRewardedAdHandler scarRewardedAdHandler = ((scaradapter1.RewardedAdListener) this.target).handler;
                scarRewardedAdHandler.onAdFailedToShow(adError.code, adError.toString());
                break;
            case 4:
                ScarInterstitialAdHandler scarInterstitialAdHandler2 = ((scaradapter2.InterstitialAdListener) this.target).handler;
                scarInterstitialAdHandler2.onAdFailedToShow(adError.code, adError.toString());
                break;
            case 5:
                ScarRewardedAdHandler scarRewardedAdHandler2 = ((scaradapter2.RewardedAdListener) this.target).handler;
                scarRewardedAdHandler2.onAdFailedToShow(adError.code, adError.toString());
                break;
            case 6:
                ScarInterstitialAdHandler scarInterstitialAdHandler3 = ((scaradapter3.InterstitialAdListener) this.target).handler;
                scarInterstitialAdHandler3.onAdFailedToShow(adError.code, adError.toString());
                break;
            case 7:
                ScarRewardedAdHandler scarRewardedAdHandler3 = ((scaradapter3.RewardedAdListener) this.target).handler;
                scarRewardedAdHandler3.onAdFailedToShow(adError.code, adError.toString());
                break;
        }
    }

    @Override
    public void onImpression() {

        switch (kind) {

            case 2:
                ((scaradapter1.InterstitialAdListener) this.target).handler.onAdImpression();
                break;
            case 3:
                ((scaradapter1.RewardedAdListener) this.target).handler.onAdImpression();
                break;
            case 4:
                ((scaradapter2.InterstitialAdListener) this.target).handler.onAdImpression();
                break;
            case 5:
                ((scaradapter2.RewardedAdListener) this.target).handler.onAdImpression();
                break;
            case 6:
                ((scaradapter3.InterstitialAdListener) this.target).handler.onAdImpression();
                break;
            case 7:
                ((scaradapter3.RewardedAdListener) this.target).handler.onAdImpression();
                break;
            default:

                break;
        }
    }

    @Override
    public final void onShowed() {
        switch (this.kind) {
            case 0:
                // One second after the ad appears, a DispatchRunnable with argument 20 is posted;
                // the no-argument Handler binds to the Looper of the calling thread.
                new Handler().postDelayed(new DispatchRunnable(this, 20), 1000L);
                break;
            case 1:
                // skipNextResume is set only when adReady is true. ActivityStateListener sets
                // adReady before showing, while the exit dialog clears it, so only mid-playback
                // ads mark the next resume to be skipped.
                if (((StreamingActivity) ((ActivityHolder) ((AdLoadCallback) this.target).owner).host).adReady) {
                    ((StreamingActivity) ((ActivityHolder) ((AdLoadCallback) this.target).owner).host).skipNextResume = true;
                    break;
                }
                break;
            case 2:
                ((scaradapter1.InterstitialAdListener) this.target).handler.onAdOpened();
                break;
            case 3:
                ((scaradapter1.RewardedAdListener) this.target).handler.onAdOpened();
                break;
            case 4:
                ((scaradapter2.InterstitialAdListener) this.target).handler.onAdOpened();
                break;
            case 5:
                ((scaradapter2.RewardedAdListener) this.target).handler.onAdOpened();
                break;
            case 6:
                ((scaradapter3.InterstitialAdListener) this.target).handler.onAdOpened();
                break;
            case 7:
                ((scaradapter3.RewardedAdListener) this.target).handler.onAdOpened();
                break;
            default:
                // Any kind without its own case must be a MediationAdapterListener, or this cast
                // throws.
                MediationAdapterListener mediationAdapter = (MediationAdapterListener) this.target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    mediationAdapter.remote.onAdOpened();
                    break;
                } catch (RemoteException e) {
                    // A failed remote call is only logged; the open event is not retried.
                    AdLog.warn("#007 Could not call remote method.", e);
                }
        }
    }
}

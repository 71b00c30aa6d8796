/*
 * Receives the result of a rewarded interstitial load for a callback chain whose owner is an
 * ActivityTask. On failure it runs the task and then completes the next stage with null. On
 * success it records the request time, attaches an AdEventRelay of kind 0 so that closing the ad
 * or failing to show it advances the chain, and shows the ad on the task's host activity.
 */
package velmetro;

import core.CallbackChain;

import ads.LoadFailure;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.lordatix.startvlive.MainActivity;
import handlers.DispatchCallback;
import interstitial.LoadCallback;
import prefs.PrefsHelper;
import tasks.ActivityTask;

public final class InterstitialLoadCallback extends LoadCallback {

    public final CallbackChain loader;

    public InterstitialLoadCallback(CallbackChain loader) {
        this.loader = loader;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadAdError) {
        CallbackChain loader = this.loader;
        ((ActivityTask) loader.owner).run();
        loader.next.complete(null);
    }

    @Override
    public final void onLoaded(Object obj) {
        RewardedInterstitialAd interstitialAd = (RewardedInterstitialAd) obj;
        CallbackChain loader = this.loader;
        PrefsHelper.prefs(((ActivityTask) loader.owner).host).edit().putLong("lastTimeRequestedAdInMs", System.currentTimeMillis()).apply();
        AdEventRelay adEventRelay = new AdEventRelay(this, 0);
        interstitialAd.setFullScreenContentCallback(adEventRelay);
        ActivityTask task = (ActivityTask) loader.owner;
        DispatchCallback dispatchCallback = new DispatchCallback(22);
        MainActivity context = task.host;
        interstitialAd.show(context, dispatchCallback);
    }
}

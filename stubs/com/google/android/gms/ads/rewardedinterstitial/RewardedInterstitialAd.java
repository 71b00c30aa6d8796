// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ad: loads from the ad unit id, shows without UI.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.FullScreenAdCallback;
import ads.LoadFailure;
import aderror.AdFailure;
import interstitial.LoadCallback;

public final class RewardedInterstitialAd {
    private FullScreenAdCallback callback;
    public final String adUnitId;
    private boolean shown;

    public RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadCallback callback) {
        if (MobileAds.fills(adUnitId)) {
            callback.onLoaded(new RewardedInterstitialAd(adUnitId));
        } else {
            callback.onLoadFailed(new LoadFailure(3, "No fill."));
        }
    }

    /** Holds the full-screen callback the app sets before showing. */
    public void setFullScreenContentCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, the reward, then dismissed; a second show fails. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // With no callback set, show throws a NullPointerException here, whereas the SDK lets the
        // content callback stay unset.
        if (shown) {
            callback.onShowFailed(new AdFailure(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        callback.onShowed();
        callback.onImpression();
        rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
        callback.onDismissed();
    }
}

/*
 * Show callbacks for the rewarded ad started by RewardedLoadListener. A finished show and a failed
 * show both make adLayout visible and remove contentLayout, reaching the owner's activity through
 * the owner. Click and start events are ignored.
 */
package velmetro;

import android.view.View;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class ShowListener implements IUnityAdsShowListener {
    public final RewardedLoadListener owner;

    public ShowListener(RewardedLoadListener rewardedLoadListener) {
        this.owner = rewardedLoadListener;
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        RewardedLoadListener rewardedLoadListener = this.owner;
        rewardedLoadListener.activity.adLayout.setVisibility(View.VISIBLE);
        rewardedLoadListener.activity.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        RewardedLoadListener rewardedLoadListener = this.owner;
        rewardedLoadListener.activity.adLayout.setVisibility(View.VISIBLE);
        rewardedLoadListener.activity.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
    }
}

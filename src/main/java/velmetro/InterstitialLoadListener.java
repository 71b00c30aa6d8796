/*
 * Unity load listener for the streaming screen's interstitial. A successful load marks the
 * interstitial as allowed and logs an Interstitial ad event. A failed load clears the flag, so an
 * earlier success cannot leave it true. The placement id passed in either callback is ignored.
 */
package velmetro;

import com.lordatix.startvlive.StreamingActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class InterstitialLoadListener implements IUnityAdsLoadListener {
    public final StreamingActivity activity;

    public InterstitialLoadListener(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        StreamingActivity streamingActivity = this.activity;
        streamingActivity.interstitialAllowed = true;
        AppUtils.logAdEvent(streamingActivity.getApplicationContext(), "Interstitial");
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        StreamingActivity streamingActivity = this.activity;
        streamingActivity.interstitialAllowed = false;
    }
}

/*
 * Closes the streaming screen once a Unity ad show ends, whether it completes or fails, by
 * releasing the player and finishing the activity; the state and error values are not inspected.
 * Click and start events are ignored.
 */
package velmetro;

import com.lordatix.startvlive.StreamingActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final StreamingActivity activity;

    public UnityShowListener(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        StreamingActivity activity = this.activity;
        activity.player.release();
        activity.finish();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        StreamingActivity activity = this.activity;
        // Here finish is called before release, the reverse of the completion path.
        activity.finish();
        activity.player.release();
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}

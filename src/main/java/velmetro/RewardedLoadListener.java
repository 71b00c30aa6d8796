/*
 * Unity load listener for a rewarded ad on the main screen. A successful load logs a Rewarded
 * event, then shows the placement named in the stored config, with a ShowListener attached. A
 * failed load swaps the layouts, making adLayout visible and removing contentLayout.
 */
package velmetro;

import android.view.View;

import com.lordatix.startvlive.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardedLoadListener implements IUnityAdsLoadListener {
    /**
     * Expected to contain an Ads array whose first object has a Rewarded_Id_Unity string; the show
     * step reads it when the load succeeds.
     */
    public final JSONObject config;
    public final MainActivity activity;

    public RewardedLoadListener(MainActivity mainActivity, JSONObject jSONObject) {
        this.config = jSONObject;
        this.activity = mainActivity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        String string;
        MainActivity mainActivity = this.activity;
        AppUtils.logAdEvent(mainActivity.getApplicationContext(), "Rewarded");
        JSONObject jSONObject = this.config;
        try {
            // The id is taken from the config rather than from the loaded placement id passed in.
            // A missing array, element or key raises JSONException, which is rethrown unchecked,
            // so the ad is not shown.
            string = jSONObject.getJSONArray("Ads").getJSONObject(0).getString("Rewarded_Id_Unity");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        UnityAds.show(mainActivity, string, new ShowListener(this));
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        MainActivity mainActivity = this.activity;
        // The same swap that ShowListener performs after a show, so a failed load leaves the
        // screen as it would be after a finished ad.
        mainActivity.adLayout.setVisibility(View.VISIBLE);
        mainActivity.contentLayout.setVisibility(View.GONE);
    }
}

// Stand-in for the Google Mobile Ads SDK's interstitial ad: loads from the ad unit id, shows without UI.
package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import ads.FullScreenAdCallback;
import aderror.AdFailure;
import model.LoadErrorDetails;

public final class AdHandle implements InterstitialHandle {
    public final String adUnitId;
    private FullScreenAdCallback callback;
    private boolean shown;

    public AdHandle(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadCallback callback) {
        if (MobileAds.fills(adUnitId)) {
            callback.onLoaded(new AdHandle(adUnitId));
        } else {
            callback.onFailedToLoad(new LoadErrorDetails(3, null, null, null, null));
        }
    }

    public void setCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, then dismissed; a second show fails. */
    @Override
    public void show(Activity activity) {
        if (shown) {
            callback.onShowFailed(new AdFailure(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        // All three callbacks run before show returns. The Google Mobile Ads SDK fires dismissal
        // only after the user closes the ad.
        callback.onShowed();
        callback.onImpression();
        callback.onDismissed();
    }
}

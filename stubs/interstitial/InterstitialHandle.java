// Stand-in for the Google Mobile Ads SDK's interstitial ad type.
package interstitial;

import android.app.Activity;

public interface InterstitialHandle {
    void show(Activity activity);
}

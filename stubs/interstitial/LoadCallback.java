// Stand-in for the Google Mobile Ads SDK's ad load callback.
package interstitial;

import ads.LoadFailure;
import model.LoadErrorDetails;

public abstract class LoadCallback {
    public void onFailedToLoad(LoadErrorDetails error) {
    }

    public void onLoadFailed(LoadFailure failure) {
    }

    public abstract void onLoaded(Object ad);
}

// Stand-in for the Google Mobile Ads SDK's full-screen content callback; every event is optional.
package ads;

import aderror.AdFailure;

public abstract class FullScreenAdCallback {
    public void onClicked() {
    }

    public void onDismissed() {
    }

    public void onShowFailed(AdFailure failure) {
    }

    public void onImpression() {
    }

    public void onShowed() {
    }
}

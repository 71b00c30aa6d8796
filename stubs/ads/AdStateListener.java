// Stand-in for the Google Mobile Ads SDK's banner ad listener; every event is optional.
package ads;

public abstract class AdStateListener {
    public void onClosed() {
    }

    public void onLoadFailed(LoadFailure failure) {
    }

    public void onImpression() {
    }

    public void onLoaded() {
    }

    public void onOpened() {
    }

    public void onAdClicked() {
    }
}

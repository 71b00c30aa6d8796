// Stand-in for the Unity Ads SCAR adapter 1's interstitial loader: holds what a loaded AdMob interstitial is handed to.
package adapterone;

import ads.FullScreenAdCallback;
import adevents.LoadListener;
import com.unity3d.scar.adapter.common.ScarAdListenerWrapper;

public final class InterstitialLoader {
    public final ScarAdListenerWrapper listenerWrapper;
    // Set on the loaded ad as its full-screen callback.
    public final FullScreenAdCallback contentCallback;
    public final AdStore adStore;
    // Optional: may stay null.
    public LoadListener loadListener;

    public InterstitialLoader(ScarAdListenerWrapper listenerWrapper, FullScreenAdCallback contentCallback, AdStore adStore) {
        this.listenerWrapper = listenerWrapper;
        this.contentCallback = contentCallback;
        this.adStore = adStore;
    }

    /**
     * Keeps the loaded ad for showing.
     */
    public static final class AdStore {
        public interstitial.AdHandle ad;
    }
}

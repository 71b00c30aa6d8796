// Stand-in for the Unity Ads SCAR adapter 1's interstitial listener: passes interstitial events to the handler.
package scaradapter1;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialAdListener {
    public final ScarInterstitialAdHandler handler;

    public InterstitialAdListener(ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }
}

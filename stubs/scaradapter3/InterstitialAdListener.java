// Stand-in for the Unity Ads SCAR adapter 3's interstitial listener: passes interstitial events to the handler.
package scaradapter3;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialAdListener {
    public final ScarInterstitialAdHandler handler;

    public InterstitialAdListener(ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }
}

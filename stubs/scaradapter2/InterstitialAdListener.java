// Stand-in for the Unity Ads SCAR adapter 2's interstitial listener: passes interstitial events to the handler.
package scaradapter2;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialAdListener {
    public final ScarInterstitialAdHandler handler;

    public InterstitialAdListener(ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }
}

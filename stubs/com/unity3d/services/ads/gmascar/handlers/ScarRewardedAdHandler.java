// Stand-in for the Unity Ads SDK's SCAR rewarded ad handler.
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarRewardedAdHandler {

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdOpened();
}

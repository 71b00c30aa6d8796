// Stand-in for the Unity Ads SCAR adapter's common ad listener.
package com.unity3d.scar.adapter.common;

public interface ScarAdListenerWrapper {

    void onAdClosed();

    void onAdFailedToLoad(int code, String message);

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();

    void onAdClicked();
}

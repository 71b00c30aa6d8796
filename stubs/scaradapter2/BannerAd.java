// Stand-in for the Unity Ads SCAR adapter 2's banner ad: the AdMob banner view and the container it goes in.
package scaradapter2;

import android.view.ViewGroup;

import ads.BannerView;

public final class BannerAd {
    public final ViewGroup container;
    public final BannerView adView;

    public BannerAd(ViewGroup container, BannerView adView) {
        this.container = container;
        this.adView = adView;
    }
}

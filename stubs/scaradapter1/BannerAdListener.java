// Stand-in for the Unity Ads SCAR adapter 1's banner listener: passes banner events to the Unity listener.
package scaradapter1;

import com.unity3d.scar.adapter.common.ScarAdListenerWrapper;

public final class BannerAdListener {
    public final ScarAdListenerWrapper listener;
    public final BannerAd bannerAd;

    public BannerAdListener(ScarAdListenerWrapper listener, BannerAd bannerAd) {
        this.listener = listener;
        this.bannerAd = bannerAd;
    }
}

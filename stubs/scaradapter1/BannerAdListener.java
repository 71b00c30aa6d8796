// Stand-in for the Unity Ads SCAR adapter 1's banner listener: passes banner events to the Unity listener.
package scaradapter1;

import com.unity3d.scar.adapter.common.d_2;

public final class BannerAdListener {
    public final d_2 listener;
    public final BannerAd bannerAd;

    public BannerAdListener(d_2 listener, BannerAd bannerAd) {
        this.listener = listener;
        this.bannerAd = bannerAd;
    }
}

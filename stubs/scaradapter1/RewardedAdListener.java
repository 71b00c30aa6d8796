// Stand-in for the Unity Ads SCAR adapter 1's rewarded listener: passes rewarded ad events to the handler.
package scaradapter1;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class RewardedAdListener {
    public final ScarRewardedAdHandler handler;

    public RewardedAdListener(ScarRewardedAdHandler handler) {
        this.handler = handler;
    }
}

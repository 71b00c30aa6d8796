/*
 * Writes the reward's amount and type to the log at info level. The reward is neither stored nor
 * passed on, so this listener changes no app state.
 */
package handlers;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Receives the reward of a rewarded interstitial (kind 22) and logs it.
 */
public final class DispatchCallback implements OnUserEarnedRewardListener {
    public final int kind;

    public DispatchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        Log.i("RewardedInterstitial", "Reward earned: " + reward.amount + " " + reward.type);
    }
}

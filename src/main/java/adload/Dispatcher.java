/*
 * Starts a rewarded interstitial load through the Google Mobile Ads SDK. The ad unit id comes from
 * the default shared preferences, with NO_ID when none is stored; format only appears in the log
 * line.
 */
package adload;

import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.lordatix.startvlive.MainActivity;

import core.CallbackChain;
import rewarded.RewardedFlow;
import tasks.ActivityTask;
import velmetro.InterstitialLoadCallback;
import viewcompat.CallbackHolder;

/**
 * Kind 22 loads a rewarded interstitial for the stored Rewarded_Id. The load chain's owner hides
 * the flow's loading screen and its next link completes the holder.
 */
public final class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    public final void load(MainActivity activity, String format, CallbackHolder holder) {
        String adUnitId = PreferenceManager.getDefaultSharedPreferences(activity).getString("Rewarded_Id", "NO_ID");
        Log.i("Dispatcher", "Loading " + format + " ad " + adUnitId);
        // The holder's target must be a RewardedFlow, or this cast throws before any load starts.
        // When the chain completes, the ActivityTask runs first and the holder runs after it.
        CallbackChain chain = new CallbackChain(new ActivityTask(activity, (RewardedFlow) holder.target), new CallbackChain(holder, null));
        RewardedInterstitialAd.load(activity, adUnitId, new InterstitialLoadCallback(chain));
    }
}

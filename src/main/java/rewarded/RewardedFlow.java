/*
 * Mutable state shared along the rewarded load chain: the activity is fixed, while loadingView or
 * dialog is set to whatever shows progress.
 */
package rewarded;

import android.app.Dialog;
import android.view.View;

import com.lordatix.startvlive.MainActivity;

/**
 * State of one rewarded interstitial before a stream: the activity and what shows the loading.
 */
public final class RewardedFlow {
    public final MainActivity activity;
    public View loadingView;
    public Dialog dialog;

    public RewardedFlow(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Reads the flow's loadingView and dialog when it runs, not when it is built, so they may be
 * assigned after the task is created.
 */
package tasks;

import android.view.View;

import com.lordatix.startvlive.MainActivity;

import rewarded.RewardedFlow;

/**
 * Ends a rewarded flow's loading on its activity: hides the loading screen, or dismisses the
 * loading dialog.
 */
public final class ActivityTask implements Runnable {
    public final MainActivity host;
    public final RewardedFlow flow;

    public ActivityTask(MainActivity host, RewardedFlow flow) {
        this.host = host;
        this.flow = flow;
    }

    @Override
    public final void run() {
        // loadingView wins when both are set, and then the dialog is not dismissed; with neither
        // set, running does nothing.
        if (flow.loadingView != null) {
            flow.loadingView.setVisibility(View.GONE);
        } else if (flow.dialog != null) {
            flow.dialog.dismiss();
        }
    }
}

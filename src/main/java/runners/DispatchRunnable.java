/*
 * When run, it goes from the relay's target through its loader to the owning ActivityTask and runs
 * that task.
 */
package runners;

import tasks.ActivityTask;
import velmetro.AdEventRelay;
import velmetro.InterstitialLoadCallback;

/**
 * Kind 20, posted when a rewarded interstitial shows: runs the load chain's owner task, which
 * hides the loading screen.
 */
public final class DispatchRunnable implements Runnable {
    public final AdEventRelay relay;
    public final int kind;

    public DispatchRunnable(AdEventRelay relay, int kind) {
        this.relay = relay;
        this.kind = kind;
    }

    /**
     * The casts require the relay's target to be an InterstitialLoadCallback whose loader owner is
     * an ActivityTask; any other shape throws ClassCastException.
     */
    @Override
    public final void run() {
        ((ActivityTask) ((InterstitialLoadCallback) relay.target).loader.owner).run();
    }
}

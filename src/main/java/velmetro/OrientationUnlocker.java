/*
 * Runnable that SensorOrientationListener posts after a delay to hand screen orientation back to
 * the user's rotation setting. Both kinds make the same call, so the kind records only which tilt
 * check posted the task.
 */
package velmetro;

import android.content.pm.ActivityInfo;

public final class OrientationUnlocker implements Runnable {
    public final int kind;
    public final SensorOrientationListener owner;

    public OrientationUnlocker(SensorOrientationListener sensorOrientationListener, int i) {
        this.kind = i;
        this.owner = sensorOrientationListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // SCREEN_ORIENTATION_USER replaces any fixed orientation the activity had
                // requested with the user's preferred rotation.
                this.owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
            default:
                this.owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
        }
    }
}

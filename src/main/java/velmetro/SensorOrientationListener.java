/*
 * Sensor listener that releases a locked screen orientation once the device is tilted the matching
 * way. It compares the absolute sizes of the first two sensor values. When the first is larger, it
 * releases the lock pending under bannerShown, and when the second is larger, the lock pending
 * under adLoading. A release happens only while the system auto-rotate setting is on. Each release
 * clears its flag and posts an OrientationUnlocker to run after 1.5 seconds.
 */
package velmetro;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.provider.Settings;

import com.lordatix.startvlive.StreamingActivity;

public final class SensorOrientationListener implements SensorEventListener {
    public final StreamingActivity activity;

    public SensorOrientationListener(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        StreamingActivity streamingActivity = this.activity;
        float[] values = sensorEvent.values;
        float x = values[0];
        float y = values[1];
        if (x < 0.0f) {
            // Only magnitudes are compared, so readings of -9.5 and 9.5 count the same.
            x = -x;
        }
        if (y < 0.0f) {
            y = -y;
        }
        // For readings of 9.5 and 1.2, the first branch can fire. A setting value of 0, also the
        // default when the setting is missing, blocks the release even when the activity flag is
        // set.
        if ((x > y) && streamingActivity.bannerShown && Settings.System.getInt(streamingActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            // The flag is cleared before posting, so later sensor events in the same pose do not
            // queue more unlock tasks.
            streamingActivity.bannerShown = false;
            new Handler().postDelayed(new OrientationUnlocker(this, 0), 1500L);
        }
        // When both values are equal, neither branch runs, and both flags stay set.
        if ((y > x) && streamingActivity.adLoading && Settings.System.getInt(streamingActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            streamingActivity.adLoading = false;
            // A Handler created without a Looper uses the current thread's Looper, so the unlock
            // runs on the thread that delivered this sensor event.
            new Handler().postDelayed(new OrientationUnlocker(this, 1), 1500L);
        }
    }
}

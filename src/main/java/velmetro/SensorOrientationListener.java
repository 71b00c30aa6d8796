package velmetro;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.provider.Settings;

import com.lordatix.startvlive.StreamingActivity;

/**
 * Releases a locked orientation once the readings show the device has turned.
 */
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
        float[] fArr = sensorEvent.values;
        float f = fArr[0];
        float f2 = fArr[1];
        // Only magnitudes matter here, comparing the absolute x value with the absolute y value.
        if (f < 0.0f) {
            f = -f;
        }
        if (f2 < 0.0f) {
            f2 = -f2;
        }
        // Acts only when auto-rotate is on. The flag is cleared before posting, so repeated
        // readings schedule a single unlock 1500 ms later.
        if ((f > f2) && streamingActivity.bannerShown && Settings.System.getInt(streamingActivity.getContentResolver(), "accelerometer_rotation", 0) == 1) {
            streamingActivity.bannerShown = false;
            new Handler().postDelayed(new OrientationUnlocker(this, 0), 1500L);
        }
        // Same rule for the case where y is larger, gated by adLoading.
        if ((f2 > f) && streamingActivity.adLoading && Settings.System.getInt(streamingActivity.getContentResolver(), "accelerometer_rotation", 0) == 1) {
            streamingActivity.adLoading = false;
            new Handler().postDelayed(new OrientationUnlocker(this, 1), 1500L);
        }
    }
}

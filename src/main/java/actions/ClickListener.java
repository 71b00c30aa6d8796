/*
 * Starts InfoActivity from the stored MainActivity each time onFinished is called, with no extras,
 * so the info screen loads its text from preferences itself.
 */
package actions;

import android.content.Intent;

import com.lordatix.startvlive.InfoActivity;
import com.lordatix.startvlive.MainActivity;

import velmetro.VoidCallback;

/**
 * Click on the home screen's bouncing icon (kind 29): opens the info screen.
 */
public final class ClickListener implements VoidCallback {
    public final MainActivity activity;
    public final int kind;

    public ClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFinished() {
        activity.startActivity(new Intent(activity, InfoActivity.class));
    }
}

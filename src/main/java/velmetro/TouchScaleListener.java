/*
 * Scales a stored view down on press-like touch events and back to 1 on release-like ones, each
 * change immediate. Actions in neither group, such as moves, leave the scale as it is. Every path
 * returns false, so the touch is not consumed, and click and long-click handling still work.
 */
package velmetro;

import android.view.MotionEvent;
import android.view.View;

public final class TouchScaleListener implements View.OnTouchListener {
    public final float scale;
    public final View view;

    public TouchScaleListener(View view, float scale) {
        this.view = view;
        this.scale = scale;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the raw action value is compared, without masking, so any action code not listed
        // here falls through to the second test.
        if (motionEvent.getAction() == MotionEvent.ACTION_BUTTON_PRESS || motionEvent.getAction() == MotionEvent.ACTION_SCROLL || motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.view.animate().scaleX(this.scale).scaleY(this.scale).setDuration(0L);
            return false;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_OUTSIDE && motionEvent.getAction() != MotionEvent.ACTION_BUTTON_RELEASE && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            this.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0L);
            return false;
        }
    }
}

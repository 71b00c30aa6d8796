/*
 * Applies a fixed scale to a stored view while it holds focus and restores it to 1 when focus
 * leaves. Duration 0 makes each change immediate. The stored view is scaled even if the callback
 * reports a different view.
 */
package velmetro;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    public final float scale;
    public final View view;

    public FocusScaleListener(View view, float scale) {
        this.view = view;
        this.scale = scale;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.view.animate().scaleX(this.scale).scaleY(this.scale).setDuration(0L);
        } else {
            this.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0L);
        }
    }
}

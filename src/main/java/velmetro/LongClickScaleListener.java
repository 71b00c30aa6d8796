/*
 * Scales a stored view to a fixed factor at once when a long click happens. This listener never
 * restores the scale. It returns false, so the long click is not consumed and the click can still
 * be handled elsewhere.
 */
package velmetro;

import android.view.View;

public final class LongClickScaleListener implements View.OnLongClickListener {
    public final float scale;
    public final View view;

    public LongClickScaleListener(View view, float scale) {
        this.view = view;
        this.scale = scale;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.view.animate().scaleX(this.scale).scaleY(this.scale).setDuration(0L);
        return false;
    }
}

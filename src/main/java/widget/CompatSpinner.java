/*
 * Creates a SpinnerDropdown anchored to itself during construction; getInternalPopup always
 * returns that same instance.
 */
package widget;

import android.content.Context;
import android.widget.Spinner;

/**
 * A spinner that keeps its own drop-down list.
 */
public final class CompatSpinner extends Spinner {
    public final SpinnerDropdown popup;

    public CompatSpinner(Context context) {
        super(context);
        this.popup = new SpinnerDropdown(this);
    }

    public SpinnerDropdown getInternalPopup() {
        return popup;
    }
}

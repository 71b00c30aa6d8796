/*
 * Immutable wrapper holding one platform WindowInsets, fixed at construction.
 */
package viewcompat;

import android.view.WindowInsets;

/**
 * The window insets applied to a view.
 */
public final class InsetsSnapshot {
    public final WindowInsets impl;

    public InsetsSnapshot(WindowInsets impl) {
        this.impl = impl;
    }
}

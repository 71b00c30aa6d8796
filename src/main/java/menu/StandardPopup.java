/*
 * Owns a single MenuWindow built from the context and anchored once, at construction. isShowing
 * and dismiss forward straight to that window.
 */
package menu;

import android.content.Context;
import android.view.View;

import widget.MenuWindow;

/**
 * A menu shown in one window anchored to a view.
 */
public final class StandardPopup {
    public final MenuWindow popup;
    public final View anchorView;

    public StandardPopup(Context context, View anchorView) {
        this.popup = new MenuWindow(context);
        this.anchorView = anchorView;
        // Because the anchor is set here, the window is placed against anchorView whenever it is
        // shown.
        popup.setAnchorView(anchorView);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}

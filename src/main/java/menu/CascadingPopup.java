/*
 * Tracks the windows of nested menus in shownMenus, with the root at index 0. The showing state is
 * read from the root alone, and dismissal walks the list backwards so inner windows close before
 * their parents.
 */
package menu;

import android.view.View;

import java.util.ArrayList;

/**
 * A popup of nested menus, each in its own window; the first one is the root menu.
 */
public final class CascadingPopup {
    public final ArrayList<MenuInfo> shownMenus = new ArrayList<>();
    public final View anchorView;

    public CascadingPopup(View anchorView) {
        this.anchorView = anchorView;
    }

    public boolean isShowing() {
        // An empty list means not showing; otherwise only the root window at index 0 is checked.
        return !shownMenus.isEmpty() && shownMenus.get(0).window.isShowing();
    }

    /**
     * Dismisses every shown window, innermost first, and forgets them.
     */
    public void dismiss() {
        for (int i = shownMenus.size() - 1; i >= 0; i--) {
            shownMenus.get(i).window.dismiss();
        }
        // Clearing after the dismissals keeps isShowing false until menus are added again.
        shownMenus.clear();
    }
}

/*
 * Wraps the MenuWindow of one nested menu so the popup can keep it in its list.
 */
package menu;

import widget.MenuWindow;

/**
 * One shown menu of a cascading popup.
 */
public final class MenuInfo {
    public final MenuWindow window;

    public MenuInfo(MenuWindow window) {
        this.window = window;
    }
}

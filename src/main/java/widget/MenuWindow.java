/*
 * Mirrors each setModal call into the public modal field after the platform has applied it; the
 * field starts false.
 */
package widget;

import android.content.Context;
import android.widget.ListPopupWindow;

/**
 * A menu's popup window. modal follows setModal.
 */
public final class MenuWindow extends ListPopupWindow {
    public boolean modal;

    public MenuWindow(Context context) {
        super(context);
    }

    @Override
    public void setModal(boolean modal) {
        super.setModal(modal);
        this.modal = modal;
    }
}

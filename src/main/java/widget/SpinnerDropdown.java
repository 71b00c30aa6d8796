/*
 * ListPopupWindow anchored to its spinner at construction. show sizes the content to the spinner's
 * current width, shows the list, and then applies the text direction and alignment to the list
 * view.
 */
package widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;

/**
 * The drop-down list of a spinner, anchored to the spinner.
 */
public final class SpinnerDropdown extends ListPopupWindow {
    public final View spinnerView;
    // Filled with the spinner's visible part on each layout pass.
    public final Rect visibleRect = new Rect();

    public SpinnerDropdown(View spinnerView) {
        super(spinnerView.getContext());
        this.spinnerView = spinnerView;
        setAnchorView(spinnerView);
    }

    /**
     * Makes the list as wide as the spinner.
     */
    public void updateContentWidth() {
        // The width is read at call time, so before the spinner is laid out it is 0.
        setContentWidth(spinnerView.getWidth());
    }

    /**
     * Shows the list with the spinner's text direction and alignment.
     */
    public void show(int textDirection, int textAlignment) {
        updateContentWidth();
        // The list view is read only after show, because ListPopupWindow creates it while showing.
        show();
        ListView listView = getListView();
        // Applied after each show, so a change on the spinner takes effect the next time the list
        // opens.
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
    }
}

/*
 * Insets listener that grows a view by the top system inset. With a non-negative topOffset, it
 * sets the view's height to topOffset plus the inset. It always sets the top padding to leftOffset
 * plus the inset, and it returns the insets unchanged. ViewOffsetBehavior overwrites both offsets
 * with the view's current top and left on each layout pass.
 */
package app.ui.behavior;

import android.view.View;

import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;

public final class WindowInsetsOffsetListener implements InsetsListener {
    public int leftOffset;
    public int topOffset;
    public final View view;

    @Override // viewcompat.InsetsListener
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        // Only the top edge of the inset type 7 is used; the left, right and bottom values are
        // ignored.
        int i = insets.impl.getInsets(7).top;
        int offset = this.topOffset;
        // A negative offset leaves the height alone. For example, topOffset 56 with a 24-pixel
        // inset gives a height of 80, and the one-argument constructor's offset of 0 gives a
        // height of 24.
        if (offset >= 0) {
            this.view.getLayoutParams().height = offset + i;
            View view2 = this.view;
            // Reassigning the same params object is what makes the view apply the changed height.
            view2.setLayoutParams(view2.getLayoutParams());
        }
        View view3 = this.view;
        view3.setPadding(view3.getPaddingLeft(), this.leftOffset + i, this.view.getPaddingRight(), this.view.getPaddingBottom());
        return insets;
    }

    public WindowInsetsOffsetListener(View view, int topOffset, int leftOffset) {
        this.view = view;
        this.topOffset = topOffset;
        this.leftOffset = leftOffset;
    }

    /**
     * Both offsets keep their default of 0 until a caller assigns them.
     */
    public WindowInsetsOffsetListener(View view) {
        this.view = view;
    }
}

/*
 * Coordinator behavior that lays out its child and then keeps an offset helper attached to that
 * child view. On each layout pass, performLayout places the view first. The helper is created
 * lazily on the first pass and reused afterward. The helper records the view's resulting top and
 * left, and the view is then shifted by the difference between the recorded and current positions.
 */
package app.ui.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.ChildBehavior;

import java.util.WeakHashMap;

import viewcompat.ViewSupport;

public abstract class ViewOffsetBehavior extends ChildBehavior {
    /**
     * Created on the first layout pass for the view being laid out and kept for later passes, so
     * it stays bound to that first view.
     */
    public WindowInsetsOffsetListener offsetHelper;

    @Override // coordinator.ChildBehavior
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        // Layout must happen before the offsets are read, because the recorded top and left come
        // from the positions this call produces.
        performLayout(coordinatorLayout, view, i);
        if (this.offsetHelper == null) {
            this.offsetHelper = new WindowInsetsOffsetListener(view);
        }
        WindowInsetsOffsetListener windowInsetsOffsetListener = this.offsetHelper;
        View view2 = windowInsetsOffsetListener.view;
        windowInsetsOffsetListener.topOffset = view2.getTop();
        windowInsetsOffsetListener.leftOffset = view2.getLeft();
        WindowInsetsOffsetListener windowInsetsOffsetListener2 = this.offsetHelper;
        View view3 = windowInsetsOffsetListener2.view;
        // The shift is the recorded offset minus the current position. With a top just stored as
        // 120 and getTop() still 120, the shift is 0 - (120 - 120) = 0.
        int top = 0 - (view3.getTop() - windowInsetsOffsetListener2.topOffset);
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        view3.offsetTopAndBottom(top);
        view3.offsetLeftAndRight(0 - (view3.getLeft() - windowInsetsOffsetListener2.leftOffset));
        return true;
    }

    /**
     * Hook for subclasses; by default it hands the child to the CoordinatorLayout's own layout
     * with the given layout direction.
     */
    public void performLayout(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
    }
}

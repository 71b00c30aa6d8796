/*
 * Checks how LayoutChangeListener keeps popups in step with their anchor view on each global
 * layout pass. The listener's kind selects the popup type: 1 for a CascadingPopup, 2 for a
 * StandardPopup, 3 for a CompatSpinner and 4 for the spinner's dropdown. Views are attached
 * through show, which idles the main looper so that layout has run before any listener is called.
 */
package velmetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import menu.*;
import widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LayoutChangeListenerTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout root = new FrameLayout(activity);
    final View anchor = new View(activity);

    /** First window shown, second not. */
    CascadingPopup cascading(View popupAnchor, boolean modal) {
        var popup = new CascadingPopup(popupAnchor);
        for (int i = 0; i < 2; i++) {
            var window = new MenuWindow(activity);
            window.setAnchorView(anchor);
            window.setModal(modal);
            popup.shownMenus.add(new MenuInfo(window));
        }
        popup.shownMenus.get(0).window.show();
        return popup;
    }

    void show(View view) {
        root.addView(view, 100, 50);
        activity.setContentView(root);
        // Idling runs the pending layout, so the view is attached, shown and sized 100 by 50
        // before any listener checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuPopupsFollowShownAnchorElseDismiss() {
        show(anchor);
        var cascading = cascading(anchor, false);
        var modalCascading = cascading(null, true);
        var anchorless = cascading(null, false);
        var standard = new StandardPopup(activity, anchor);
        var modal = new StandardPopup(activity, anchor);
        standard.popup.show();
        modal.popup.setModal(true);
        modal.popup.show();
        var second = cascading.shownMenus.get(1).window;
        // Pass 0 runs with anchor visible; the end of the loop hides it, so pass 1 sees it
        // invisible.
        for (int pass = 0; pass < 2; pass++) {
            for (Object popup : new Object[] {cascading, modalCascading, anchorless, standard, modal}) {
                new LayoutChangeListener(popup, popup instanceof CascadingPopup ? 1 : 2).onGlobalLayout();
            }
            // With the anchor shown, the listener shows every window in shownMenus, so the second,
            // never shown before, comes up; once the anchor is hidden, the non-modal popups are
            // dismissed.
            assertEquals(pass == 0, second.isShowing());
            assertEquals(pass == 0, standard.isShowing());
            // Modal popups stay showing in both passes, even modalCascading, whose anchor is null.
            assertTrue(modal.isShowing() && modalCascading.isShowing());
            // A non-modal popup without an anchor is dismissed on the first pass already.
            assertFalse(anchorless.isShowing());
            anchor.setVisibility(View.INVISIBLE);
        }
    }

    @Test
    public void spinnerShowsItsDropdownWhileVisible() {
        var spinner = new CompatSpinner(activity);
        show(spinner);
        var observer = spinner.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new LayoutChangeListener(spinner, 3));
        observer.dispatchOnGlobalLayout();
        assertTrue(spinner.popup.isShowing());
        spinner.popup.dismiss();
        // After a dismiss, a further layout pass leaves the dropdown closed.
        observer.dispatchOnGlobalLayout();
        assertFalse(spinner.popup.isShowing());
        var dropdown = new LayoutChangeListener(spinner.popup, 4);
        dropdown.onGlobalLayout();
        assertTrue(spinner.popup.isShowing());
        spinner.layout(0, 0, 0, 0);
        dropdown.onGlobalLayout();
        assertFalse(spinner.popup.isShowing());
        // The size is restored before removal, so the last check depends on detachment alone.
        spinner.layout(0, 0, 100, 50);
        root.removeView(spinner);
        dropdown.onGlobalLayout();
        assertFalse(spinner.popup.isShowing());
    }
}

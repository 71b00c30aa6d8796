/*
 * Re-checks popups and dropdowns on each global layout pass, so they follow their anchor or close
 * when it disappears. A popup that is showing and not modal is shown again while its anchor is
 * visible, and dismissed when the anchor is null or hidden. The spinner kind opens its popup once
 * and then unregisters itself, while the other kinds stay registered. The activity kind only
 * records that a layout has happened.
 */
package velmetro;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lordatix.startvlive.StreamingActivity;

import java.util.ArrayList;
import java.util.Iterator;

import widget.CompatSpinner;
import widget.MenuWindow;
import widget.SpinnerDropdown;

/**
 * Reacts to global layout passes. kind picks the target: 0 a StreamingActivity, 1 a CascadingPopup, 2
 * a StandardPopup, 3 a CompatSpinner, and any other value a SpinnerDropdown.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which kind of target reacts to the layout pass.
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {

        switch (this.kind) {

            case 0:
                StreamingActivity streamingActivity = (StreamingActivity) this.target;
                // Only the first pass changes laidOut; later passes find it already true and do
                // nothing.
                if (!streamingActivity.laidOut) {
                    streamingActivity.laidOut = true;
                    break;
                } else {
                    break;
                }
            case 1:
                menu.CascadingPopup cascadingPopup = (menu.CascadingPopup) this.target;
                if (cascadingPopup.isShowing()) {
                    ArrayList arrayList = cascadingPopup.shownMenus;
                    // Only the first shown menu's modal flag is read, and an empty list skips the
                    // pass entirely.
                    if (arrayList.size() > 0 && !((menu.MenuInfo) arrayList.get(0)).window.modal) {
                        View view = cascadingPopup.anchorView;
                        if (view == null || !view.isShown()) {
                            cascadingPopup.dismiss();
                        } else {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((menu.MenuInfo) it.next()).window.show();
                            }
                        }
                    }
                }
                break;
            case 2:
                menu.StandardPopup standardPopup = (menu.StandardPopup) this.target;
                if (standardPopup.isShowing() && !standardPopup.popup.modal) {
                    View view = standardPopup.anchorView;
                    if (view == null || !view.isShown()) {
                        standardPopup.dismiss();
                    } else {
                        MenuWindow menuWindow = standardPopup.popup;
                        menuWindow.show();
                    }
                }
                break;
            case 3:
                CompatSpinner spinner = (CompatSpinner) this.target;
                // The popup is opened with the spinner's text direction and alignment only if it
                // is not already showing.
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.popup.show(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing itself makes this a one-shot listener for spinners; a null observer
                    // skips the removal.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    break;
                } else {
                    break;
                }
            default:
                SpinnerDropdown dropdown = (SpinnerDropdown) this.target;
                View view = dropdown.spinnerView;
                // The dropdown stays open only while the spinner is attached and partly on screen.
                // getGlobalVisibleRect fills visibleRect as it checks, and the content width is
                // recomputed before each show.
                if (view.isAttachedToWindow() && dropdown.spinnerView.getGlobalVisibleRect(dropdown.visibleRect)) {
                    dropdown.updateContentWidth();
                    dropdown.show();
                    break;
                } else {
                    dropdown.dismiss();
                    break;
                }

        }
    }
}

/*
 * Passes a display to the given listener through applyDisplay.
 */
package media;

import core.DisplayListener;

public interface DisplaySource {
    void applyDisplay(DisplayListener listener);
}

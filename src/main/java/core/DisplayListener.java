/*
 * Single-method callback that is passed an android.view.Display.
 */
package core;

import android.view.Display;

public interface DisplayListener {
    void onDisplayChanged(Display display);
}

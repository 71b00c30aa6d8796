/*
 * Calling onContextAvailable changes nothing, whatever context is passed, null included.
 */
package compat;

import android.app.Activity;
import android.content.Context;

/**
 * Would install the compat delegate once the context is available. This app has no such
 * delegate, so it only keeps its activity.
 */
public final class ContextListener {
    public final Activity activity;

    public ContextListener(Activity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
    }
}

/*
 * saveState returns a new empty Bundle on each call, so the registry stores an empty bundle under
 * this saver's key.
 */
package compat;

import android.app.Activity;
import android.os.Bundle;

/**
 * Saves the compat delegate state of its activity. This app has no such delegate, so the state
 * is empty.
 */
public final class StateSaver {
    public final Activity activity;

    public StateSaver(Activity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}

/*
 * Holds a Context in a final field; the constructor stores whatever context it is given.
 */
package inject;

import android.content.Context;

/**
 * The app-wide value, built from the application context.
 */
public final class SharedValue {
    public final Context context;

    public SharedValue(Context context) {
        this.context = context;
    }
}

/*
 * Installs the process-wide shared value, built from the application context rather than the
 * caller's context.
 */
package startup;

import android.content.Context;

import inject.DefaultValues;
import inject.SharedValue;

public final class AppStartup {
    private AppStartup() {
    }

    public static void init(Context context) {
        DefaultValues.shared = new SharedValue(context.getApplicationContext());
    }
}

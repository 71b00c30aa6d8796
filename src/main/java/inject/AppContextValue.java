/*
 * Wraps the Application in a final field set at construction.
 */
package inject;

import android.app.Application;

public final class AppContextValue {
    public final Application application;

    public AppContextValue(Application application) {
        this.application = application;
    }
}

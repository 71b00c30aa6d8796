/*
 * Builds a single instance lazily, using double-checked locking on the class. The volatile field
 * makes the fully built object visible to other threads.
 */
package measurement;

import android.content.Context;

/**
 * One per app, created on first use with the application context.
 */
public final class MeasurementRuntime {
    private static volatile MeasurementRuntime instance;

    public final Context context;
    public final ServiceHelper serviceHelper = new ServiceHelper();

    private MeasurementRuntime(Context context) {
        this.context = context;
        // The helper is marked ready at construction, so checkReady passes for this instance's
        // helper.
        serviceHelper.ready = true;
    }

    /**
     * The last two arguments are not used here.
     */
    public static MeasurementRuntime getInstance(Context context, Object params, Long initTime) {
        if (instance == null) {
            synchronized (MeasurementRuntime.class) {
                if (instance == null) {
                    // The application context is stored, so later calls with any context, an
                    // activity for example, return this first instance.
                    instance = new MeasurementRuntime(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static void checkReady(ServiceHelper helper) {
        // Both a null helper and a helper that is not ready throw.
        if (helper == null || !helper.ready) {
            throw new IllegalStateException("Service helper is not ready");
        }
    }
}

/*
 * Holds a process-wide time-sync flag with its lock, and forwards warnings to the Android log
 * together with their throwable.
 */
package util;

import android.util.Log;

public final class MediaUtil {
    public static final Object timeSyncLock = new Object();
    /** Guarded by timeSyncLock. */
    public static boolean timeSynced;

    private MediaUtil() {
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}

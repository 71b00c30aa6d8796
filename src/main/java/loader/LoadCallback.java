/*
 * Reports a load's start, its completion and its errors; onLoadError answers with a RetryDecision,
 * given the error and errorCount.
 */
package loader;

import java.io.IOException;

public interface LoadCallback {
    RetryDecision onLoadError(LoadTarget target, IOException error, int errorCount);

    void onStart(LoadTarget target, long elapsedRealtimeMs, long loadDurationMs, boolean retry);

    void onLoadCompleted(LoadTarget target, long elapsedRealtimeMs, long loadDurationMs);
}

/*
 * Logs named events with an origin and a Bundle of parameters.
 */
package events;

import android.os.Bundle;

public interface AnalyticsLogger extends EventLogger {
    void logEvent(String origin, String name, Bundle params);
}

/*
 * Marker interface with no methods; AnalyticsLogger extends it.
 */
package events;

public interface EventLogger {
}

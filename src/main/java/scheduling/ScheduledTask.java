/*
 * Empty marker interface with no methods, used to type scheduled work.
 */
package scheduling;

public interface ScheduledTask {
}

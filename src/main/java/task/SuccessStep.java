/*
 * Turns received settings into a PendingResult that the caller can check for completion.
 */
package task;

public interface SuccessStep {
    PendingResult handleSettings(Object settings);
}

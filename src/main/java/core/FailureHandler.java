/*
 * Receives a failure as an Exception through its one method.
 */
package core;

public interface FailureHandler {
    void fail(Exception exc);
}

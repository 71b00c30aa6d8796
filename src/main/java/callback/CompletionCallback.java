/*
 * Reports a failed operation by passing the exception to onError.
 */
package callback;

public interface CompletionCallback {
    void onError(Exception exc);
}

/*
 * Reports a request failure by passing its exception to onError.
 */
package http;

public interface RequestCallback {
    void onError(Exception exc);
}

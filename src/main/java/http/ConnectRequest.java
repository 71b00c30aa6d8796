/*
 * Holds the handler that a connect attempt reports to.
 */
package http;

public final class ConnectRequest {
    public final ConnectHandler handler;

    public ConnectRequest(ConnectHandler handler) {
        this.handler = handler;
    }
}

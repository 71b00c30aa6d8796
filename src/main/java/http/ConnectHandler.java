/*
 * Receives the outcome of a connect: an exception and a socket.
 */
package http;

import core.StreamSocket;

public interface ConnectHandler {
    void onConnected(Exception exc, StreamSocket socket);
}

/*
 * Holds a settable write-ready callback, null until one is assigned.
 */
package core;

import callback.WriteReadyCallback;

public final class SocketWrapper {
    public WriteReadyCallback writeReadyCallback;
}

/*
 * Minimal socket view that only reports whether it is open.
 */
package core;

public interface StreamSocket {
    boolean isOpen();
}

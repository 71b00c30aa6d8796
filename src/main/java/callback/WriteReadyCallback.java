/*
 * Signals, with no arguments, that more data can be written.
 */
package callback;

public interface WriteReadyCallback {
    void onWriteReady();
}

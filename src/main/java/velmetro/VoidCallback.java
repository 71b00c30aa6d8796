/*
 * Single-method callback signalling that an operation has finished, with no result.
 */
package velmetro;

public interface VoidCallback {
    void onFinished();
}

/*
 * Single-method callback that receives one String value.
 */
package velmetro;

public interface StringCallback {
    void onValue(String value);
}

/*
 * Single-method callback that receives one Bundle for each event.
 */
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle bundle);
}

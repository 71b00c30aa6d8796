/*
 * Callback that receives a named response's status, error, body and headers together.
 */
package measurement;

import java.io.IOException;
import java.util.Map;

public interface NetworkCallback {
    void onResponse(String name, int status, IOException error, byte[] body, Map headers);
}

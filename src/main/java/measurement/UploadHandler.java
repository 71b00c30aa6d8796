/*
 * Receives one upload's name, status, error, body and headers in a single call.
 */
package measurement;

import java.io.IOException;
import java.util.Map;

public interface UploadHandler {
    void onUploadResult(String name, int status, IOException error, byte[] body, Map headers);
}

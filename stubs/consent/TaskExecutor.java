// Stand-in for the consent SDK's executor: requests run on the main looper.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(ConsentRequest request) {
        handler.post(request);
    }
}

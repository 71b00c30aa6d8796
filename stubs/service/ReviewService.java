// Stand-in for the Play Store's review service connection: requests run on the main looper.
package service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ReviewService {
    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewService(Context context) {
        this.context = context;
    }

    public Handler getHandler() {
        return handler;
    }
}

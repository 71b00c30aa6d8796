// Stand-in for Play in-app review's manager: the review service exists only when the Play Store is installed.
package review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import consent.Logger;
import service.ReviewService;
import tasks.ReviewTask;
import tasks.TaskCompletionSource;

public final class ReviewManagerImpl {
    public static final Logger logger = new Logger("ReviewService");
    public final String packageName;
    public final ReviewService service;

    public ReviewManagerImpl(Context context) {
        packageName = context.getPackageName();
        service = hasPlayStore(context) ? new ReviewService(context) : null;
    }

    private static boolean hasPlayStore(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** There is no review UI here: the flow completes at once. */
    public ReviewTask launchReviewFlow(Activity activity, Object reviewInfo) {
        logger.log("launchReviewFlow (%s)", new Object[]{reviewInfo});
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(null);
        return source.task;
    }
}

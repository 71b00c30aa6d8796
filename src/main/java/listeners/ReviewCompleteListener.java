/*
 * Handles the completion of an in-app review request. On success, it passes the task's result and
 * the activity to the factory's manager to launch the review flow. On failure, it logs the
 * exception's message.
 */
package listeners;

import android.util.Log;

import com.lordatix.startvlive.MainActivity;

import factory.ReviewManagerFactory;
import tasks.OnCompleteListener;
import tasks.ReviewTask;

/**
 * Kind 12: a review request that succeeded starts the review flow; a failed one is logged.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final int kind;
    public final MainActivity activity;
    public final ReviewManagerFactory factory;

    public ReviewCompleteListener(int kind, MainActivity activity, ReviewManagerFactory factory) {
        this.kind = kind;
        this.activity = activity;
        this.factory = factory;
    }

    @Override
    public final void onComplete(ReviewTask task) {
        if (task.isSuccessful()) {
            factory.manager.launchReviewFlow(activity, task.result);
        } else {
            // task.exception must be non-null on this path, or getMessage throws
            // NullPointerException.
            Log.e("InAppReview", "Review request failed: " + task.exception.getMessage());
        }
    }
}

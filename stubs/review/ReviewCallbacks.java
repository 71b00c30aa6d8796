// Stand-in for Play in-app review's service callbacks: the review info completes the request's task.
package review;

import android.os.Bundle;

import tasks.TaskCompletionSource;

public final class ReviewCallbacks {
    public final ReviewManagerImpl manager;
    public final TaskCompletionSource request;
    public final TaskCompletionSource result;

    public ReviewCallbacks(ReviewManagerImpl manager, TaskCompletionSource request, TaskCompletionSource result) {
        this.manager = manager;
        this.request = request;
        this.result = result;
    }

    public void onReviewInfo(Bundle reviewInfo) {
        result.setResult(reviewInfo);
    }
}

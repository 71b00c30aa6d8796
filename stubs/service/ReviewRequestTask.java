// Stand-in for Play in-app review's request: the service answers with a review info for the app.
package service;

import android.os.Bundle;

import review.ReviewCallbacks;
import tasks.TaskCompletionSource;

public final class ReviewRequestTask implements Runnable {
    public final ReviewService service;
    public final TaskCompletionSource request;
    public final TaskCompletionSource result;
    public final ReviewCallbacks callbacks;

    public ReviewRequestTask(ReviewService service, TaskCompletionSource request, TaskCompletionSource result, ReviewCallbacks callbacks) {
        this.service = service;
        this.request = request;
        this.result = result;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // Review info holds only the package name here, while Play's carries a pending intent.
        Bundle reviewInfo = new Bundle();
        reviewInfo.putString("package_name", callbacks.manager.packageName);
        callbacks.onReviewInfo(reviewInfo);
    }
}

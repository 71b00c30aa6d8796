// Stand-in for the task helpers bundled under this name: already completed results and tasks.
package com.bumptech.glide;

import errors.TaskFailure;
import task.PendingResult;
import tasks.ReviewTask;
import tasks.TaskCompletionSource;

public final class f_2 {
    public static PendingResult k(Object result) {
        return new PendingResult(result);
    }

    public static ReviewTask j(TaskFailure failure) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(failure);
        return source.task;
    }
}

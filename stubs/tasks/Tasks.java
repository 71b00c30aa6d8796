// Stand-in for the task helpers: already completed results and tasks.
package tasks;

import errors.TaskFailure;
import task.PendingResult;

public final class Tasks {
    public static PendingResult forResult(Object result) {
        return new PendingResult(result);
    }

    public static ReviewTask forException(TaskFailure failure) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(failure);
        return source.task;
    }
}

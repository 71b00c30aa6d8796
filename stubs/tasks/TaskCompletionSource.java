// Stand-in for Play's task completion source.
package tasks;

public final class TaskCompletionSource {
    public final ReviewTask task = new ReviewTask();

    public void setResult(Object result) {
        // A second result or exception overwrites the first here, where Play's
        // TaskCompletionSource throws IllegalStateException.
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.finish(null, exception);
    }
}

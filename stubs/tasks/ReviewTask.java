// Stand-in for Play's task: completes once with a result or an exception and tells its listeners.
package tasks;

import java.util.ArrayList;

public final class ReviewTask {
    public boolean complete;
    public Object result;
    public Exception exception;
    private final ArrayList<OnCompleteListener> listeners = new ArrayList<>();

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public ReviewTask addOnCompleteListener(OnCompleteListener listener) {
        if (complete) {
            // The listener runs here on the caller's thread, where a Play task posts it to the
            // main thread.
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    void finish(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (OnCompleteListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}

/*
 * complete starts false; setResult stores the value and sets the flag, and a later call overwrites
 * the value.
 */
package task;

/**
 * A result that is complete once setResult is called; the one-argument constructor makes an
 * already completed one.
 */
public final class PendingResult {
    public Object result;
    public boolean complete;

    public PendingResult() {
    }

    public PendingResult(Object result) {
        setResult(result);
    }

    /**
     * A null result still completes the holder, so test complete rather than result.
     */
    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}

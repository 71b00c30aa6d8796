/*
 * Immutable: retry is fixed when the decision is constructed.
 */
package loader;

/**
 * What a loader does after a load error.
 */
public final class RetryDecision {
    public final boolean retry;

    public RetryDecision(boolean retry) {
        this.retry = retry;
    }
}

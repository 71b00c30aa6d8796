/*
 * Static constants only; NO_RETRY is one shared decision whose retry is false.
 */
package loader;

public final class LoadRunner {
    public static final RetryDecision NO_RETRY = new RetryDecision(false);

    private LoadRunner() {
    }
}

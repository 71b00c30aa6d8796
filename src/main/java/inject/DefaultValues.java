/*
 * Static holder; volatile makes the value set by init visible to other threads.
 */
package inject;

/**
 * shared is set once by startup.AppStartup.init.
 */
public final class DefaultValues {
    public static volatile SharedValue shared;

    private DefaultValues() {
    }
}

/*
 * Pairs a fixed DashSource with a flag. onResolved only sets the flag and never calls the source.
 */
package dash;

/**
 * Resolves the time offset of a DASH source; resolved turns true once it has.
 */
public final class TimeOffsetResolver {
    public final DashSource source;
    public boolean resolved;

    public TimeOffsetResolver(DashSource source) {
        this.source = source;
    }

    public void onResolved() {
        resolved = true;
    }
}

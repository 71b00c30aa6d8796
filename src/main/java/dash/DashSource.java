/*
 * A refreshable DASH source; the flag says whether to schedule the next refresh.
 */
package dash;

public interface DashSource {
    void refresh(boolean scheduleNext);
}

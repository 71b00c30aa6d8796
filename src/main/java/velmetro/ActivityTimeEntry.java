/*
 * One foreground interval of an activity; the start is fixed at creation, and the end stays null
 * until the interval is closed.
 */
package velmetro;

public final class ActivityTimeEntry {
    public final Long startTime;
    public Long endTime;

    public ActivityTimeEntry(Long l) {
        this.startTime = l;
        this.endTime = null;
    }
}

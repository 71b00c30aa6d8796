/*
 * Stores the same streaming activity as both host and target, typed as Object, so callers must
 * cast it back.
 */
package velmetro;

import com.lordatix.startvlive.StreamingActivity;

/**
 * The streaming screen as seen by its interstitial load callback and the ad events it relays.
 */
public final class ActivityHolder {
    public final Object host;
    public final Object target;

    public ActivityHolder(StreamingActivity activity) {
        this.host = activity;
        this.target = activity;
    }
}

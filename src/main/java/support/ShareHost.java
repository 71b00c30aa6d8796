/*
 * Immutable holder of one Context, fixed at construction.
 */
package support;

import android.content.Context;

/**
 * The context a share is started from.
 */
public final class ShareHost {
    public final Context context;

    public ShareHost(Context context) {
        this.context = context;
    }
}

/*
 * Starts the intent from the given context; a non-activity context generally needs
 * FLAG_ACTIVITY_NEW_TASK on the intent.
 */
package support;

import android.content.Context;
import android.content.Intent;

/**
 * Starts intents from a context.
 */
public final class IntentLauncher {
    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }
}

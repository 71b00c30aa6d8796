/*
 * Opens the private ads_prefs file from the given context, so every caller shares that one named
 * file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads prefs file: the stored delays and lastTimeRequestedAdInMs.
 */
public final class PrefsHelper {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE);
    }
}

// Stand-in for the Play Core logger: tagged messages on the PlayCore log tag.
package consent;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        return tag + " : " + String.format(Locale.US, message, args);
    }

    public void log(String message, Object[] args) {
        Log.i("PlayCore", format(tag, message, args));
    }
}

// Stand-in for Play in-app review's error codes and their messages.
package reviewcodes;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap messages = new HashMap();
    public static final HashMap codes = new HashMap();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        codes.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}

/*
 * One static map that associates each view with any value, shared across the process.
 */
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    // Weak keys, so a view is not kept alive by being in the map.
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}

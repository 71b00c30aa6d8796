/*
 * Keeps savers in insertion order; save() asks each one for a fresh bundle at the time it is
 * called.
 */
package compat;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one StateSaver a key; save() gathers their bundles under their keys.
 */
public final class SavedStateRegistry {
    public static final String KEY = "compat:saved_state_registry";
    private final LinkedHashMap<String, StateSaver> savers = new LinkedHashMap<>();

    public void registerSavedStateProvider(String key, StateSaver saver) {
        // Registering a second saver under an existing key replaces the first one but keeps that
        // key's original position in the order.
        savers.put(key, saver);
    }

    public Bundle save() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, StateSaver> entry : savers.entrySet()) {
            bundle.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        return bundle;
    }
}

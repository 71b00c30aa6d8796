/*
 * Base activity that notifies the registered context listeners before the framework's onCreate. It
 * also stores the registry's bundle in the saved instance state.
 */
package compat;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Base of the app's activities: a saved-state registry whose savers are written into the saved
 * instance state, and listeners told when the context is available, just before onCreate runs.
 */
public class CompatActivity extends Activity {
    private final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    private final ArrayList<ContextListener> contextListeners = new ArrayList<>();

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public void addOnContextAvailableListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners run before super.onCreate, so a listener added after onCreate has started is
        // never called.
        for (ContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super, so the registry's bundle sits under its own key beside the
        // framework's saved state.
        outState.putBundle(SavedStateRegistry.KEY, savedStateRegistry.save());
    }
}

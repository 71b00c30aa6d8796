/*
 * Holds a single TypedDelegate, set once in the constructor and exposed as a public final field.
 */
package accessibility;

import app.libinfo.TypedDelegate;

/**
 * Node provider wrapper used from API 26; keeps the TypedDelegate whose provider hooks it serves.
 */
public final class ModernNodeProviderWrapper {
    public final TypedDelegate provider;

    public ModernNodeProviderWrapper(TypedDelegate provider) {
        this.provider = provider;
    }
}

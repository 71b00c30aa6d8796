/*
 * Same shape as the API 26 wrapper: one final TypedDelegate fixed at construction, with no
 * behaviour of its own.
 */
package accessibility;

import app.libinfo.TypedDelegate;

/**
 * Node provider wrapper used before API 26; keeps the TypedDelegate whose provider hooks it serves.
 */
public final class NodeProviderWrapper {
    public final TypedDelegate provider;

    public NodeProviderWrapper(TypedDelegate provider) {
        this.provider = provider;
    }
}

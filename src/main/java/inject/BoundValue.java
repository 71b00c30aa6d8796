/*
 * Pairs two objects in final fields; neither is checked, so either may be null.
 */
package inject;

import runtime.RuntimeContext;

/**
 * A runtime context bound to the shared value.
 */
public final class BoundValue {
    public final RuntimeContext runtime;
    public final SharedValue shared;

    public BoundValue(RuntimeContext runtime, SharedValue shared) {
        this.runtime = runtime;
        this.shared = shared;
    }
}

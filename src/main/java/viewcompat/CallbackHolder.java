/*
 * Running a kind-8 holder climbs its parent chain until it reaches a holder of another kind. That
 * holder casts its target to ClickAction and opens the stream.
 */
package viewcompat;

import actions.ClickAction;

/**
 * A callback run when an ad flow ends. Kind 8 wraps a flow and runs its outer holder; kind 3
 * opens the stream of the grid click that started the flow.
 */
public final class CallbackHolder implements Runnable {
    public final Object target;
    public final CallbackHolder parent;
    public final int kind;
    public final boolean done;

    public CallbackHolder(Object target, CallbackHolder parent, int kind, boolean done) {
        this.target = target;
        this.parent = parent;
        this.kind = kind;
        this.done = done;
    }

    @Override
    public final void run() {
        // Every kind except 8 takes the default branch; a kind-8 holder with a null parent throws
        // NullPointerException, and a target that is not a ClickAction throws ClassCastException.
        switch (kind) {
            case 8:
                parent.run();
                break;
            default:
                ((ClickAction) target).openStream();
                break;
        }
    }
}

package core;

/**
 * A link of a callback chain: completing it runs its owner, then completes the next link.
 */
public final class CallbackChain {
    public final Object owner;
    public final Object next;

    public CallbackChain(Object owner, Object next) {
        this.owner = owner;
        this.next = next;
    }

    public final void complete(Object result) {
        ((Runnable) owner).run();
        if (next != null) {
            ((CallbackChain) next).complete(result);
        }
    }
}

/*
 * The links form a singly linked list that complete walks by recursion.
 */
package core;

/**
 * A link of a callback chain: completing it runs its owner, then completes the next link.
 */
public final class CallbackChain {
    public final Runnable owner;
    public final CallbackChain next;

    public CallbackChain(Runnable owner, CallbackChain next) {
        this.owner = owner;
        this.next = next;
    }

    public final void complete(Object result) {
        // The owner runs before the next link. If it throws, the later links never run, and result
        // is passed down without any owner receiving it.
        owner.run();
        if (next != null) {
            next.complete(result);
        }
    }
}

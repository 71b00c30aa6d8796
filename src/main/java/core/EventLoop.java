/*
 * Schedules an IndexedRunnable with an integer priority.
 */
package core;

import support.IndexedRunnable;

public interface EventLoop {
    void schedule(int priority, IndexedRunnable runnable);
}

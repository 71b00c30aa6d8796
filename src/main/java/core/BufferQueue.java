/*
 * Holds a per-instance queue of buffers plus one static pool shared by every BufferQueue.
 */
package core;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * A queue of byte buffers. Buffers that are done with go back to the shared pool through reclaim.
 */
public final class BufferQueue {
    /**
     * Shared by all queues and possibly by several threads, so every access must lock on pool, as
     * reclaim does.
     */
    public static final ArrayDeque<ByteBuffer> pool = new ArrayDeque<>();

    public final ArrayDeque<ByteBuffer> buffers = new ArrayDeque<>();

    /**
     * Throws NoSuchElementException when the queue is empty.
     */
    public ByteBuffer remove() {
        return buffers.remove();
    }

    public static void reclaim(ByteBuffer buffer) {
        // clear resets position and limit but keeps the bytes, so a pooled buffer may still hold
        // old data.
        buffer.clear();
        synchronized (pool) {
            pool.add(buffer);
        }
    }

    /**
     * Reclaims every buffer still queued, leaving the queue empty.
     */
    public void recycle() {
        while (!buffers.isEmpty()) {
            reclaim(buffers.remove());
        }
    }
}

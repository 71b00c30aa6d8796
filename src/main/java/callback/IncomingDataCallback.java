/*
 * Each delivery pairs the emitting producer with the BufferQueue that holds its buffers.
 */
package callback;

import core.BufferQueue;
import core.DataProducer;

/**
 * Receives queued data from a producer. flush() is declared here (TypedDelegate needs it from one
 * of its interfaces).
 */
public interface IncomingDataCallback {
    void onFlush(DataProducer emitter, BufferQueue bufferQueue);

    void flush();
}

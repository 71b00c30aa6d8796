/*
 * Groups a checksum filter, an event loop and the source producer with a mutable checksumEnabled
 * flag. The constructor only stores them and reads nothing.
 */
package core;

import filter.ChecksumFilter;

/**
 * Reads data through a checksum filter; emitter is the producer the data comes from.
 */
public final class ChecksumReader {
    public final ChecksumFilter filter;
    public final EventLoop eventLoop;
    public final DataProducer emitter;
    public boolean checksumEnabled;

    public ChecksumReader(ChecksumFilter filter, EventLoop eventLoop, DataProducer emitter, boolean checksumEnabled) {
        this.filter = filter;
        this.eventLoop = eventLoop;
        this.emitter = emitter;
        this.checksumEnabled = checksumEnabled;
    }
}

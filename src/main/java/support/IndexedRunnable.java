/*
 * When run on the loop, clears the filter's pending-header flag and then resumes the filter with
 * the reader's emitter.
 */
package support;

import core.ChecksumReader;
import filter.ChecksumFilter;

/**
 * Work posted to an event loop. Kind 10 continues a checksum reader after its header: the header is
 * no longer pending and the filter resumes with the reader's emitter.
 */
public final class IndexedRunnable implements Runnable {
    public final ChecksumReader reader;
    public final int kind;

    public IndexedRunnable(ChecksumReader reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChecksumFilter filter = reader.filter;
        // The flag is cleared before resume runs, so resume already sees the header as handled.
        filter.headerPending = false;
        filter.resume(reader.emitter);
    }
}

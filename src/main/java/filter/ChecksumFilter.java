/*
 * Holds a CRC32 accumulator, the header flag and the current producer. resume only swaps the
 * producer and leaves the CRC and the header flag as they are.
 */
package filter;

import core.DataProducer;

import java.util.zip.CRC32;

/**
 * Runs data through a CRC32. Until the header is read headerPending is true; source is the
 * producer the filter reads from.
 */
public final class ChecksumFilter {
    public final CRC32 crc = new CRC32();
    public boolean headerPending = true;
    public DataProducer source;

    public void resume(DataProducer producer) {
        source = producer;
    }
}

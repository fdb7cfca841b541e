/*
 * Holds EBML parsing state (the processor, an 8-byte scratch buffer, a stack of open master
 * elements, a varint reader and the current element's level, id and size) and reads fixed-width
 * big-endian unsigned integers.
 */
package media.ebml;

import extractor.ExtractorInput;

import java.io.IOException;
import java.util.ArrayDeque;

@Deprecated
public final class EbmlReader implements ElementReader {
    public static final class ElementInfo {

        public final int id;
        public final long size;

        public ElementInfo(int id, long size) {
            this.id = id;
            this.size = size;
        }

    }

    public EbmlProcessor processor;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque<ElementInfo> masterStack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();

    // Data parsing state.
    public int elementLevel;
    public int elementId;
    public long elementSize;

    /**
     * Reads byteCount bytes and shifts each in as the next lower byte; for example 0x01 0x02 gives
     * 258. byteCount can be at most 8 because scratch holds 8 bytes, and 8 bytes with the top bit
     * set give a negative long.
     */
    public final long readUnsignedLong(ExtractorInput input, int byteCount) throws IOException {
        byte[] sizeBytes = scratch;
        input.readFully(sizeBytes, 0, byteCount, false);
        long bigInt = 0;
        for (int i = 0; i < byteCount; i++) {
            bigInt <<= 8;
            bigInt |= (sizeBytes[i] & 0xFF);
        }
        return bigInt;
    }

}

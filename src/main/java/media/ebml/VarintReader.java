/*
 * Reads EBML-style variable-length integers, whose length is given by the position of the highest
 * set bit in the first byte. readVarint keeps state between calls: state 1 means the first byte
 * and length are already stored. If reading the remaining bytes throws, a later call resumes with
 * that stored length instead of reading a new first byte.
 */
package media.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

@Deprecated
public final class VarintReader {
    /**
     * Index i holds the bit that marks a length of i + 1 bytes, from the top bit down.
     */
    public static final long[] lengthMasks = new long[]{
            0x80L, 0x40L, 0x20L, 0x10L, 0x8L, 0x4L, 0x2L, 0x1L
    };

    public final byte[] scratch = new byte[8];

    public int state;
    public int varintLength;

    public static long parseVarint(int length, byte[] data, boolean removeLengthMask) {
        long varint = data[0] & 0xFF;
        if (removeLengthMask) {
            // Clears the length marker bit. For length 2 and bytes 0x40 0x05, 0x40 becomes 0, then
            // shifting in 0x05 gives 5.
            varint &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            varint <<= 8;
            varint |= (data[i] & 0xFF);
        }
        return varint;
    }

    /**
     * For example, 0x20 first matches the third mask and returns 3; a zero byte matches none and
     * returns -1.
     */
    public static int getVarintLength(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((firstByte & lengthMasks[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public final long readVarint(
            ExtractorInput input,
            boolean allowEndOfInput,
            boolean removeLengthMask,
            int maximumAllowedLength)
            throws IOException {
        if (state == 0) {
            // Read the first byte to establish length.
            if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
                // Returns -1 only when end of input is allowed and has been reached before the
                // first byte.
                return -1;
            }
            varintLength = getVarintLength(scratch[0] & 0xFF);
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        // A varint that is too long, such as length 4 when the maximum is 2, returns -2 with its
        // remaining bytes left unread and the state reset.
        if (varintLength > maximumAllowedLength) {
            state = 0;
            return -2;
        }
        if (varintLength != 1) {
            // Read the remaining bytes.
            input.readFully(scratch, 1, varintLength - 1, false);
        }
        state = 0;
        return parseVarint(varintLength, scratch, removeLengthMask);
    }

}

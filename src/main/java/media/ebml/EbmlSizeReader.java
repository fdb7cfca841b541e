package media.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

@Deprecated
public final class EbmlSizeReader {

    public final ParsableByteArray buffer;
    public int bytesRead;

    public EbmlSizeReader() {
        buffer = new ParsableByteArray(8);
    }

    /**
     * Reads a variable-length size. The number of leading zeros in the first byte is the count of
     * extra bytes that follow. For example, 0x41 0x23 has one leading zero, so mask becomes 0x40,
     * the first byte is reduced to 0x01, and the result is 0x0123 = 291.
     */
    public final long readSize(ExtractorInput input) throws IOException {
        input.peekFully(buffer.getData(), 0, 1, false);
        int length = 1;
        // Parse the number of length bytes from the number of leading zeros in the first byte.
        long firstByte = buffer.getData()[0] & 0xFF;
        // A zero first byte has no length marker, so Long.MIN_VALUE is returned as the signal.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 0x80;
        int i = 0;
        for (; (firstByte & mask) == 0; i++) {
            mask >>= 1;
        }

        // Mask the length bits and parse any remaining bytes.
        firstByte &= ~mask;
        input.peekFully(buffer.getData(), 1, i, false);
        for (int j = 0; j < i; j++) {
            firstByte = (firstByte << 8) + (buffer.getData()[j + 1] & 0xFF);
        }
        bytesRead += length + i;
        return firstByte;
    }

}

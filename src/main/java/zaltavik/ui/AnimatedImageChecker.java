package zaltavik.ui;

import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * Detects animated images from the file name, and for WebP files from the first header bytes.
 */
public final class AnimatedImageChecker {
    public static final byte[] animatedMarker;
    public static final int headerSize;

    static {
        // The ANMF marker is matched byte by byte against the header bytes.
        byte[] bytes = "ANMF".getBytes(kotlin.text.Charsets.UTF_8);
        La.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        animatedMarker = bytes;
        // Only the first 64 bytes are examined, so a marker that starts later is never found.
        headerSize = 64;
    }

    /**
     * Names matching the .gif check return true without opening the file. Names matching neither
     * check return false. An open or read failure is printed, and the result found so far is
     * returned.
     */
    public static final boolean isAnimatedFile(String filePath) {
        La.Intrinsics.checkNotNullParameter(filePath, "filePath");
        if (kotlin.text.StringsKt.endsWith(filePath, ".gif", false)) {
            return true;
        }
        if (kotlin.text.StringsKt.endsWith(filePath, ".webp", false)) {
            boolean isAnimated = false;
            Object result;
            try {
                FileInputStream fileInputStream = new FileInputStream(filePath);
                try {
                    byte[] header = new byte[headerSize];
                    int read = fileInputStream.read(header);
                    // A read may fill fewer than 64 bytes, so the scan covers only the bytes
                    // actually read.
                    if (read != -1) {
                        // Look for the ANMF frame chunk in the header bytes
                        for (int i = 0; i < read; i++) {
                            if (header[i] == animatedMarker[0]) {
                                Byte second = ya.j_2.j(i + 1, header);
                                // A null byte ends the match, so a marker cut off at the end of
                                // the read bytes counts as not found.
                                if (second != null && second.byteValue() == animatedMarker[1]) {
                                    Byte third = ya.j_2.j(i + 2, header);
                                    if (third != null && third.byteValue() == animatedMarker[2]) {
                                        Byte fourth = ya.j_2.j(i + 3, header);
                                        if (fourth != null && fourth.byteValue() == animatedMarker[3]) {
                                            ArrayList<Character> chars = new ArrayList<>(headerSize);
                                            for (int index = 0; index < headerSize; index++) {
                                                chars.add(Character.valueOf((char) header[index]));
                                            }
                                            ya.q_2.v(chars);
                                            isAnimated = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable e) {
                    A6.r_2.g(fileInputStream, e);
                    throw e;
                }
                A6.r_2.g(fileInputStream, null);
            } catch (Throwable e) {
                result = xa.j_2.a(e);
            }
            Throwable error = xa.i_2.a(result);
            if (error != null) {
                error.printStackTrace();
            }
            return isAnimated;
        }
        return false;
    }
}

/*
 * Decides whether an image file is animated, using its path and, for WebP, its first bytes. A path
 * ending in ".gif" counts as animated without the file being opened. A path ending in ".webp" is
 * read for up to headerSize bytes, which are scanned for the four-byte animatedMarker. Every other
 * path is not animated. The marker and the header size are set once in the static initializer and
 * only read by isAnimatedFile.
 */
package zaltavik.ui;

import java.io.FileInputStream;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;

public final class AnimatedImageChecker {
    public static final byte[] animatedMarker;
    public static final int headerSize;

    static {
        byte[] bytes = "ANMF".getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        animatedMarker = bytes;
        // Only the first 64 bytes are scanned, so a marker that starts later in the file is not
        // found.
        headerSize = 64;
    }

    public static final boolean isAnimatedFile(String filePath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePath, "filePath");
        // The suffix test is case-sensitive (ignoreCase false), so "clip.GIF" falls through to the
        // final return false.
        if (kotlin.text.StringsKt.endsWith(filePath, ".gif", false)) {
            return true;
        }
        if (kotlin.text.StringsKt.endsWith(filePath, ".webp", false)) {
            boolean isAnimated = false;
            try {
                FileInputStream fileInputStream = new FileInputStream(filePath);
                try {
                    byte[] header = new byte[headerSize];
                    // One read call may fill fewer than 64 bytes, and only the reported count is
                    // used as match starts; an empty file gives -1 and leaves isAnimated false.
                    int read = fileInputStream.read(header);
                    if (read != -1) {
                        // Look for the ANMF frame chunk in the header bytes
                        for (int i = 0; i < read; i++) {
                            if (header[i] == animatedMarker[0]) {
                                // getOrNull yields null once the index passes the end of the
                                // 64-byte array, which ends the match attempt instead of throwing.
                                Byte second = ArraysKt.getOrNull(header, i + 1);
                                if (second != null && second.byteValue() == animatedMarker[1]) {
                                    Byte third = ArraysKt.getOrNull(header, i + 2);
                                    if (third != null && third.byteValue() == animatedMarker[2]) {
                                        Byte fourth = ArraysKt.getOrNull(header, i + 3);
                                        if (fourth != null && fourth.byteValue() == animatedMarker[3]) {
                                            isAnimated = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(fileInputStream, e);
                    throw e;
                }
                CloseableKt.closeFinally(fileInputStream, null);
            } catch (Throwable e) {
                // An open or read failure is only printed, and the method returns whatever
                // isAnimated held, which is false unless the marker had already been found.
                e.printStackTrace();
            }
            return isAnimated;
        }
        return false;
    }
}

/*
 * Accepts every file name except null and names ending in ".tmp", matched case-sensitively.
 */
package app.sticker.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class TempFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String filename) {
        if (filename == null) return false;
        return !filename.endsWith(".tmp");
    }
}

package cloudstore;

import java.io.File;
import java.io.FilenameFilter;

/** The finished files of a download folder: all but the ".tmp" files still being written. */
public final class TmpFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return !name.endsWith(".tmp");
    }
}

/*
 * Three unrelated static helpers: one gets the last element of an Iterable, one prunes a List from
 * the back, and one extracts a zip archive into a directory. unzipFile streams each entry through
 * one shared 8 KB buffer. It skips entries whose canonical path leaves the target directory and
 * creates parent folders before writing. Failures are logged through Logger and
 * AppUtils.recordCrash instead of being thrown.
 */
package zaltavik.ui;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.google.common.base.Predicate;
import app.collection.ListUtils;
import app.image.Logger;
public final class FileUtils2 {
    /**
     * A List goes through ListUtils.getFromEnd with 1, with no walk over its elements; an empty
     * list throws NoSuchElementException first.
     */
    public static Object getLastElement(Iterable xs){
        if (xs instanceof List){
            List<Object> xs2 = (List)xs;
            if (xs2.isEmpty()) {
                throw new NoSuchElementException();
            }else return ListUtils.getFromEnd(xs2, 1);
        }
        // Other iterables are walked to the end; for an empty one the first next() throws
        // NoSuchElementException, as the Iterator contract requires.
        Iterator<Object> it= xs.iterator();
        Object last=it.next();
        while (it.hasNext()){
            last=it.next();
        }
        return last;

    }

        /**
         * Works from the back, so each removal only shifts elements already visited. Indices above
         * end are removed when predicate matches, indices start to end - 1 are removed
         * unconditionally, and index end is kept. Example: [a,b,c,d,e] with start 1 and end 3
         * tests only e, then removes c and b, leaving [a,d] plus e if e did not match.
         */
        public static void removeMatchingInRange(List xs,Predicate predicate,int start,int end){
        for (int u = xs.size() - 1;  u > end; u--) {
            if (predicate.apply(xs.get(u))) {
                xs.remove(u);
            }
        }
        for (int i = end - 1;  i >= start; i--) {
            xs.remove(i);
        }
    }

    public static boolean unzipFile(File zipFilePath, File targetDirectory) {
        FileInputStream fis = null;
        BufferedInputStream buf = null;
        ZipInputStream zis = null;
        try {
            byte[] bytes = new byte[8192];
            fis = new FileInputStream(zipFilePath);
            buf = new BufferedInputStream(fis);
            zis = new ZipInputStream(buf);
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, entry.getName());
                // Entries resolving outside the target directory are logged and skipped
                String targetPath = targetDirectory.getCanonicalPath();
                // The trailing separator stops a sibling such as "/data/out2" from passing a
                // prefix test against "/data/out".
                if (!targetPath.endsWith(File.separator)) targetPath += File.separator;
                // A separator is added to the entry path too, so an entry that resolves to the
                // target directory itself still passes. Example: with target "/data/out", the
                // entry "../x" resolves to "/data/x/", which lacks the prefix "/data/out/" and is
                // skipped.
                if(!(file.getCanonicalPath() + File.separator).startsWith(targetPath)) {
                    Logger.log("unZipFile", "targetDirectory.getAbsolutePath = " + targetDirectory.getAbsolutePath() + "/" + entry.getName());
                    Logger.log("unZipFile", "targetDirectory.getCanonicalPath = " + targetDirectory.getCanonicalPath());
                    Logger.log("unZipFile", "file.getCanonicalPath = " + file.getCanonicalPath());
                    Logger.log("unZipFile", "file.getAbsolutePath = " + file.getAbsolutePath());
                    continue;
                }
                // A directory entry creates itself and a file entry creates its parent, which
                // covers archives that list no separate directory entries.
                final File fileDir = entry.isDirectory() ? file : file.getParentFile();
                if (!fileDir.isDirectory() && !fileDir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + fileDir.getAbsolutePath());
                }
                if (entry.isDirectory()) {
                    continue;
                }
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    int count;
                    while ((count = zis.read(bytes)) != -1) {
                        fos.write(bytes, 0, count);
                    }
                } catch (IOException e) {
                    Logger.log("unZipFile", "write exception: " + e.getMessage());
                    AppUtils.recordCrash(e);
                    e.printStackTrace();
                } finally {
                    fos.close();
                }
            }
            // Reached once getNextEntry returns null, that is, after every entry was either
            // written or skipped.
            return true;
        } catch (IOException e) {
            Logger.log("unZipFile", "unZipFile: " + e.getMessage());
            AppUtils.recordCrash(e);
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (buf != null) {
                    buf.close();
                }
                if (zis != null) {
                    zis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only when an IOException from opening, listing or creating a directory was
        // caught above.
        return false;
    }
}

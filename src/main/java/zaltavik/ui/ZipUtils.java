/*
 * Packs a file or folder tree into a zip and unpacks it again. Each file whose name is not in
 * encryptedFiles gets the same XOR on its first byte both ways, so unzip restores what zip
 * changed. zip starts the recursion in addToZip, passing the parent folder as the prefix and the
 * item's name as the entry path. unzip rebuilds paths under a target folder and refuses entries
 * that resolve outside it. listZipEntries reads entry names without extracting any data.
 */
package zaltavik.ui;

import debug.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    // Files stored as-is; every other file has its first byte XOR-ed with 0x10.
    public static final List<String> encryptedFiles = Arrays.asList("custom.pack", "store.id");

    /**
     * Returns, in archive order, File objects built from the raw names of the non-directory
     * entries.
     */
    public static ArrayList listZipEntries(String filePath) throws IOException {
        ArrayList arrayList = new ArrayList();
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(filePath));
        try {
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry == null) break;
            String name = nextEntry.getName();
            File file = new File(name);
            file.getCanonicalPath();
            if (!nextEntry.isDirectory())
                arrayList.add(file);
            else
                new File(name.substring(0, name.length() - 1));
        }
        } finally {
            // The finally block closes the stream even when reading throws.
            zipInputStream.close();
        }
        return arrayList;
    }

    /**
     * Every failure, checked or not, is rethrown through sneakyThrow, so callers see the original
     * exception even though none is declared.
     */
    public static void unzip(String zipPath, String targetPath)  {
        try {
            DebugLog.log("zipFileString = " + zipPath);
            DebugLog.log("outPathString = " + targetPath);
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
            try {
            // The canonical target path is the reference for the containment check. Canonicalising
            // each entry resolves .. segments, so an entry such as ../a.png under /t resolves
            // beside /t and is refused.
            String basePath = new File(targetPath + File.separator).getCanonicalPath();
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                String name = nextEntry.getName();
                File file = new File(targetPath + File.separator + name);
                if (!isInside(basePath, file.getCanonicalPath())) {
                    zipInputStream.close();
                    throw new IOException("Zip entry outside target folder: " + name);
                }
                if (nextEntry.isDirectory()) {
                    // Directory entry names end with a slash, which is cut off before mkdirs. For
                    // example, img/ becomes img.
                    String substring = name.substring(0, name.length() - 1);
                    new File(targetPath + File.separator + substring).mkdirs();
                } else {
                    DebugLog.log(targetPath + File.separator + name);
                    if (!file.exists()) {
                        DebugLog.log("Create the file:" + targetPath + File.separator + name);
                        // Parent folders are created here because a file entry can come before its
                        // directory entry, or without one.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                    // contains also works as a done flag. It starts true for listed names. For
                    // other names it is set after the XOR on the first read, so only byte 0 of the
                    // file changes; for example, a first byte 0x89 is written as 0x99.
                    boolean contains = encryptedFiles.contains(file.getName());
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = zipInputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        if (!contains) {
                            bArr[0] ^= 16;
                            contains = true;
                        }
                        fileOutputStream.write(bArr, 0, read);
                        fileOutputStream.flush();
                    }
                    } finally {
                        fileOutputStream.close();
                    }
                }
            }
            } finally {
                zipInputStream.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * sharedPrefPath is joined to the entry name directly, so it must end with a separator; zip
     * supplies one.
     */
    public static void addToZip(String sharedPrefPath, String zipEntryName, ZipOutputStream zipOutputStream) throws IOException {


        File file = new File(sharedPrefPath + zipEntryName);
        // A regular file becomes a single entry. Anything else is treated as a directory and its
        // children are listed.
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(zipEntryName);
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
            zipOutputStream.putNextEntry(zipEntry);

            boolean isPrefFile = encryptedFiles.contains(file.getName()); // listed files skip the first-byte XOR
            byte[] data = new byte[4096];
            int read;
            while ((read = fileInputStream.read(data)) != -1) {
                if (!isPrefFile) {
                    data[0] ^= (byte) 0x10;  // Modify the first byte of data
                    isPrefFile = true;
                }
                zipOutputStream.write(data, 0, read);
            }

            zipOutputStream.closeEntry();
            } finally {
                fileInputStream.close();
            }
            return;
        }
        String[] list = file.list();
        // An empty directory still gets an entry whose name ends with a separator, so unzip
        // recreates it. Non-empty directories are implied by their files' paths.
        if (list.length <= 0) {
            ZipEntry zipEntry2 = new ZipEntry(zipEntryName + File.separator);
            zipOutputStream.putNextEntry(zipEntry2);
            zipOutputStream.closeEntry();
        }
        for (String str : list) {
            // Children recurse with the same base path and a longer entry name. For example, base
            // /d/ with name pack and child a.png gives the entry pack/a.png, read from
            // /d/pack/a.png.
            addToZip(sharedPrefPath, zipEntryName + File.separator + str, zipOutputStream);
        }
    }

    public static void zip(String originalFilePath, String zipFilePath) throws IOException {

        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFilePath));
        File file = new File(originalFilePath);
        // For example, zip(/d/pack, /d/pack.zip) calls addToZip(/d/, pack, ...), so every entry
        // name starts with pack.
        addToZip(file.getParent() + File.separator, file.getName(), zipOutputStream);
        // finish writes the zip's central directory, and close then releases the file.
        zipOutputStream.finish();
        zipOutputStream.close();

    }

    private static boolean isInside(String basePath, String canonicalPath) {
        if (canonicalPath.equals(basePath)) {
            return true;
        }
        // Comparing against basePath plus a separator stops a sibling such as /t2 from counting as
        // inside /t.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return canonicalPath.startsWith(prefix);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged.
        // The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

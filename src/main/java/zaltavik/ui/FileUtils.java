package zaltavik.ui;

import android.net.Uri;
import android.text.TextUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class FileUtils {
    // Returns -1 when the target file cannot be created, otherwise 1 (also when the copy itself failed)
    public static int copyFile(File file, String path) {
        // An existing target is reused, and FileOutputStream truncates it before the copy writes
        // into it.
        File file2 = new File(path);
        if (!file2.exists()) {
            try {
                if (!file2.createNewFile()) {
                    return -1;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        }

        FileChannel outChannel = null;
        try {
            // If the source cannot be opened, the exception reaches the outer catch and the method
            // still returns 1.
            FileChannel channel = new FileInputStream(file).getChannel();
            try {

                outChannel = new FileOutputStream(file2).getChannel();
                // The copy is done in one call from offset 0 for the source's full size, and the
                // byte count it returns is not used.
                channel.transferTo(0L, channel.size(), outChannel);

            } catch (IOException e2) {
                e2.printStackTrace();
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }

                if (outChannel == null) {
                    return 1;
                }
                try {
                    outChannel.close();
                    return 1;
                } catch (IOException e4) {
                    e4.printStackTrace();
                    return 1;
                }

            } catch (Throwable th) {
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
                if (outChannel != null) {
                    try {
                        outChannel.close();
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                }
                throw th;
            }
            // On the normal path both channels are closed and 1 is returned.
            try {
                channel.close();
            } catch (IOException e8) {
                e8.printStackTrace();
            }
            if (outChannel != null) {
                try {
                    outChannel.close();
                } catch (IOException e9) {
                    e9.printStackTrace();
                }
            }
            return 1;
        } catch (IOException e7) {
            e7.printStackTrace();
            return 1;
        }
    }

    public static String createTimestampedPath(String directory, String extension) {
        // The directory is joined with no separator added, so it has to end with one. The stamp
        // goes down to milliseconds, which means two calls in the same millisecond produce the
        // same path.
        return directory + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date()) + extension;

    }

    public static void deleteRecursively(String path) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            // listFiles returns null on an I/O error, and this check guards that case.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        deleteRecursively(f.getPath());
                    } else {
                        f.delete();
                    }
                }
            }
            // Children are deleted before their parent because File.delete fails on a non-empty
            // directory; delete results are ignored.
            file.delete();
        }
    }

    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // Content URIs are deleted through the content resolver, and every other string is
            // treated as a file path.
            if (isContentUri(path)) {
                StickerApplication.getAppContext().getContentResolver().delete(Uri.parse(path), null, null);
                return;
            }
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Uri toUri(String str) {
        if (str == null) {
            return null;
        }
        if (!str.startsWith("android.resource") && !isContentUri(str) && !isFileUri(str)) {
            return Uri.fromFile(new File(str));
        }
        return Uri.parse(str);

    }

    public static String uriToPath(Uri uri) {
        if (uri == null) {
            return "";
        }
        // Absolute paths and content URIs are returned as their string form; otherwise the decoded
        // path part is returned, so a %20 in the path comes back as a space.
        return (uri.toString().startsWith("/") || uri.toString().startsWith("content://")) ? uri.toString() : Uri.decode(uri.getEncodedPath());
    }

    public static void collectFiles(String path, ArrayList<File> list) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            // The walk recurses into subdirectories depth first and adds only non-directory
            // entries, in listing order.
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    collectFiles(f.getPath(), list);
                } else {
                    list.add(f);
                }
            }
        }
    }

    public static boolean isContentUri(String str) {
        return str != null && str.startsWith("content://");
    }

    public static boolean fileExists(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Asset and resource references are reported as existing without any check.
        if (str.startsWith("file:///android_asset/")) {
            return true;
        }
        if (str.startsWith("android.resource")) {
            return true;
        }
        if (isContentUri(str)) {
            try {
                // Opening a read descriptor shows that the content URI resolves. Only
                // FileNotFoundException counts as missing; any other I/O error counts as present.
                StickerApplication.getAppContext().getContentResolver().openFileDescriptor(Uri.parse(str), "r").close();
                return true;
            } catch (FileNotFoundException unused) {
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }
        } else if (isFileUri(str)) {
            str = TextUtils.isEmpty(str) ? "" : uriToPath(Uri.parse(str));
        }
        return new File(str).exists();
    }

    public static boolean isFileUri(String str) {
        return (str == null || str.isEmpty() || isContentUri(str) || !str.startsWith("file://")) ? false : true;
    }

    public static void ensureDirectory(String str) {
        try {
            File file = new File(str);
            // A regular file at the path is deleted first so that mkdirs can create a directory in
            // its place, along with any missing parents.
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Writes a bitmap as PNG either through a content URI or to a file path and reports success as a
 * boolean. saveBitmap picks the route from its flag and delegates the file route to
 * saveBitmapToFile, which also accepts other formats. I/O failures are printed and turned into
 * false.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapSaver {
    /**
     * str is parsed as a URI when toContentUri is true and is used as a file path otherwise.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String str, boolean toContentUri) {
        if (toContentUri) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            Uri uri = Uri.parse(str);
            boolean saved = false;
            if (!(uri == null || bitmap == null)) {
                try {
                    OutputStream openOutputStream = context.getContentResolver().openOutputStream(uri);
                    // For PNG the quality argument is ignored, since the format is lossless.
                    boolean compress = bitmap.compress(compressFormat, 100, openOutputStream);
                    openOutputStream.close();
                    if (compress) {
                        saved = true;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return saved;
        }
        return saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, str);
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, Bitmap.CompressFormat compressFormat, String str) {
        if (str == null || bitmap == null) {
            return false;
        }
        File file = new File(str);
        // An existing file is removed before writing, so it is gone even if the write then fails.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            boolean compress = bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.close();
            // A false from compress, like any I/O exception, yields false.
            if (!compress) {
                return false;
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

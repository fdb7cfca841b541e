/*
 * Creates MediaStore entries for new camera photos, videos and sticker images. Each entry is named
 * by FileUtils.createTimestampedPath with a prefix and an extension, and placed under a fixed
 * relative folder. The file also builds timestamped paths for stickers that are written straight
 * to disk. The insert methods return the content URI from the resolver, which callers then write
 * into. That URI can be null when the insert fails.
 */
package zaltavik.ui;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;


import java.io.File;
import java.io.OutputStream;

public final class StickerMediaStore {


    public static Uri insertCameraImage(Context componentActivity) {

        ContentValues contentValues = new ContentValues();
        // Only the display name carries the timestamp. The folder comes from RELATIVE_PATH, so the
        // photo lands under DCIM/Camera on shared storage.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, FileUtils.createTimestampedPath("IMG_", ".jpg"));
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        return componentActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }



    public static Uri insertVideo(Context componentActivity) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, FileUtils.createTimestampedPath("VIDEO_", ".mp4"));
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // Videos go into their own Movies subfolder rather than sitting with the camera photos.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/Own Sticker");
        return componentActivity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
    }



    public static String createStickerPath(String parent) {

        File file = new File(parent);
        // Missing parent folders are created before the path is built.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The slash is added here, so parent should not end with one. For example, parent /x gives
        // a path that starts with /x/OwnSticker_ and ends in .png, with FileUtils supplying the
        // part in between.
        String timestampedPath = FileUtils.createTimestampedPath(parent + "/OwnSticker_", ".png");
        return timestampedPath;
    }



    public static Uri saveStickerImage(Context context) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, FileUtils.createTimestampedPath("OwnSticker_", ".png"));
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,"Pictures/Own Sticker");
        // When the insert fails, img is null, no stream is opened, and null is returned.
        Uri img = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            if (img != null) {
                // open and close once so the entry is backed by a file
                OutputStream outstream = context.getContentResolver().openOutputStream(img);
                // openOutputStream can return null, hence the check. Nothing is written here, so
                // the entry holds an empty file until the caller writes the image.
                if (outstream != null) {
                    outstream.flush();
                    outstream.close();

                }
            }
        } catch (Exception arg) {
            // A failure to open or close the stream is only printed, and the URI is still
            // returned.
            arg.printStackTrace();
        }
        return img;
    }

}

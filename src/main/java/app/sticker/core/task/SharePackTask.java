/*
 * Zips a pack's files in the background. onPreExecute reports the start, doInBackground writes
 * each file of the pack's folder into the share file, and onPostExecute passes the path, or null,
 * to the listener. Only packs[0] is used.
 */
package app.sticker.core.task;

import android.content.Context;
import android.os.AsyncTask;

import app.model.StickerPack;
import zaltavik.ui.StickerPackUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the pack's folder into the share file (a zip) and hands on its path, or null when it could
 * not be written.
 */
public class SharePackTask extends AsyncTask<StickerPack, Void, String> {
    private final SharePackListener listener;

    public SharePackTask(SharePackListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onSharePackStart();
    }

    @Override
    protected String doInBackground(StickerPack... packs) {
        Context context = listener.getContext();
        // listFiles returns null when the folder is missing or cannot be listed; that case ends
        // the task before the share file is opened.
        File[] files = new File(StickerPackUtil.getStickerDirectory(context, packs[0].identifier)).listFiles();
        String path = StickerPackUtil.getSharePackFile(context);
        if (files == null) {
            return null;
        }
        byte[] buffer = new byte[8192];
        // The share file is overwritten on each run; try-with-resources closes the zip, which
        // finishes the archive.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(path))) {
            for (File file : files) {
                // Entry names are bare file names with no folder prefix.
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    // read returns -1 at the end of the file; until then the file is copied in 8
                    // KB chunks.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        zip.write(buffer, 0, n);
                    }
                }
                zip.closeEntry();
            }
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String message) {
        listener.onPackShared(message);
    }
}

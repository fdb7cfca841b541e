/*
 * Imports a sticker archive chosen by URI that must contain an entry ending in .id. After loading
 * config and calling the signature verifier, doInBackground copies the URI into a file and lists
 * its entries. A missing .id entry gives code -1, and an id file findPackByIdFile already knows
 * gives code 2. Otherwise the archive is extracted into a fresh directory and its .webp files
 * become a new pack with a time-based identifier. That pack is cached and returned with code 1.
 * onPostExecute passes the result to the weakly held callback on the main thread.
 */
package app.stickers.tasks;

import config.ConfigLoader;
import integrity.SignatureVerifier;
import debug.DebugLog;
import app.model.IndexedPack;
import app.model.Sticker;
import app.model.StickerPack;
import zaltavik.ui.FileUtils;
import zaltavik.ui.StickerPackUtil;
import zaltavik.ui.ZipUtils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ZipImportTask extends AsyncTask<Uri, Void, IndexedPack>
{
    /**
     * Held weakly; a collected callback skips all work and gives code -1.
     */
    public WeakReference<ImportCallback> listener;

    @Override
    public final IndexedPack doInBackground(Uri... uris)
    {
        // Only the first URI is used; executing with none throws here, outside the try.
        Uri uri = uris[0];
        ImportCallback callbackList = listener.get();
        if (callbackList != null)
        {
            Context ctx = callbackList.getContext();
            // Both run before any file work, and the task does not inspect their outcome.
            ConfigLoader.load(ctx);
            SignatureVerifier.verifySignature(ctx);
            FileOutputStream fos = null;
            InputStream inputStream = null;
            try
            {
                // Whatever the name, this is the file the archive is copied into; it is recreated
                // empty on each run.
                File unzipDir = new File(StickerPackUtil.getUnzipDirectory(callbackList.getContext()));
                if (unzipDir.exists()) unzipDir.delete();
                unzipDir.createNewFile();
                inputStream = callbackList.getContext().getContentResolver().openInputStream(uri);
                fos = new FileOutputStream(unzipDir);
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies in 1 KB chunks until read returns -1.
                while ((len = inputStream.read(buffer)) != -1)
                {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                inputStream.close();
                fos.close();

                // A zero-byte copy skips the import and falls through to code -1.
                if (unzipDir.length() > 0)
                {
                    List<File> list = ZipUtils.listZipEntries(unzipDir.getPath());
                    String idFile = null;
                    // With no break, the last entry ending in .id, in list order, is the one used.
                    for (File file : list)
                    {
                        if (file.getName().endsWith(".id"))
                        {
                            idFile = file.getName();
                        }
                    }
                    if (idFile != null)
                    {
                        // Non-null means an installed pack already holds this id file; that case
                        // returns code 2 without extracting.
                        String existingIdentifier = StickerPackUtil.findPackByIdFile(callbackList.getContext(), idFile);
                        if (existingIdentifier == null)
                        {
                            // Cleared before unzipping, so only this archive's files are
                            // collected.
                            FileUtils.deleteRecursively(StickerPackUtil.getStickerPackDirectory(callbackList.getContext()));
                            ZipUtils.unzip(unzipDir.getPath(), StickerPackUtil.getStickerPackDirectory(callbackList.getContext()));
                            ArrayList<File> files = new ArrayList<>();
                            FileUtils.collectFiles(StickerPackUtil.getStickerPackDirectory(callbackList.getContext()), files);

                            // The identifier is the current epoch time in seconds: ten digits, as
                            // every pack's id has.
                            String identifier = String.valueOf(System.currentTimeMillis() / 1000);
                            // The name is a string resource with ".zip" removed.
                            String name = callbackList.getContext().getString(2131952126).replace(".zip", "");
                            StickerPack stickerPack = new StickerPack(identifier, name, false, true, null);
                            File stickersDirectory = new File(StickerPackUtil.getStickerDirectory(callbackList.getContext()));
                            if (!stickersDirectory.exists()) stickersDirectory.mkdir();
                            File stickerPackDirectory = new File(StickerPackUtil.getStickerDirectory(callbackList.getContext(), stickerPack.identifier));
                            // mkdir creates a single level, so the parent directory is made first.
                            if (!stickerPackDirectory.exists()) stickerPackDirectory.mkdir();
                            ArrayList<Sticker> stickers = new ArrayList<>();
                            for (File file : files)
                            {
                                // Every extracted file is copied by its bare name, not only
                                // stickers.
                                FileUtils.copyFile(file, stickerPackDirectory.getPath() + "/" + file.getName());
                                String fileName = file.getName();
                                // Only .webp files become stickers; with no padding step, an
                                // archive without any yields an empty sticker list.
                                if (fileName.endsWith(".webp"))
                                {
                                    Sticker item = new Sticker(true, identifier, file.getName());
                                    stickers.add(item);
                                }
                            }
                            // Sorted by Sticker's natural order before the pack is stored.
                            Collections.sort(stickers);
                            stickerPack.stickers = stickers;
                            // Updates the pack cache; code 1 marks a newly created pack.
                            StickerPackUtil.updatePackCache(callbackList.getContext(), stickerPack);
                            return new IndexedPack(1, stickerPack);
                        }
                        else
                        {
                            // Already imported: the pack that holds the archive's id file opens.
                            return new IndexedPack(2, new StickerPack(existingIdentifier, "", false, true, null));
                        }
                    }
                    else
                    {
                        // No .id entry: rejected with code -1 before extraction.
                        return new IndexedPack(-1, null);
                    }
                }
            }
            catch (Exception ex)
            {
                // Failure path: closes whichever streams were opened, logs and swallows close
                // errors, then falls through to code -1.
                try
                {
                    if (inputStream != null) inputStream.close();
                    if (fos != null) fos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    DebugLog.log("Exception " + e.toString());
                }

                ex.printStackTrace();
                DebugLog.log("Exception " + ex.toString());
            }
        }
        // Reached on a collected callback, an empty copy or any caught exception.
        return new IndexedPack(-1, null);
    }

    @Override
    public final void onPostExecute(IndexedPack result)
    {
        // Main thread; the result is dropped if the callback was collected.
        ImportCallback callbackList = listener.get();
        if (callbackList != null)
        {
            callbackList.onImportResult(result);
        }
    }

    @Override
    public final void onPreExecute()
    {
        // Reads the callback but does nothing with it.
        ImportCallback callbackList = listener.get();
    }
}

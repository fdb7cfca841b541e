/*
 * Imports a sticker archive chosen by URI that must contain an entry ending in .id. After loading
 * the license data and applying the saved language, doInBackground copies the URI into a file and
 * lists its entries. It returns code -1 when no .id entry exists, and code 2 when findPackByIdFile
 * already knows the id file. Otherwise it extracts the archive, where an archive holding only
 * store.id, or a custom.pack naming an installed pack, also gives code 2. Any other archive
 * becomes a new pack with a time-based identifier and its .webp stickers, cached and returned with
 * code 1. Failures give code -1 with a null pack.
 */
package app.stickers.tasks;

import app.content.ContentDecoder;
import storage.FileStreamWriter;
import license.LicenseVerifier;
import zaltavik.ui.LanguageHelper;
import debug.DebugLog;
import app.ui.base.StickerPackManager;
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

import org.json.JSONObject;

public final class StickerPackImportTask extends AsyncTask<Uri, Void, IndexedPack>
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
            // Both run once per task, before any file work.
            LicenseVerifier.load(ctx);
            LanguageHelper.applyLanguage(LanguageHelper.getSavedLanguage(), ctx);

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

                // A zero-byte copy skips everything and ends with code -1.
                if (unzipDir.length() > 0)
                {
                    // Entries are listed from the copied file without extracting them.
                    List<File> list = ZipUtils.listZipEntries(unzipDir.getPath());
                    String idFile = null;
                    // The first entry ending in .id wins because of the break.
                    for (File file : list)
                    {
                        if (file.getName().endsWith(".id"))
                        {
                            idFile = file.getName();
                            break;
                        }
                    }
                    if (idFile != null)
                    {
                        // Non-null means an installed pack already holds this id file, handled by
                        // the else branch with code 2 and no extraction.
                        String existingIdentifier = StickerPackUtil.findPackByIdFile(callbackList.getContext(), idFile);
                        if (existingIdentifier == null)
                        {
                            // Cleared before unzipping, so only this archive's files are
                            // collected.
                            FileUtils.deleteRecursively(StickerPackUtil.getStickerPackDirectory(callbackList.getContext()));
                            ZipUtils.unzip(unzipDir.getPath(), StickerPackUtil.getStickerPackDirectory(callbackList.getContext()));
                            ArrayList<File> files = new ArrayList<>();
                            FileUtils.collectFiles(StickerPackUtil.getStickerPackDirectory(callbackList.getContext()), files);

                            // a pack holding only a store.id file refers to the pack id stored in it
                            String fileName = files.get(0).getName();
                            // If nothing was extracted, files.get(0) just above throws, and the
                            // catch leads to code -1.
                            if (files.size() == 1 && fileName.equals("store.id"))
                            {
                                File stickerPackManifest = files.get(0);
                                String content = FileStreamWriter.readText(stickerPackManifest);
                                // Content is decoded only when the file name is in
                                // ZipUtils.encryptedFiles, with the name passed to the decoder.
                                if (ZipUtils.encryptedFiles.contains(fileName))
                                        content = ContentDecoder.decode(content, stickerPackManifest.getName());
                                JSONObject data = new JSONObject(content);
                                // A missing "id" key throws JSONException and ends in code -1;
                                // otherwise the pack is marked loaded and reported as existing.
                                StickerPack stickerPack = new StickerPack(data.getString("id"), "", false, true, null);
                                stickerPack.isLoaded = true;
                                return new IndexedPack(2, stickerPack);
                            }

                            long now = System.currentTimeMillis();

                            // Milliseconds divided by 1000 give whole seconds, so 1234567890123
                            // becomes "1234567890".
                            String identifier = String.valueOf(now / 1000);
                            // Removing ".osm" leaves "Sticker Pack", the name used unless
                            // custom.pack supplies one.
                            String name = "Sticker Pack.osm".replace(".osm", "");

                            // a custom.pack file gives the pack name; a pack whose id is already installed is reported as existing
                            for (File file : files)
                            {
                                // Only the first custom.pack is read, because of the break after
                                // it.
                                if (file.getName().equals("custom.pack"))
                                {
                                    String content = FileStreamWriter.readText(file);
                                    if (ZipUtils.encryptedFiles.contains(file.getName()))
                                            content = ContentDecoder.decode(content, file.getName());
                                    JSONObject data = new JSONObject(content);
                                    String packIdentifier = data.getString("id");
                                    // The name read here is kept for the new pack even when its id
                                    // is not installed.
                                    name = data.getString("name");

                                    // The return value is unused; the installed packs are read
                                    // from the static StickerPackManager.stickerPacks field.
                                    StickerPackManager.getInstance(callbackList.getContext());
                                    List<StickerPack> packs = StickerPackManager.stickerPacks;
                                    for (StickerPack pack : packs)
                                    {
                                        if (pack.identifier.equals(packIdentifier))
                                        {
                                            // A matching installed id returns code 2 at once,
                                            // before any file is copied.
                                            StickerPack stickerPack = new StickerPack(packIdentifier, name, false, true, null);
                                            return new IndexedPack(2, stickerPack);
                                        }
                                    }
                                    break;
                                }
                            }

                            // The new pack takes the time-based identifier, not the id from
                            // custom.pack.
                            StickerPack stickerPack = new StickerPack(identifier, name, false, true, null);
                            File stickersDirectory = new File(StickerPackUtil.getStickerDirectory(callbackList.getContext()));
                            if (!stickersDirectory.exists()) stickersDirectory.mkdir();
                            File stickerPackDirectory = new File(StickerPackUtil.getStickerDirectory(callbackList.getContext(), stickerPack.identifier));
                            // mkdir creates a single level, so the parent directory is made first.
                            if (!stickerPackDirectory.exists()) stickerPackDirectory.mkdir();
                            ArrayList<Sticker> stickers = new ArrayList<>();
                            for (File file : files)
                            {
                                // Every extracted file is copied by its bare name into the pack
                                // directory, not only stickers.
                                FileUtils.copyFile(file, stickerPackDirectory.getPath() + "/" + file.getName());
                                fileName = file.getName();
                                // Only .webp files become stickers, each keeping the identifier
                                // and its file name.
                                if (fileName.endsWith(".webp"))
                                {
                                    Sticker item = new Sticker(true, identifier, file.getName());
                                    stickers.add(item);
                                }
                            }
                            // One extra sticker built from the id file name is added when fewer
                            // than three exist: 0 webp files give 1 sticker, 2 give 3.
                            if (stickers.size() < 3) stickers.add(new Sticker(true, idFile));
                            // Sorting uses Sticker's natural order, so the first sticker below is
                            // the lowest in that order.
                            Collections.sort(stickers);
                            stickerPack.stickers = stickers;
                            // The pack is marked animated when that first sticker's file name
                            // starts with "Anim_".
                            if (stickers.size() > 0 && stickers.get(0).fileName.startsWith("Anim_")) stickerPack.isAnimated = true;

                            // Updates the pack cache; code 1 marks a newly created pack.
                            StickerPackUtil.updatePackCache(callbackList.getContext(), stickerPack);
                            return new IndexedPack(1, stickerPack);
                        }
                        else
                        {
                            // Known id file: the existing pack's identifier is returned with code
                            // 2, and nothing is extracted.
                            StickerPack stickerPack = new StickerPack(existingIdentifier, "", false, true, null);
                            return new IndexedPack(2, stickerPack);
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

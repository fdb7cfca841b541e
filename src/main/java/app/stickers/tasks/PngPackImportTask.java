/*
 * Imports a zip, chosen by URI, as a sticker pack made of its PNG files. doInBackground first
 * checks a slice of the app signature and halts on a mismatch, then loads native ads. It copies
 * the URI's bytes into a file, clears and refills the extraction directory, and builds a pack
 * whose stickers point at the extracted .png paths. The pack is saved and returned with code 1; an
 * empty copy, a lost callback or any exception gives code -1 with a null pack. onPostExecute
 * passes the result to the weakly held callback on the main thread.
 */
package app.stickers.tasks;

import app.nativead.NativeAdLoader;
import debug.DebugLog;
import app.model.IndexedPack;
import app.model.Sticker;
import app.model.StickerPack;
import integrity.SignatureVerifier;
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
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public final class PngPackImportTask extends AsyncTask<Uri, Void, IndexedPack>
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
            // compare a slice of the app signature with the expected value, either a random prefix or all of it
            try
            {
                // The slice 1799 to 1830 is 31 characters, the length of the expected literal.
                String signature = SignatureVerifier.getSignature(ctx).substring(1799, 1830);
                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] actual = signature.getBytes(charset);
                byte[] expected = "b050003820201000c714b11354f4653".getBytes(charset);
                if (System.currentTimeMillis() % 2 == 0L)
                {
                    // actual.length / 2 is 15 for this slice, the bound passed to nextInt, so this
                    // path checks a prefix of at most half the slice.
                    int limit = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                    int index = 0;
                    int result;
                    while (true)
                    {
                        if (index > limit)
                        {
                            result = 134217728;
                            break;
                        }
                        if (actual[index] != expected[index])
                        {
                            result = 16;
                            break;
                        }
                        index++;
                    }
                    // 134217728 equals 0x8000000, so the XOR is 0 only when the loop ended by
                    // passing limit with every byte equal.
                    if ((result ^ 0x8000000) != 0)
                    {
                        SignatureVerifier.haltJvm();
                        // This throw is caught by the handler below, which halts again and throws
                        // outside the try.
                        throw null;
                    }
                }
                else if (!Arrays.equals(expected, actual))
                {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                SignatureVerifier.haltJvm();
                throw null;
            }
            // Runs only after the check passes and before any file work.
            NativeAdLoader.load(ctx);

            FileOutputStream fos = null;
            InputStream inputStream = null;
            try
            {
                // Whatever the name, this path is a file that receives the copied archive;
                // deleting and recreating it starts every import from an empty file.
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
                    // The extraction directory is cleared first, so files from an earlier import
                    // do not join this pack.
                    FileUtils.deleteRecursively(StickerPackUtil.getStickerPackDirectory(callbackList.getContext()));
                    ZipUtils.unzip(unzipDir.getPath(), StickerPackUtil.getStickerPackDirectory(callbackList.getContext()));
                    ArrayList<File> files = new ArrayList<>();
                    FileUtils.collectFiles(StickerPackUtil.getStickerPackDirectory(callbackList.getContext()), files);

                    // The identifier is empty and the name is a string resource with ".zip"
                    // removed.
                    StickerPack stickerPack = new StickerPack("", callbackList.getContext().getString(2131952126).replace(".zip", ""), false, false, null);
                    File stickersDirectory = new File(StickerPackUtil.getStickerDirectory(callbackList.getContext()));
                    // mkdir creates a single level, so the parent sticker directory is made before
                    // the pack's own directory.
                    if (!stickersDirectory.exists()) stickersDirectory.mkdir();
                    File stickerPackDirectory = new File(StickerPackUtil.getStickerDirectory(callbackList.getContext(), stickerPack.identifier));
                    if (!stickerPackDirectory.exists()) stickerPackDirectory.mkdir();
                    ArrayList<Sticker> stickers = new ArrayList<>();
                    for (File file : files)
                    {
                        // Only names ending in .png become stickers, and each keeps its path
                        // inside the extraction directory; nothing is copied into the pack
                        // directory.
                        if (file.getName().endsWith(".png"))
                        {
                            Sticker item = new Sticker(false, "", file.getPath());
                            stickers.add(item);
                        }
                    }
                    stickerPack.stickers = stickers;
                    // Saved with saveStickerPack; code 1 marks a new pack.
                    StickerPackUtil.saveStickerPack(callbackList.getContext(), stickerPack);
                    return new IndexedPack(1, stickerPack);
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

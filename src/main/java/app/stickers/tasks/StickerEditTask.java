/*
 * Replaces one sticker in a pack with an image at a new path, in the background. After two
 * certificate-slice checks pass, doInBackground adds a new Sticker for imagePath and writes it
 * through StickerPackUtil.addStickers. It then deletes the old sticker's files, removes it from
 * the list, and tops the pack up when fewer than three stickers remain. The pack passed to execute
 * is returned on every path and reaches onEditComplete on the UI thread. Callers set callbackRef,
 * sticker and imagePath before execute.
 */
package app.stickers.tasks;

import integrity.SignatureVerifier;
import app.image.Logger;
import app.model.Sticker;
import app.model.StickerPack;

import zaltavik.ui.StickerPackUtil;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public final class StickerEditTask extends AsyncTask<StickerPack, Void, StickerPack> {
    /**
     * Weak. When it no longer resolves, the background step returns the pack untouched.
     */
    public WeakReference<StickerEditCallback> callbackRef;
    /**
     * The sticker being replaced; it is removed from the pack's list through List.remove.
     */
    public Sticker sticker;
    /**
     * Path of the replacement image; an empty value skips the edit.
     */
    public String imagePath;
    
    @Override
    public final StickerPack doInBackground(StickerPack... packs) {
        // Only the first pack passed to execute is used.
        StickerPack stickerPack = packs[0];
        StickerEditCallback callback = callbackRef.get();
        if (callback != null) {
            Context context = callback.getContext();
            // Compare a slice of the signing certificate with the expected value:
            // either a random-length prefix or the whole slice
            try {
                // Same prefix-or-whole comparison as MediaLoadTask, applied to a different
                // 31-character slice.
                String signature = SignatureVerifier.getSignature(context).substring(616, 647);
                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] actual = signature.getBytes(charset);
                byte[] expected = "04031307416e64726f6964308202223".getBytes(charset);
                if (System.currentTimeMillis() % 2 == 0L) {
                    int last = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                    int index = 0;
                    int result;
                    while (true) {
                        if (index > last) {
                            result = 134217728;
                            break;
                        }
                        if (actual[index] != expected[index]) {
                            result = 16;
                            break;
                        }
                        index++;
                    }
                    // The XOR is zero only when the loop ended with the match value 134217728.
                    if ((result ^ 0x8000000) != 0) {
                        SignatureVerifier.haltJvm();
                        throw null;
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SignatureVerifier.haltJvm();
                throw null;
            }
            // A second slice at a later offset must also match. Either failure halts before any
            // file is touched.
            try {
                String signature = SignatureVerifier.getSignature(context).substring(1485, 1516);
                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] actual = signature.getBytes(charset);
                byte[] expected = "eb20629436e52e427caa866b32830a5".getBytes(charset);
                if (System.currentTimeMillis() % 2 == 0L) {
                    int last = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                    int index = 0;
                    int result;
                    while (true) {
                        if (index > last) {
                            result = 134217728;
                            break;
                        }
                        if (actual[index] != expected[index]) {
                            result = 16;
                            break;
                        }
                        index++;
                    }
                    if ((result ^ 0x8000000) != 0) {
                        SignatureVerifier.haltJvm();
                        throw null;
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SignatureVerifier.haltJvm();
                throw null;
            }
            Context editContext = callback.getContext();
            Logger.log("StickerUtil", "editStickerFromStickerPack");
            // A missing pack, a missing old sticker or an empty imagePath each fall through to the
            // log below and return the pack unchanged.
            if (stickerPack != null) {
                Sticker oldSticker = this.sticker;
                if (oldSticker != null) {
                    String path = this.imagePath;
                    if (!TextUtils.isEmpty(path)) {
                        Sticker newSticker = new Sticker(false, stickerPack.identifier, path);
                        int number;
                        // The number is parsed only when the old sticker had a file path. For
                        // "/x/7.webp", the name "7.webp" loses ".webp" and parses to 7; a name
                        // such as "a.webp" fails and gives 0.
                        if (!TextUtils.isEmpty(oldSticker.filePath)) {
                            newSticker.filePath = path;
                            try {
                                number = Integer.parseInt(new File(path).getName().replace(".webp", ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                                number = 0;
                            }
                        } else {
                            number = 0;
                        }
                        // The new sticker joins the list before addStickers writes the pack with
                        // the parsed number, and before the old sticker is removed.
                        stickerPack.addSticker(newSticker);
                        StickerPackUtil.addStickers(number, stickerPack, editContext);
                        ArrayList<Sticker> removed = new ArrayList<>();
                        removed.add(oldSticker);
                        // Deletes the old sticker's files through StickerPackUtil; the next line
                        // drops it from the in-memory list.
                        StickerPackUtil.deleteStickers(editContext, stickerPack, removed);
                        stickerPack.stickers.remove(oldSticker);
                        // With two stickers before the edit the count stays 2 (one added, one
                        // removed), which is under 3, so addStickers runs again with 0.
                        if (stickerPack.stickers.size() < 3) {
                            StickerPackUtil.addStickers(0, stickerPack, editContext);
                        }
                        return stickerPack;
                    }
                }
            }
            // Reached only when some input above was missing; the pack goes back as it came.
            Logger.log("StickerUtil",
                    "\u7f16\u8f91\u56fe\u7247\u5931\u8d25: \u4e0d\u53ef\u6267\u884c\u5220\u9664\u91cd\u65b0\u6dfb\u52a0\u64cd\u4f5c");
        }
        // Also reached when the callback was already gone.
        return stickerPack;
    }
    
    @Override
    public final void onPostExecute(final StickerPack stickerPack) {
        StickerEditCallback callback = callbackRef.get();
        if (callback != null) {
            // Passes on whatever doInBackground returned, including null if execute got a null
            // pack.
            callback.onEditComplete(stickerPack);
        }
    }
    
    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground.
        StickerEditCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onEditStarted();
        }
    }
}

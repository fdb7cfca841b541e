/*
 * Removes a whole pack. On the UI thread, onPreExecute runs a certificate-slice check and
 * verifySignature before onRemoveStarted. doInBackground deletes the pack's files and drops the
 * pack from StickerPackManager's static packs list, and onPostExecute reports completion. There
 * are no constructor arguments, so callbackRef and stickerPack are set before execute.
 */
package app.stickers.tasks;

import integrity.SignatureVerifier;

import app.ui.base.StickerPackManager;
import app.model.StickerPack;
import zaltavik.ui.StickerPackUtil;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class StickerPackRemoveTask extends AsyncTask<Void, Void, Void> {
    /**
     * Weak; once it no longer resolves, nothing is deleted and no completion is reported.
     */
    public WeakReference<StickerPackRemoveCallback> callbackRef;
    /**
     * The pack to delete; removed from the static list by List.remove.
     */
    public StickerPack stickerPack;
    
    public StickerPackRemoveTask(){}
    
    @Override
    public final Void doInBackground(Void... voids) {
        StickerPackRemoveCallback callback = callbackRef.get();
        if (callback != null) {
            Context context = callback.getContext();
            // Files are deleted before the list entry is removed.
            StickerPackUtil.deletePackFiles(context, stickerPack);
            StickerPackManager.getInstance(context);
            // Only the in-memory static list changes here; nothing in this task calls persist.
            StickerPackManager.packs.remove(stickerPack);
        }
        return null;
    }
    
    @Override
    public final void onPostExecute(Void result) {
        StickerPackRemoveCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onRemoveComplete();
        }
    }
    
    @Override
    public final void onPreExecute() {
        StickerPackRemoveCallback callback = callbackRef.get();
        if (callback != null) {
            Context context = callback.getContext();
            // Compare a slice of the signing certificate with the expected value:
            // either a random-length prefix or the whole slice
            try {
                // The check runs in onPreExecute, so a halt here happens before any file is
                // deleted.
                String signature = SignatureVerifier.getSignature(context).substring(421, 452);
                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] actual = signature.getBytes(charset);
                byte[] expected = "4061302555331133011060355040813".getBytes(charset);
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
            // A second check, after the slice comparison passes.
            SignatureVerifier.verifySignature(context);
            callback.onRemoveStarted();
        }
    }
}

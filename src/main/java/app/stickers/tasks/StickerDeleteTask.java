/*
 * Deletes a list of stickers from one pack. onPreExecute verifies the signature on the UI thread
 * before onDeleteStarted. doInBackground hands the stickers to StickerPackUtil.deleteStickers.
 * onPostExecute then persists the manager when the pack is null or has no stickers left, reloads
 * it under the manager's lock for showPreview packs, and always reports completion.
 */
package app.stickers.tasks;

import integrity.SignatureVerifier;
import app.ui.base.StickerPackManager;
import app.model.Sticker;
import app.model.StickerPack;
import zaltavik.ui.StickerPackUtil;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class StickerDeleteTask extends AsyncTask<Void, Void, Void> {
    /**
     * Weak, so each phase checks get() and skips its callback work when the owner is gone.
     */
    public final WeakReference<StickerDeleteCallback> callbackRef;
    public final StickerPack stickerPack;
    public final List<Sticker> stickers;
    
    public StickerDeleteTask(StickerDeleteCallback callback, StickerPack stickerPack, ArrayList<Sticker> stickers) {
        callbackRef = new WeakReference<>(callback);
        this.stickerPack = stickerPack;
        this.stickers = stickers;
    }
    
    @Override
    public final Void doInBackground(Void... voids) {
        // A null pack, a null list or an empty list deletes nothing. onPostExecute still runs, and
        // with a null pack it persists and reports completion.
        if (stickerPack == null || stickers == null || stickers.size() == 0) {
            return null;
        }
        StickerDeleteCallback callback = callbackRef.get();
        // The Context comes from the callback, so nothing is deleted once the callback is
        // collected.
        if (callback != null) {
            // 执行删除
            StickerPackUtil.deleteStickers(callback.getContext(), stickerPack, stickers);
        }
        return null;
    }
    
    @Override
    public final void onPostExecute(Void result) {
        StickerDeleteCallback callback = callbackRef.get();
        if (callback != null) {
            // 删除为空，也相当与删除了分类
            int size = stickerPack != null ? stickerPack.stickers.size() : 0;
            if (stickerPack == null || size == 0) {
                // Persist runs before the reload below, the same order StickerPackUpdateTask uses.
                StickerPackManager.getInstance(callback.getContext()).persist(callback.getContext());
                // A showPreview pack left empty is dropped by a rescan. The lock matches
                // StickerPackUpdateTask's rescan.
                if (stickerPack != null && stickerPack.showPreview) {
                    StickerPackManager manager = StickerPackManager.getInstance(callback.getContext());
                    Context context = callback.getContext();
                    synchronized (manager) {
                        StickerPackManager.load(context);
                    }
                }
            }
            // Reported whether or not the pack ended up empty.
            callback.onDeleteComplete();
        }
    }
    
    @Override
    public final void onPreExecute() {
        StickerDeleteCallback callback = callbackRef.get();
        if (callback != null) {
            Context context = callback.getContext();
            // Runs on the UI thread before the background deletion starts.
            SignatureVerifier.verifySignature(context);
            SignatureVerifier.verifySignature(context);
            callback.onDeleteStarted();
        }
    }
    
}

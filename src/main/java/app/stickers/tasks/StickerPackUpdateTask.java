/*
 * doInBackground verifies the signature, applies the saved language to the callback's Context, and
 * saves the pack with StickerPackUtil. onPostExecute on the UI thread persists, reloads under the
 * manager's lock, and passes the same pack to onUpdateComplete.
 */
package app.stickers.tasks;

import zaltavik.ui.LanguageHelper;
import app.ui.base.StickerPackManager;
import app.model.StickerPack;
import integrity.SignatureVerifier;
import zaltavik.ui.StickerPackUtil;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Saves a pack in the background, then persists and rescans the manager's packs. The callback
 * is held strongly, unlike the other tasks.
 */
public final class StickerPackUpdateTask extends AsyncTask<StickerPack, Void, StickerPack> {
    /**
     * Kept strongly for the task's lifetime; the null checks cover a null passed to the
     * constructor.
     */
    public final StickerPackUpdateCallback callback;
    public StickerPackUpdateTask(StickerPackUpdateCallback callback) {
        this.callback = callback;
    }
    @Override
    public final StickerPack doInBackground(StickerPack... packs) {
        final StickerPack iconPack = packs[0];
        StickerPackUpdateCallback callback = this.callback;
        if (callback != null) {
            Context context = callback.getContext();
            SignatureVerifier.verifySignature(context);
            // The saved language is applied to the context before saveStickerPack receives it.
            LanguageHelper.applyLanguage(LanguageHelper.getSavedLanguage(), context);
            StickerPackUtil.saveStickerPack(callback.getContext(), iconPack);
        }
        // Returned unchanged when no callback was given.
        return iconPack;
    }
    @Override
    public final void onPostExecute(final StickerPack stickerPack) {
        StickerPackUpdateCallback callback = this.callback;
        if (callback != null) {
            // Persists first, then rescans the packs under the manager's monitor.
            // StickerDeleteTask takes the same lock.
            StickerPackManager.getInstance(callback.getContext()).persist(callback.getContext());
            StickerPackManager manager = StickerPackManager.getInstance(callback.getContext());
            Context context = callback.getContext();
            synchronized (manager) {
                StickerPackManager.load(context);
            }
            // Called only after the reload has finished.
            callback.onUpdateComplete(stickerPack);
        }
    }
    @Override
    public final void onPreExecute() {
        StickerPackUpdateCallback callback = this.callback;
        if (callback != null) {
            // Runs on the UI thread before doInBackground.
            callback.onUpdateStarted();
        }
    }
}

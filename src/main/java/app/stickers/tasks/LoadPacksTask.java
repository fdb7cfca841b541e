package app.stickers.tasks;

import android.os.AsyncTask;

import java.util.Arrays;
import java.util.List;

import app.model.StickerPack;
import cloudstore.CloudStoreManager;

/**
 * Checks in the background which of the store's packs are already downloaded (isDownloaded keeps
 * the answer), then hands the packs to its callback on the main thread.
 */
public final class LoadPacksTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
    public final TabStickerCallback callback;

    public LoadPacksTask(TabStickerCallback callback) {
        this.callback = callback;
    }

    @Override
    protected List<StickerPack> doInBackground(StickerPack... packs) {
        for (StickerPack pack : packs) {
            CloudStoreManager.isDownloaded(pack);
        }
        return Arrays.asList(packs);
    }

    @Override
    protected void onPostExecute(List<StickerPack> packs) {
        callback.onStickerPacksLoaded(packs);
    }
}

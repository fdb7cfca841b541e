package app.sticker.core.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.model.StickerPack;

/**
 * Makes a pack that exists only in memory a pack on disk: it gets a time-based identifier when it
 * has none, and its stickers and tray icon are stored as UpdatePackTask stores them.
 */
public class CreatePackTask extends AsyncTask<StickerPack, Void, StickerPack> {
    private final StickerPackListener listener;

    public CreatePackTask(StickerPackListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onCreatePackStart();
    }

    @Override
    protected StickerPack doInBackground(StickerPack... packs) {
        StickerPack pack = packs[0];
        if (TextUtils.isEmpty(pack.identifier)) {
            // Seconds, ten digits: the packs are read back only under a ten-character identifier.
            pack.identifier = String.valueOf(System.currentTimeMillis() / 1000);
        }
        UpdatePackTask.store(listener.getContext(), pack);
        pack.isCreated = true;
        return pack;
    }

    @Override
    protected void onPostExecute(StickerPack stickerPack) {
        UpdatePackTask.reload(listener.getContext());
        listener.onPackCreated(stickerPack);
    }
}

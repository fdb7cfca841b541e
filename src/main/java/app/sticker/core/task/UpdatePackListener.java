package app.sticker.core.task;

import android.content.Context;

import app.model.StickerPack;

/**
 * Receiver for UpdatePackTask's start and finish.
 */
public interface UpdatePackListener {
    Context getContext();

    void onUpdatePackStart();

    void onPackUpdated(StickerPack stickerPack);
}

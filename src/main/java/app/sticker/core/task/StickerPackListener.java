package app.sticker.core.task;

import android.content.Context;

import app.model.StickerPack;

/**
 * Receiver for CreatePackTask's start and finish.
 */
public interface StickerPackListener {
    Context getContext();

    void onCreatePackStart();

    void onPackCreated(StickerPack stickerPack);
}

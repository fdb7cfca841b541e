/*
 * Supplies StickerEditTask's Context and receives its start signal and edited pack.
 */
package app.stickers.tasks;

import app.model.StickerPack;

import android.content.Context;

public interface StickerEditCallback {
    Context getContext();
    
    void onEditComplete(StickerPack iconPack);
    
    void onEditStarted();
}

/*
 * Supplies StickerPackUpdateTask's Context and receives its start signal and saved pack.
 */
package app.stickers.tasks;

import app.model.StickerPack;

import android.content.Context;

public interface StickerPackUpdateCallback {
    Context getContext();
    
    void onUpdateComplete(StickerPack iconPack);
    
    void onUpdateStarted();
}

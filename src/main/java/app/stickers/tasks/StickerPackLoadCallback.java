/*
 * Supplies StickerPackLoadTask's Context and receives its start signal and loaded pack.
 */
package app.stickers.tasks;

import app.model.StickerPack;

import android.content.Context;

public interface StickerPackLoadCallback {
    Context getContext();
    
    void onLoadComplete(StickerPack iconPack);
    
    void onLoadStarted();
}

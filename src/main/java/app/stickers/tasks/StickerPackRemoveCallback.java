/*
 * Supplies StickerPackRemoveTask's Context and receives its start and completion signals.
 */
package app.stickers.tasks;

import android.content.Context;

public interface StickerPackRemoveCallback {
    Context getContext();
    
    void onRemoveComplete();
    
    void onRemoveStarted();
}

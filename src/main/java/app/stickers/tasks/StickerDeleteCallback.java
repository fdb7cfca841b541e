/*
 * Supplies StickerDeleteTask's Context and receives its start and completion signals.
 */
package app.stickers.tasks;

import android.content.Context;

public interface StickerDeleteCallback {
    void onDeleteComplete();
    
    Context getContext();
    
    void onDeleteStarted();
}

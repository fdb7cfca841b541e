/*
 * Supplies MediaLoadTask's Context and receives its start signal and album list.
 */
package app.stickers.tasks;

import app.model.AlbumModel;

import android.content.Context;

import java.util.List;

public interface MediaLoadCallback {
    Context getContext();
    
    void onMediaLoaded(List<AlbumModel> albums);
    
    void onLoadStarted();
}

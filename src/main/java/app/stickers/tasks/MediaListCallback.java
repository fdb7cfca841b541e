/*
 * Declares how the media listing task hands back its PhotoModel list and gets the Context it
 * queries with.
 */
package app.stickers.tasks;

import app.model.PhotoModel;

import android.content.Context;

import java.util.List;

public interface MediaListCallback
{
    void onMediaLoaded(List<PhotoModel> list);
    Context getContext();
}

/*
 * Declares how an import task hands back its IndexedPack result and gets the Context it works
 * with.
 */
package app.stickers.tasks;

import app.model.IndexedPack;

import android.content.Context;

public interface ImportCallback
{
    void onImportResult(IndexedPack result);
    Context getContext();
}

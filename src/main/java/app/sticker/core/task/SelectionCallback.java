package app.sticker.core.task;

import android.content.Context;

import app.sticker.core.model.SelectableItem;

import java.util.List;

/**
 * Receives the stickers LoadStickersTask offers for selection.
 */
public interface SelectionCallback {
    Context getContext();

    void setStickers(List<SelectableItem> stickers);
}

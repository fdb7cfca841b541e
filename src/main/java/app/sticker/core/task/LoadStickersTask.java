/*
 * Builds the selection list off the main thread from StickerPackManager's packs and the pack held
 * by SelectionManager, then passes it to the callback on the main thread.
 */
package app.sticker.core.task;

import android.os.AsyncTask;

import app.model.Sticker;
import app.model.StickerPack;
import app.sticker.core.model.SelectableItem;
import app.ui.base.StickerPackManager;
import velrotix.whatsappstickers.personalstickersforwhatsapp.select.SelectionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the stickers of every pack on disk, except the pack they would be added to.
 */
public class LoadStickersTask extends AsyncTask<Void, Void, List<SelectableItem>> {
    private final SelectionCallback callback;

    public LoadStickersTask(SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected List<SelectableItem> doInBackground(Void... voids) {
        // The instance is not kept; the call is made before the static stickerPacks list is read.
        StickerPackManager.getInstance(callback.getContext());
        StickerPack target = SelectionManager.getInstance().getPack();
        List<SelectableItem> items = new ArrayList<>();
        // Iterates over a copy, so a change to the shared list during the loop does not affect it.
        for (StickerPack pack : new ArrayList<>(StickerPackManager.stickerPacks)) {
            // Packs are matched by identifier; with no target pack, every pack's stickers are
            // offered.
            if (target != null && pack.identifier.equals(target.identifier)) {
                continue;
            }
            for (Sticker sticker : pack.stickers) {
                // Placeholder files are not offered for selection.
                if (!sticker.isPlaceholderFile()) {
                    items.add(new SelectableItem(sticker));
                }
            }
        }
        return items;
    }

    @Override
    protected void onPostExecute(List<SelectableItem> items) {
        callback.setStickers(items);
    }
}

package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import app.model.StickerPack;
import app.sticker.core.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers picked on the select screen and the pack they go to (none for a new pack).
 */
public final class SelectionManager {
    private static SelectionManager instance;
    private final List<SelectableItem> selected = new ArrayList<>();
    private StickerPack pack;

    public static SelectionManager getInstance() {
        if (instance == null) {
            instance = new SelectionManager();
        }
        return instance;
    }

    public StickerPack getPack() {
        return pack;
    }

    public void setPack(StickerPack pack) {
        this.pack = pack;
    }

    public int getCount() {
        return selected.size();
    }

    public void add(SelectableItem item) {
        remove(item);
        selected.add(item);
    }

    public void remove(SelectableItem item) {
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (selected.get(i).sticker.filePath.equals(item.sticker.filePath)) {
                selected.remove(i);
            }
        }
    }

    public void clear() {
        selected.clear();
    }

    /** The target pack with the picked stickers added, or a new unnamed pack of them. */
    public StickerPack getSelected() {
        StickerPack target = pack != null ? pack : new StickerPack("", "", false, false, new ArrayList());
        for (SelectableItem item : selected) {
            target.stickers.add(item.sticker);
        }
        selected.clear();
        return target;
    }

    /** Checks the items whose sticker is picked; true when any item changed. */
    public boolean restoreSelection(List<SelectableItem> items) {
        boolean changed = false;
        for (SelectableItem item : items) {
            boolean picked = false;
            for (SelectableItem chosen : selected) {
                picked |= chosen.sticker.filePath.equals(item.sticker.filePath);
            }
            changed |= picked != item.isSelected();
            item.setSelected(picked);
        }
        return changed;
    }
}

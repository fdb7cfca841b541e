package app.sticker.core.model;

import app.model.Sticker;

/**
 * A sticker offered on the select screen, with its checked state.
 */
public class SelectableItem {
    public final Sticker sticker;
    private boolean selected;

    public SelectableItem(Sticker sticker) {
        this.sticker = sticker;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.imageedit.item.TextStyle;

/**
 * One row of the text style list: type 0 the plain style, 1 a divider, 2 a preset shown by its
 * icon.
 */
public final class StickerItem implements MultiItemEntity {
    public int type;
    public int iconRes;
    public TextStyle textStyle;

    public StickerItem() {
    }

    public StickerItem(int iconRes) {
        this.type = 2;
        this.iconRes = iconRes;
    }

    @Override
    public int getItemType() {
        return type;
    }
}

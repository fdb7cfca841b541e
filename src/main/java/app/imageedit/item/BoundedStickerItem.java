/*
 * Adds selection-border sizes and a layout-bounds rectangle to the base sticker state. The
 * constructor converts fixed dp sizes to pixels for the current display, getLayoutBounds reports
 * the whole layout area, and writeState appends the three border values after the keys written by
 * the base class.
 */
package app.imageedit.item;

import app.image.DisplayUtils;

import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

public abstract class BoundedStickerItem extends StickerItem {
    public final int boundCornerRadius;
    public int boundPadding;
    public final PaintFlagsDrawFilter drawFilter;
    public final int boundWidth;
    public final RectF layoutRect = new RectF();

    public BoundedStickerItem() {
        new PointF();
        new RectF();
        // Clears no paint flags and adds flag bits to every paint drawn through a canvas that uses
        // this filter.
        this.drawFilter = new PaintFlagsDrawFilter(0, 7);
        this.context = StickerApplication.getAppContext();
        this.boundPadding = DisplayUtils.dpToPx(this.context, 5.0f);
        this.boundWidth = DisplayUtils.dpToPx(this.context, 2.0f);
        this.boundCornerRadius = DisplayUtils.dpToPx(this.context, 2.0f);
    }

    @Override
    public final RectF getLayoutBounds() {
        // The same RectF is reused, so a caller that keeps an earlier result sees it change on the
        // next call.
        this.layoutRect.set(0.0f, 0.0f, this.layoutWidth, this.layoutHeight);
        return this.layoutRect;
    }

    @Override
    public void writeState(int mode, Bundle bundle) {
        super.writeState(mode, bundle);
        bundle.putInt("BoundWidth", this.boundWidth);
        bundle.putInt("BoundPadding", this.boundPadding);
        bundle.putInt("BoundRoundCornerWidth", this.boundCornerRadius);
    }
}

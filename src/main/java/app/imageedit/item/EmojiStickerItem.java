/*
 * Draws an emoji bitmap as a movable sticker. The bitmap is looked up by uri in a shared cache on
 * every draw, placed through the item's matrix, and mirrored about its center when flipped. onDraw
 * and drawBorder render it in the editor, with the rounded frame drawn only while selected.
 * drawPreview re-renders it scaled to fill another canvas, recycle drops its cached bitmap, and
 * clone makes an unselected, shifted copy.
 */
package app.imageedit.item;

import app.image.DisplayUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import androidx.collection.ArrayMap;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import app.imageedit.cache.EmojiBitmapCache;
import app.image.ImageUtils;
import app.image.Logger;

public final class EmojiStickerItem extends BoundedStickerItem implements
        Cloneable {
    public final int cloneOffset;
    public final int defaultHeight;
    public final int defaultWidth;
    public int flags = 0;
    public final Paint paint;
    public Uri uri;
    public float offsetX;
    public float offsetY;
    public long lastUpdated;

    public EmojiStickerItem() {
        this.defaultWidth = -1;
        this.defaultHeight = -1;
        this.paint = new Paint(3);
        this.paint.setColor(this.context.getResources().getColor(R.color.sticker_selection_item_bg_overlay));
        this.paint.setStyle(Paint.Style.FILL);
        this.cloneOffset = DisplayUtils.dpToPx(this.context, 10.0f);
    }

    @Override
    public final void recycle() {
        // The class lock is held while the shared map and key list change, and the entry leaves
        // both so neither keeps a key the other lacks; uri must be set, since its string is the
        // cache key.
        synchronized (EmojiStickerItem.class) {
            String key = this.uri.toString();
            ArrayMap<String, Bitmap> cache = EmojiBitmapCache.cache;
            if (cache.containsKey(key)) {
                Bitmap bmp = cache.get(key);
                if (ImageUtils.isValidBitmap(bmp)) {
                    bmp.recycle();
                }

                cache.remove(key);
                EmojiBitmapCache.keys.remove(key);
                Logger.log("ItemStickerHelper", "Remove Emoji Bitmap From Cache");
            }

        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        canvas.save();

        // A copy is used so the flip never changes the stored matrix; preScale by -1 about the
        // center (indices 8 and 9) mirrors the bitmap before the item transform applies.
        Matrix matrix = new Matrix(this.matrix);
        matrix.preScale(this.hFlipped ? -1.0F : 1.0F, 1.0F, this.originalPoints[8], this.originalPoints[9]);
        canvas.concat(matrix);
        canvas.setDrawFilter(this.drawFilter);
        Bitmap bitmap = EmojiBitmapCache.getBitmap(this.context, this.uri);
        if (ImageUtils.isValidBitmap(bitmap)) {
            boolean isSelected = this.selected;
            Paint paint = this.paint;
            if (isSelected) {

                paint.setStyle(Paint.Style.STROKE);
                // Dividing by scale keeps the on-screen thickness fixed: boundWidth 4 px at scale
                // 2 gives 2 item-space px, which the matrix maps back to 4.
                paint.setStrokeWidth((float) ((double) this.boundWidth / this.scale));

                canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            } else {
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            }
        }
        canvas.restore();

    }

    @Override
    public final void drawBorder(Canvas canvas) {
        if (this.selected) {
            canvas.save();
            Paint paint = this.paint;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) (((double) this.boundWidth) / this.scale));
            // The frame runs from corner 0 (indices 0,1) to corner 2 (indices 4,5) in item space,
            // and the radius is divided by scale like the stroke width.
            canvas.concat(this.matrix);
            canvas.setDrawFilter(this.drawFilter);
            float adjustedRadius = (float) (((double) this.boundCornerRadius) / this.scale);
            canvas.drawRoundRect(new RectF(this.originalPoints[0], this.originalPoints[1], this.originalPoints[4], this.originalPoints[5]), adjustedRadius, adjustedRadius, paint);
            canvas.restore();
        }
    }

    @Override
    public final RectF getBoundingRect() {

        // Builds an axis-aligned box around the mapped center: mapped points (10,20) and (110,20)
        // with the second corner's y at 80 give half sizes 50 and 30.
        float centerX = this.getCenterX();
        float centerY = this.getCenterY();
        float halfWidth = Math.abs(this.mappedPoints[2] - this.mappedPoints[0]) / 2.0F;
        float halfHeight = Math.abs(this.mappedPoints[5] - this.mappedPoints[3]) / 2.0F;
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);

    }

    @Override
    public final void drawPreview(Canvas canvas) {
        float scale;
        float dx;
        float dy;
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Scales the layout to cover the canvas and centres the overflow: for a 200x100 canvas and
        // a 100x100 layout, the ratio 2 exceeds 1, so scale is 2 and dy is -(200-100)/2 = -50,
        // cropping top and bottom equally.
        float f5 = ((float) this.layoutWidth) / ((float) this.layoutHeight);
        if (((float) width) / ((float) height) > f5) {
            scale = ((float) width) / ((float) this.layoutWidth);
            dy = -(((((float) width) / f5) - ((float) height)) / 2.0f);
            dx = 0.0f;
        } else {
            scale = ((float) height) / ((float) this.layoutHeight);
            dx = -(((f5 * ((float) height)) - ((float) width)) / 2.0f);
            dy = 0.0f;
        }
        Matrix matrix = new Matrix(this.matrix);
        matrix.preScale(this.hFlipped ? -1.0f : 1.0f, 1.0f, this.originalPoints[8], this.originalPoints[9]);
        matrix.postScale(scale, scale, 0.0f, 0.0f);
        matrix.postTranslate(dx, dy);
        canvas.save();
        canvas.setMatrix(matrix);
        Bitmap mEmojiBitmap = EmojiBitmapCache.getBitmap(this.context, this.uri);
        if (ImageUtils.isValidBitmap(mEmojiBitmap)) {
            canvas.drawBitmap(mEmojiBitmap, 0.0f, 0.0f, this.paint);
        }
        canvas.restore();
    }

    @Override
    public final EmojiStickerItem clone() {
        EmojiStickerItem emojiStickerItem = null;
        try {
            // super.clone copies fields shallowly, so paint and uri stay shared with the original.
            // The matrix and point arrays get fresh copies, and the copy starts unselected and
            // shifted by cloneOffset on both axes; on failure null is returned.
            emojiStickerItem = (EmojiStickerItem) super.clone();
            emojiStickerItem.matrix = new Matrix(this.matrix);
            emojiStickerItem.scale = this.scale;
            emojiStickerItem.originalPoints = (float[]) this.originalPoints.clone();
            emojiStickerItem.mappedPoints = (float[]) this.mappedPoints.clone();
            emojiStickerItem.selected = false;
            emojiStickerItem.translate((float) this.cloneOffset, (float) this.cloneOffset);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return emojiStickerItem;
    }
}

/*
 * Lays out and draws a text sticker in local coordinates: shadow, outline and fill StaticLayouts
 * built from one TextStyle, an optional frame bitmap with a tinted copy, and a background
 * rectangle or gradient behind the text. applyStyle copies the style and builds paints and
 * layouts, then runs updateShaders, updateFrame, rebuildLayouts and updateBounds in that order,
 * each reading what the earlier ones set. updateBounds writes corner and center values into
 * originalPoints and maps them through matrix. onDraw and drawPreview both end in drawContent,
 * each with its own transform, while clone and writeState copy or save the state.
 */
package app.imageedit.item;

import zaltavik.ui.FontManager;

import app.image.DisplayUtils;
import app.image.ImageUtils;
import app.image.Logger;
import app.image.DisplayUtils;

import app.drawing.GradientBrush;
import app.drawing.GradientPresets;
import app.drawing.TextItemBean;

import gradient.GradientOrientations;

import androidx.core.content.ContextCompat;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Geometry lives in fields inherited from BoundedStickerItem: originalPoints holds the four
 * corners as x,y pairs at indexes 0–7 (top-left, top-right, bottom-right, bottom-left) and the
 * center at 8–9, and matrix maps them into mappedPoints.
 */
public final class TextItem extends BoundedStickerItem implements Cloneable {
    /**
     * 5dp corner radius shared by the selection border, the plain background rectangle and the
     * preset gradient drawable.
     */
    public final int cornerRadius = DisplayUtils.dpToPx(context, 5);
    /**
     * 10dp offset by which clone moves the copy, so it doesn't sit exactly over the original.
     */
    public final int defaultSpacing;
    /**
     * The item's own copy of the style, made in applyStyle; the TextStyle object passed in is not
     * kept.
     */
    public TextStyle style;
    /**
     * Paint for the selection border only, not for the text outline.
     */
    public Paint strokePaint;
    /**
     * textPaint draws the fill layer, shadowPaint the offset shadow layer and outlinePaint the
     * stroked outline; all three share typeface, size and letter spacing so their glyphs line up.
     */
    public TextPaint textPaint;
    public TextPaint shadowPaint;
    public TextPaint outlinePaint;
    /**
     * Three layouts of the same text at the same width, drawn in drawContent as shadow, then
     * outline, then fill.
     */
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;
    public StaticLayout shadowLayout;
    /**
     * Pixel width the layouts are built with: the widest text line, or the frame's text area width
     * once a frame is set, capped at maxWidth or, when maxWidth is 0, at layoutWidth.
     */
    public int layoutWidth2;
    /**
     * Height of textLayout in pixels, used for bounds, centering and the decode size of image
     * shaders.
     */
    public float layoutHeight2;
    /**
     * Width cap; 0 means no cap of its own, so layoutWidth applies instead.
     */
    public int maxWidth;
    /**
     * Blur for the shadow layer, null when style.opacity is 0.
     */
    public BlurMaskFilter blurMask;
    /**
     * Fill-layer shader: a pattern or frame gradient from updateFrame, or a decoded image from
     * updateShaders; null draws the plain color.
     */
    public Shader fillShader;
    /**
     * Image shaders for the outline and shadow layers, built in updateShaders.
     */
    public BitmapShader outlineShader;
    public BitmapShader shadowShader;
    /**
     * Background behind the text: a loaded drawable or a GradientDrawable made from a preset,
     * rebuilt in updateShaders and also used to tint maskedFrame.
     */
    public Drawable gradientBackground;

    /**
     * Frame bitmap, taken by reference from style.normalBitmap in updateFrame.
     */
    public Bitmap frameImage;
    /**
     * Copy of the frame bitmap's shape filled with the background; owned by this item and recycled
     * before it is replaced.
     */
    public Bitmap maskedFrame;
    /**
     * Pattern taken from style.selectedBitmap, tiled as the fill shader when valid.
     */
    public Bitmap patternBitmap;
    /**
     * Frame width in px from the frame's dp width; frameHeight follows the bitmap's aspect ratio.
     */
    public int frameWidth;
    public int frameHeight;
    /**
     * Frame insets in px; positive values shrink the text area, negative ones push it past the
     * frame's edge.
     */
    public int framePaddingLeft = 0;
    public int framePaddingTop = 0;
    public int framePaddingRight = 0;
    public int framePaddingBottom = 0;
    /**
     * Text area inside the frame: frameSourceRect shrunk by the four paddings. Set and cleared
     * together with frameSourceRect.
     */
    public Rect frameDestRect;
    /**
     * Where the frame bitmap is drawn, from (0,0) to frameWidth by frameHeight in local
     * coordinates.
     */
    public Rect frameSourceRect;
    /**
     * The frame description; hasFrame() is true exactly when this is non-null.
     */
    public TextItemBean frame;
    /**
     * Reused when building maskedFrame; created on first use.
     */
    public Paint maskPaint;

    /**
     * Extra shift of the whole content in drawContent; the offsetX and offsetY locals in
     * drawContent's frame block are separate values.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * Fill paint for the plain rounded background rectangle.
     */
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Sets the starting paddings; applyStyle later overrides boundPadding.
     */
    public TextItem() {
        // Result is discarded.
        DisplayUtils.dpToPx(context, 50.0F);
        // 10dp padding until applyStyle sets it to 5dp.
        boundPadding = DisplayUtils.dpToPx(context, 10);
        this.defaultSpacing = DisplayUtils.dpToPx(context, 10);
    }

    /**
     * Returns the width to lay the text out at. With a frame and a text area it is the area's
     * width whatever the text is; otherwise it is the widest line, so "ab\nabcd" gives the width
     * of "abcd", not the sum. Null text gives 0.
     */
    public final float measureTextWidth(TextPaint textPaint, String text) {
        if (this.frameDestRect != null && hasFrame()) {
            return (float) this.frameDestRect.width();
        }
        if (text == null) {
            return 0.0F;
        } else {
            float width = 0.0F;
            // Each line is measured on its own; an empty string splits into one empty line of
            // width 0.
            String[] lines = text.split(System.getProperty("line.separator", "\n"));
            int count = lines.length;

            for(int index = 0; index < count; ++index) {
                String str = lines[index];
                if (str != null) {
                    float tmpWidth = textPaint.measureText(str);
                    if (tmpWidth > width) {
                        width = tmpWidth;
                    }
                }
            }

            return width;
        }
    }

    /**
     * Rebuilds the item from a style: copies it, creates the four paints, lays out the text,
     * centers it with a fresh matrix, then refreshes shaders, frame, layouts and bounds. The
     * matrix reset discards any earlier move, scale or rotation, so a caller that wants to keep
     * the item's position has to restore matrix afterwards, as clone does.
     */
    public final void applyStyle(TextStyle s) {
        // The bounds padding becomes 5dp here, replacing the constructor's 10dp.
        this.boundPadding = DisplayUtils.dpToPx(this.context, 5);
        this.style = new TextStyle();
        TextStyle.copyFrom(this.style, s, false);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        this.strokePaint.setColor(this.context.getResources().getColor(R.color.border_circle2));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth((float)boundWidth);
        strokePaint.setAntiAlias(true);
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(this.style.backgroundColor);
        // Text size comes from style.spacing in sp and letter spacing from
        // style.getShadowRadius(); shadowPaint and outlinePaint repeat both.
        Typeface typeface = FontManager.getTypeface(this.context, this.style.fontName);
        this.textPaint.setTypeface(typeface);
        this.textPaint.setTextSize(DisplayUtils.spToPx(this.style.spacing, this.context));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setLetterSpacing(this.style.getShadowRadius());
        String text = this.style.getText();
        if (text == null) {
            text = "";
        }

        // Example: a line measuring 800 px with maxWidth 0 and layoutWidth 600 gives 600, so
        // StaticLayout wraps the text at 600 px.
        this.layoutWidth2 = Math.round(measureTextWidth(this.textPaint, text));
        this.layoutWidth2 = Math.min(this.layoutWidth2, this.maxWidth == 0 ? this.layoutWidth : this.maxWidth);
        // StaticLayout rejects a negative width with IllegalArgumentException, so a negative value
        // falls back to the cap.
        if (this.layoutWidth2 < 0) {
            this.layoutWidth2 = this.maxWidth == 0 ? this.layoutWidth : this.maxWidth;
        }

        // By StaticLayout's parameter order, style.getStrokeWidth() is the line spacing multiplier
        // and style.color the extra line spacing in px; includepad is true.
        this.textLayout = new StaticLayout(text, this.textPaint, this.layoutWidth2, this.style.alignment, this.style.getStrokeWidth(), this.style.color, true);
        this.layoutHeight2 = (float)this.textLayout.getHeight();
        // Must come after textLayout is built: buildStrokeLayout measures with textPaint and reads
        // textLayout's height.
        this.buildStrokeLayout();
        this.shadowPaint = new TextPaint();
        this.shadowPaint.setAntiAlias(true);
        Typeface itemTypeface = FontManager.getTypeface(this.context, this.style.fontName);
        this.shadowPaint.setTypeface(itemTypeface);
        this.shadowPaint.setTextSize(DisplayUtils.spToPx(this.style.spacing, this.context));
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setColor(this.style.strokeColor);
        // lineScale runs 0–1, so 0.5 gives alpha 127.
        this.shadowPaint.setAlpha((int)(this.style.lineScale * 255.0F));
        this.shadowPaint.setLetterSpacing(this.style.getShadowRadius());
        if (this.layoutWidth2 < 0) {
            this.layoutWidth2 = this.maxWidth == 0 ? this.layoutWidth : this.maxWidth;
        }

        this.shadowLayout = new StaticLayout(text, this.shadowPaint, this.layoutWidth2, this.style.alignment, this.style.getStrokeWidth(), this.style.color, true);
        this.updateLetterSpacing();
        int type = this.style.spacing;
        // Centers the text block in the layoutWidth by layoutHeight area. Example: layoutWidth
        // 1000 and layoutWidth2 400 shift x by 300.
        this.matrix.reset();
        this.matrix.postTranslate((float)(this.layoutWidth - this.layoutWidth2) / 2.0F, (float)(this.layoutHeight - this.layoutHeight2) / 2.0F);
        // opacity 0–100 maps to a blur radius of 0–10 px, so 50 gives 5; 0 gives no mask at all.
        float blur = (float)this.style.opacity / 100.0F * 10.0F;
        if (blur > 0.0F) {
            this.blurMask = new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL);
        } else {
            this.blurMask = null;
        }

        // updateShaders runs first because updateFrame reads gradientBackground when tinting the
        // frame. rebuildLayouts then lays the text out again, at the frame's text area width if a
        // frame came in, before the bounds are computed.
        this.updateShaders(this.style);
        this.updateFrame(this.style);
        this.rebuildLayouts();
        this.updateBounds();
    }

    /**
     * Builds the outline paint and layout. The width is measured with textPaint, not with the
     * stroked paint, so the outline wraps at exactly the same points as the fill text.
     */
    public final void buildStrokeLayout() {
        this.outlinePaint = new TextPaint();
        this.outlinePaint.setAntiAlias(true);
        Typeface typeface = FontManager.getTypeface(this.context, this.style.fontName);
        this.outlinePaint.setTypeface(typeface);
        this.outlinePaint.setTextSize(DisplayUtils.spToPx(this.style.spacing, this.context));
        // outlineWidth 0–100 becomes 0–10 dp, so 30 gives 3dp.
        float strokeWidth = (float)this.style.outlineWidth / 100.0F * 10.0F;
        this.outlinePaint.setStrokeWidth(DisplayUtils.dpToPx(this.context, strokeWidth));
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        this.outlinePaint.setLetterSpacing(this.style.getShadowRadius());
        this.layoutWidth2 = Math.round(this.measureTextWidth(this.textPaint, this.style.getText()));
        this.layoutWidth2 = Math.min(this.layoutWidth2, this.maxWidth == 0 ? this.layoutWidth : this.maxWidth);
        if (this.layoutWidth2 < 0) {
            this.layoutWidth2 = this.maxWidth == 0 ? this.layoutWidth : this.maxWidth;
        }

        // Null text is laid out as an empty string.
        this.outlineLayout = new StaticLayout(this.style.getText() == null ? "" : this.style.getText(), this.outlinePaint, this.layoutWidth2, this.style.alignment, this.style.getStrokeWidth(), this.style.color, true);
        // Height comes from textLayout, so textLayout must exist before this runs.
        this.layoutHeight2 = (float)this.textLayout.getHeight();
    }

    public final boolean hasFrame() {
        return this.frame != null;
    }

    /**
     * Syncs the frame state with style.textModel. There are three cases. A removed frame frees its
     * bitmaps and clears every frame field. A frame whose bitmaps are each either loaded or not
     * needed (empty path) rebuilds frame geometry, masked frame and fill shader. Anything else,
     * such as a frame whose bitmaps are still loading, changes nothing until a later call.
     */
    public final void updateFrame(TextStyle style) {
        TextItemBean newFrame = style.textModel;
        Bitmap backgroundBitmap;
        Canvas canvas;
        if (this.frame != null && newFrame == null) {
            ImageUtils.recycleBitmap(this.style.normalBitmap);
            ImageUtils.recycleBitmap(this.style.selectedBitmap);
            this.style.normalBitmap = null;
            this.style.selectedBitmap = null;
            this.style.textModel = null;
            ImageUtils.recycleAll(this.maskedFrame, this.patternBitmap);
            this.frame = null;
            this.frameImage = null;
            this.patternBitmap = null;
            this.frameSourceRect = null;
            this.frameDestRect = null;
            this.fillShader = null;
            this.updateBounds();
        } else if (newFrame != null && (ImageUtils.isValidBitmap(style.normalBitmap) || TextUtils.isEmpty(newFrame.findBgPath())) && (ImageUtils.isValidBitmap(style.selectedBitmap) || TextUtils.isEmpty(newFrame.findShaderPath()))) {
            // Change is detected by reference: the same frame with the same two bitmaps keeps the
            // existing masked frame and shader.
            if (this.frame != newFrame || this.frameImage != style.normalBitmap || this.patternBitmap != style.selectedBitmap) {
                this.frame = newFrame;
                this.frameImage = style.normalBitmap;
                this.patternBitmap = style.selectedBitmap;
                if (ImageUtils.isValidBitmap(this.frameImage)) {
                    // Width and paddings are dp values from the frame, converted to px.
                    this.frameWidth = DisplayUtils.dpToPx(this.context, newFrame.width);
                    this.framePaddingLeft = DisplayUtils.dpToPx(StickerApplication.getAppContext(), newFrame.minPaddingLeft);
                    this.framePaddingTop = DisplayUtils.dpToPx(StickerApplication.getAppContext(), newFrame.minPaddingTop);
                    this.framePaddingRight = DisplayUtils.dpToPx(StickerApplication.getAppContext(), newFrame.minPaddingRight);
                    this.framePaddingBottom = DisplayUtils.dpToPx(StickerApplication.getAppContext(), newFrame.minPaddingBottom);
                    // Keeps the bitmap's aspect ratio with integer division: width 200 px and a
                    // 400×300 bitmap give height 150.
                    this.frameHeight = this.frameWidth * this.frameImage.getHeight() / this.frameImage.getWidth();
                    this.frameSourceRect = new Rect(0, 0, this.frameWidth, this.frameHeight);
                    // Example: source 0,0,200,150 with paddings 20,10,20,10 gives a text area of
                    // 20,10,180,140.
                    this.frameDestRect = new Rect(this.frameSourceRect);
                    this.frameDestRect.left += this.framePaddingLeft;
                    this.frameDestRect.top += this.framePaddingTop;
                    this.frameDestRect.right -= this.framePaddingRight;
                    this.frameDestRect.bottom -= this.framePaddingBottom;
                    // A masked frame is built only when the style has a decoration; otherwise the
                    // old one is recycled.
                    if (ImageUtils.isValidBitmap(this.frameImage) && this.style.hasDecoration()) {
                        ImageUtils.recycleBitmap(this.maskedFrame);
                        // The masked frame has the frame bitmap's alpha shape, filled with the
                        // gradient or with backgroundValue. The previous masked frame is recycled
                        // first, so repeated calls don't pile up bitmaps.
                        this.maskedFrame = Bitmap.createBitmap(this.frameImage.getWidth(), this.frameImage.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(this.maskedFrame);
                        if (this.maskPaint == null) {
                            this.maskPaint = new Paint();
                        }

                        // The frame is drawn first so its alpha becomes the destination that
                        // SRC_IN keeps.
                        canvas.drawBitmap(this.frameImage, 0.0F, 0.0F, this.maskPaint);
                        int destW = canvas.getWidth();
                        int destH = canvas.getHeight();
                        // Background source: none, the bitmap of a BitmapDrawable at its own size,
                        // or any other drawable, such as a GradientDrawable, rasterized at the
                        // frame's size.
                        if (this.gradientBackground == null) {
                            backgroundBitmap = null;
                        } else if (this.gradientBackground instanceof BitmapDrawable) {
                            backgroundBitmap = ((BitmapDrawable) this.gradientBackground).getBitmap();
                        } else {
                            backgroundBitmap = Bitmap.createBitmap(destW, destH, Bitmap.Config.ARGB_8888);
                            Canvas canvas2 = new Canvas(backgroundBitmap);
                            this.gradientBackground.setBounds(0, 0, destW, destH);
                            this.gradientBackground.draw(canvas2);
                        }

                        // Tint the frame's opaque pixels with the background
                        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        // Without a usable background bitmap, the frame shape is filled with
                        // style.backgroundValue instead.
                        if (ImageUtils.isValidBitmap(backgroundBitmap)) {
                            canvas.drawBitmap(backgroundBitmap, 0.0F, 0.0F, this.maskPaint);
                        } else {
                            this.maskPaint.setColor(this.style.backgroundValue);
                            canvas.drawRect(0.0F, 0.0F, (float)canvas.getWidth(), (float)canvas.getHeight(), this.maskPaint);
                        }

                        // Clearing the mode matters because maskPaint draws the frame again on the
                        // next rebuild, and SRC_IN onto an empty bitmap would draw nothing.
                        this.maskPaint.setXfermode(null);
                    } else {
                        ImageUtils.recycleBitmap(this.maskedFrame);
                    }
                } else {
                    // A frame without a background bitmap gets no rects, so measureTextWidth,
                    // updateBounds and drawContent fall back to the text's own size.
                    this.frameDestRect = null;
                    this.frameSourceRect = null;
                }

                // The gradient is sized to the layout width and the first line's height; a first
                // line of zero height uses the text size instead, such as 48 px.
                int textWidth = this.textLayout.getWidth();
                float top = this.textLayout.getLineTop(0);
                float bottom = this.textLayout.getLineBottom(0);
                int userHeight = (int)(bottom - top);
                if (userHeight == 0) {
                    userHeight = (int)this.textPaint.getTextSize();
                }

                // This overrides any fill shader updateShaders made, since applyStyle runs
                // updateFrame after it.
                if (ImageUtils.isValidBitmap(this.patternBitmap)) {
                    this.fillShader = new BitmapShader(this.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                } else {
                    this.fillShader = this.frame.createTextGradient(textWidth, userHeight);
                }

                this.updateBounds();
            }
        }
    }

    /**
     * Keeps the glyph positions of all three layers identical so shadow and outline sit exactly
     * under the fill. It needs all three paints, so it works only after applyStyle.
     */
    public final void updateLetterSpacing() {
        this.textPaint.setLetterSpacing(this.style.getShadowRadius());
        this.outlinePaint.setLetterSpacing(this.style.getShadowRadius());
        this.shadowPaint.setLetterSpacing(this.style.getShadowRadius());
    }

    /**
     * The resource ids feed the shaders crosswise. style.shadowColor feeds fillShader,
     * outlineColor feeds shadowShader and textSizeAlt feeds outlineShader. Each is decoded at
     * the current layout size and tiled with MIRROR. A zero id or a failed decode leaves the
     * previous shader in place. gradientBackground, in contrast, is always cleared first.
     */
    public final void updateShaders(TextStyle style) {
        Bitmap bitmap;
        if (style.shadowColor != 0) {
            bitmap = ImageUtils.decodeScaledUri(this.context, this.layoutWidth2, (int)this.layoutHeight2, DisplayUtils.getDrawableUri(style.shadowColor, this.context), false, true);
            if (ImageUtils.isValidBitmap(bitmap)) {
                this.fillShader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            }
        }

        if (style.outlineColor != 0) {
            bitmap = ImageUtils.decodeScaledUri(this.context, this.layoutWidth2, (int)this.layoutHeight2, DisplayUtils.getDrawableUri(style.outlineColor, this.context), false, true);
            if (ImageUtils.isValidBitmap(bitmap)) {
                this.shadowShader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            }
        }

        if (style.textSizeAlt != 0) {
            bitmap = ImageUtils.decodeScaledUri(this.context, this.layoutWidth2, (int)this.layoutHeight2, DisplayUtils.getDrawableUri(style.textSizeAlt, this.context), false, true);
            if (ImageUtils.isValidBitmap(bitmap)) {
                this.outlineShader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            }
        }

        this.gradientBackground = null;
        // A zero id leaves the item with no background gradient.
        if (style.backgroundValueAlt != 0) {
            // Keeps the id on the item's own style when a different style object is passed in.
            this.style.backgroundValueAlt = style.backgroundValueAlt;
            Drawable gradientBackground = ContextCompat.getDrawable(this.context, style.backgroundValueAlt);
            if (gradientBackground != null) {
                // Looks for a preset brush with this id; with none, the drawable loaded from the
                // resource is used as it is and the method returns.
                Iterator<?> iterator = GradientPresets.presets.iterator();

                GradientBrush brush;
                while(true) {
                    if (!iterator.hasNext()) {
                        this.gradientBackground = gradientBackground;
                        return;
                    }

                    brush = (GradientBrush)iterator.next();
                    if (brush != null && brush.styleId == style.backgroundValueAlt) {
                        break;
                    }
                }

                // A matching brush replaces the drawable with a GradientDrawable from its
                // orientation and colors; an unknown orientation or an empty color list leaves no
                // background.
                GradientDrawable.Orientation orientation = GradientOrientations.toOrientation(brush.orientation);

                if (orientation != null && brush.colors != null && brush.colors.length > 0) {
                    gradientBackground = new GradientDrawable(orientation, brush.colors);
                } else {
                    gradientBackground = null;
                }

                if (gradientBackground instanceof GradientDrawable) {
                    ((GradientDrawable)gradientBackground).setShape(GradientDrawable.RECTANGLE);
                    ((GradientDrawable)gradientBackground).setCornerRadius((float)this.cornerRadius);
                }

                this.gradientBackground = gradientBackground;
            } else {
                // The background stays null when the resource cannot be loaded.
                Logger.error("TextItem", "onSelectedGradientChanged failed: drawable == null");
            }
        }

    }

    /**
     * Computes the item's local box around the text and maps it. Without a frame the box reaches
     * boundPadding + boundWidth + style.spacing past the text horizontally and style.spacing
     * vertically. Example: padding 5, border 2, text 100×40 and spacing 10 give left −17, top −10,
     * right 117, bottom 50 and center (50, 20).
     */
    public final void updateBounds() {
        float width = this.originalPoints[2] - this.originalPoints[0];
        float height = this.originalPoints[5] - this.originalPoints[1];
        float extraPaddingW = (float)(this.boundPadding + this.boundWidth) * 2.0F;
        float boundW = this.layoutWidth2 + extraPaddingW;
        float boundH = this.layoutHeight2 + extraPaddingW;
        int bleft = this.style.shadowOffsetX;
        int btop = this.style.spacing;
        float r;
        float b;
        float topLeftOffsetX;
        // frameSourceRect and frameDestRect are set and cleared together, so both are non-null
        // here. The frame box takes whichever of the frame and its text area is larger in each
        // direction.
        if (this.hasFrame() && this.frameSourceRect != null) {
            r = Math.max((float) this.frameSourceRect.width(), (float) this.frameDestRect.width());
            b = r + (float) (boundPadding + boundWidth) * 2.0F;
            topLeftOffsetX = Math.max((float) this.frameSourceRect.height(), (float) this.frameDestRect.height());
            float topHeightOffsetY = topLeftOffsetX + (float) (boundPadding + boundWidth) * 2.0F;
            // Only negative frame paddings shift the bounds
            int leftOffset = DisplayUtils.dpToPx(StickerApplication.getAppContext(), this.frame.minPaddingLeft) >= 0 ? 0 : DisplayUtils.dpToPx(StickerApplication.getAppContext(), this.frame.minPaddingLeft);
            int topOffset = DisplayUtils.dpToPx(StickerApplication.getAppContext(), this.frame.minPaddingTop) >= 0 ? 0 : DisplayUtils.dpToPx(StickerApplication.getAppContext(), this.frame.minPaddingTop);
            // A frame box narrower than the text box is widened to it and centered on it: a 150 px
            // frame box and a 200 px text box give leftOffset −25 and width 200.
            if (b - (float) leftOffset < boundW) {
                leftOffset = -((int) ((boundW - b) / 2.0F));
                b = boundW;
            }

            if (topHeightOffsetY - (float)topOffset < boundH) {
                topOffset = -((int) ((boundH - topHeightOffsetY) / 2.0F));
                topHeightOffsetY = boundH;
            }

            // Same corner formulas as the frameless case, shifted by the offsets.
            this.originalPoints[0] = (float)(-(this.boundPadding + this.boundWidth)) - (float)btop + (float)leftOffset;
            this.originalPoints[1] = (float)(-btop) + (float)topOffset;
            this.originalPoints[2] = b - (float)(this.boundPadding + this.boundWidth) + (float)btop + (float)leftOffset;
            this.originalPoints[3] = this.originalPoints[1];
            this.originalPoints[4] = this.originalPoints[2];
            this.originalPoints[5] = topHeightOffsetY - (float)(2 * (this.boundPadding + this.boundWidth)) + (float)btop + (float)topOffset;
            this.originalPoints[6] = this.originalPoints[0];
            this.originalPoints[7] = this.originalPoints[5];
        } else {
            this.originalPoints[0] = (float) (-(this.boundPadding + this.boundWidth)) - (float) btop;
            this.originalPoints[1] = (float) (-btop);
            this.originalPoints[2] = boundW - (float) (this.boundPadding + this.boundWidth) + (float) btop;
            this.originalPoints[3] = this.originalPoints[1];
            this.originalPoints[4] = this.originalPoints[2];
            this.originalPoints[5] = boundH - (float) (2 * (this.boundPadding + this.boundWidth)) + (float) btop;
            this.originalPoints[6] = this.originalPoints[0];
            this.originalPoints[7] = this.originalPoints[5];
        }

        // The center is the midpoint of the box; drawPreview uses it as the flip pivot.
        this.originalPoints[8] = (this.originalPoints[2] + this.originalPoints[0]) / 2.0F;
        this.originalPoints[9] = (this.originalPoints[5] + this.originalPoints[3]) / 2.0F;
        this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
    }

    /**
     * Refreshes typeface and size on all three paints from the style, measures again and rebuilds
     * all three layouts at one width so they stack, then updates the bounds. Unlike applyStyle it
     * keeps matrix, shaders and frame, so the item stays where it is.
     */
    public final void rebuildLayouts() {
        Typeface typeface = FontManager.getTypeface(this.context, this.style.fontName);
        this.textPaint.setTypeface(typeface);
        this.textPaint.setTextSize(DisplayUtils.spToPx(this.style.spacing, this.context));
        this.outlinePaint.setTypeface(typeface);
        this.outlinePaint.setTextSize(DisplayUtils.spToPx(this.style.spacing, this.context));
        this.shadowPaint.setTypeface(typeface);
        this.shadowPaint.setTextSize(DisplayUtils.spToPx(this.style.spacing, this.context));
        this.updateLetterSpacing();
        // With a frame text area this is the area's width, so framed text wraps inside the frame.
        this.layoutWidth2 = Math.round(this.measureTextWidth(this.textPaint, this.style.getText()));
        this.layoutWidth2 = Math.min(this.layoutWidth2, this.maxWidth == 0 ? this.layoutWidth : this.maxWidth);
        if (this.layoutWidth2 < 0) {
            this.layoutWidth2 = this.maxWidth == 0 ? this.layoutWidth : this.maxWidth;
        }

        String text = this.style.getText() == null ? "" : this.style.getText();
        this.textLayout = new StaticLayout(text, this.textPaint, this.layoutWidth2, this.style.alignment, this.style.getStrokeWidth(), this.style.color, true);
        this.outlineLayout = new StaticLayout(text, this.outlinePaint, this.layoutWidth2, this.style.alignment, this.style.getStrokeWidth(), this.style.color, true);
        this.shadowLayout = new StaticLayout(text, this.shadowPaint, this.layoutWidth2, this.style.alignment, this.style.getStrokeWidth(), this.style.color, true);
        this.layoutHeight2 = (float)this.textLayout.getHeight();
        this.updateBounds();
    }

    /**
     * frameImage and patternBitmap are the bitmaps updateFrame took from style.normalBitmap and
     * style.selectedBitmap, so recycling them also makes those style bitmaps unusable.
     */
    @Override
    public final void recycle() {
        ImageUtils.recycleAll(this.frameImage, this.patternBitmap);
        ImageUtils.recycleBitmap(this.maskedFrame);
    }

    /**
     * Framed content is the taller of the text and the frame: 60 px of text in a 150 px frame
     * gives 150.
     */
    public final float getContentHeight() {
        return frameSourceRect != null && hasFrame() ? Math.max((float)textLayout.getHeight(), (float)frameSourceRect.height()) : (float)textLayout.getHeight();
    }

    /**
     * Draws only when active. The item matrix is concatenated onto the canvas's current transform,
     * so content drawn in local coordinates lands at the item's place; save and restore keep it
     * from affecting later drawing.
     */
    @Override
    @TargetApi(11)
    public final void onDraw(Canvas canvas) {
        if (this.isActive()) {
            canvas.save();
            canvas.concat(this.matrix);
            canvas.setDrawFilter(this.drawFilter);
            this.drawContent(canvas);
            canvas.restore();
        }
    }

    /**
     * Drawn only for a selected, active item, through the same matrix as the content, so the
     * border turns and scales with it.
     */
    @Override
    public final void drawBorder(Canvas canvas) {
        if (this.selected && this.isActive()) {
            canvas.save();
            canvas.concat(this.matrix);
            canvas.setDrawFilter(this.drawFilter);
            // Dividing by scale keeps the border's on-screen width fixed: boundWidth 4 at scale 2
            // gives 2 local units, drawn as 4 px.
            this.strokePaint.setStrokeWidth((float)((double)this.boundWidth / this.scale));

            // Uses the top-left and bottom-right corners from updateBounds, in local coordinates.
            android.graphics.RectF rect = new RectF(this.originalPoints[0], this.originalPoints[1], this.originalPoints[4], this.originalPoints[5]);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, this.strokePaint);

            canvas.restore();
        }
    }

    /**
     * An axis-aligned box centered on the item, with its width from the x-span of the mapped top
     * edge and its height from the y-span of the mapped right edge; for an unrotated item it
     * equals the mapped box.
     */
    @Override
    public final RectF getBoundingRect() {
        float centerX = this.getCenterX();
        float centerY = this.getCenterY();
        float width = Math.abs(this.mappedPoints[2] - this.mappedPoints[0]);
        float height = Math.abs(this.mappedPoints[5] - this.mappedPoints[3]);
        return new RectF(centerX - width / 2.0F, centerY - height / 2.0F, centerX + width / 2.0F, centerY + height / 2.0F);
    }

    /**
     * scale accumulates for the stroke width corrections in drawBorder and drawContent. postScale
     * applies after the existing transform, so the pivot is given in mapped coordinates.
     */
    @Override
    public final void scale(float scaleBy, float pivotX, float pivotY) {
        this.scale *= (double)scaleBy;
        this.matrix.postScale(scaleBy, scaleBy, pivotX, pivotY);
        this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
    }

    /**
     * Draws the item into a canvas of any size, scaling the layoutWidth by layoutHeight design
     * area to cover it and cropping the overflow evenly. Example: a 500×500 canvas and a 1000×800
     * area give ratio 1.25, scale 0.625 and translateX −62.5, so 62.5 px is cut from each side.
     */
    @Override
    public final void drawPreview(Canvas canvas) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        float ratio = (float)this.layoutWidth / (float)this.layoutHeight;
        float screenRatio = (float)w / (float)h;
        float scaleFactor;
        float translateX;
        float translateY;
        if (screenRatio > ratio) {
            scaleFactor = (float)w / (float)this.layoutWidth;
            translateX = 0.0F;
            translateY = -((float)w / ratio - (float)h) / 2.0F;
        } else {
            scaleFactor = (float)h / (float)this.layoutHeight;
            translateX = -((float)h * ratio - (float)w) / 2.0F;
            translateY = 0.0F;
        }

        Matrix m = new Matrix(this.matrix);
        float sx = this.hFlipped ? -1.0F : 1.0F;
        // hFlipped mirrors the content about the item center before the item matrix applies.
        m.preScale(sx, 1.0F, this.originalPoints[8], this.originalPoints[9]);
        m.postScale(scaleFactor, scaleFactor, 0.0F, 0.0F);
        m.postTranslate(translateX, translateY);
        canvas.save();
        // setMatrix replaces the canvas's transform instead of adding to it, so the preview
        // ignores any transform already on the canvas.
        canvas.setMatrix(m);
        this.drawContent(canvas);
        canvas.restore();
    }

    /**
     * Draws in local coordinates, back to front: the frame bitmap, then the tinted frame or a
     * background, then the shadow, outline and fill layers, or the frame's own text layers. The
     * outer save and restore undo every translate and rotate made here.
     */
    public final void drawContent(Canvas canvas) {
        canvas.save();
        this.textPaint.setAlpha((int)(this.style.letterScale * 255.0F));
        // The background box matches the frameless box in updateBounds; with the same numbers it
        // is (−17, −10, 117, 50).
        float bWidth = (float)(this.boundPadding + this.boundWidth) * 2.0F;
        float boundW = this.layoutWidth2 + bWidth;
        float boundH = this.layoutHeight2 + bWidth;
        int bLeft = this.style.shadowOffsetX;
        int bTop = this.style.spacing;
        float width = boundW - (float)(this.boundPadding + this.boundWidth) + (float)bTop;
        float height = boundH - (float)(2 * (this.boundPadding + this.boundWidth)) + (float)bTop;
        RectF rect = new RectF(-(float)(this.boundPadding + this.boundWidth) - (float)bTop, -(float)bTop, width, height);
        if (this.offsetX != 0 || this.offsetY != 0) {
            canvas.translate((float)this.offsetX, (float)this.offsetY);
        }

        if (this.hasFrame() && ImageUtils.isValidBitmap(this.frameImage)) {
            canvas.drawBitmap(this.frameImage, (Rect)null, this.frameSourceRect, (Paint)null);
        }

        // With a text area, the background fills that area instead.
        if (this.hasFrame() && this.frameDestRect != null) {
            rect.set(this.frameDestRect);
        }

        // The tinted frame takes the place of the background.
        if (this.hasFrame() && ImageUtils.isValidBitmap(this.maskedFrame) && this.frameSourceRect != null) {
            canvas.drawBitmap(this.maskedFrame, (Rect)null, this.frameSourceRect, (Paint)null);
        } else if (this.style.hasDecoration()) {
            if (this.gradientBackground != null) {
                this.gradientBackground.setBounds((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
                // glowAmount is a percentage turned into alpha: 50 gives 127.
                this.gradientBackground.setAlpha((int)((float)this.style.glowAmount / 100.0F * 255.0F));
                this.gradientBackground.draw(canvas);
            } else {
                this.backgroundPaint.setStyle(Paint.Style.FILL);
                this.backgroundPaint.setColor(this.style.backgroundValue);
                this.backgroundPaint.setAlpha((int)((float)this.style.glowAmount / 100.0F * 255.0F));
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, this.backgroundPaint);
            }
        }

        if (this.hasFrame() && this.frameDestRect != null)
        {
            // Center the text inside the frame's text area
            float offsetX = (float)frameDestRect.width() - layoutWidth2;
            // Example: text area 20,10,180,140 (160×130) and text 100×40 give a shift of (50, 55).
            offsetX = this.frameDestRect.left + offsetX / 2;
            float offsetY = (float) frameDestRect.height() - layoutHeight2;
            offsetY =  this.frameDestRect.top + offsetY / 2;

            canvas.translate(offsetX, offsetY);
            // The rotation by frame.rotate degrees pivots around half the text area's size,
            // measured from the shifted origin.
            int degrees = this.frame.rotate;
            if (degrees != 0) {
                canvas.rotate((float) degrees, this.frameDestRect.width() / 2.0f, this.frameDestRect.height() / 2.0f);
            }
        }

        this.updateLetterSpacing();
        // 8 and 16 are the values of Paint.UNDERLINE_TEXT_FLAG and Paint.STRIKE_THRU_TEXT_FLAG;
        // setFlags on each paint below replaces all of that paint's flags with this set.
        int textDrawFlags = Paint.ANTI_ALIAS_FLAG;
        if (this.style.underline) {
            textDrawFlags |= 8;
        }

        if (this.style.shadowEnabled) {
            textDrawFlags |= 16;
        }

        // The shadow layer is drawn when a shadow color or a shadow image is set.
        boolean hasShadow = this.style.strokeColor != 0 || this.style.outlineColor != 0;
        if (hasShadow) {
            // Blur applies only up to opacity 100, and blurMask is null at 0.
            if (this.style.opacity <= 100) {
                this.shadowPaint.setMaskFilter(this.blurMask);
            } else {
                this.shadowPaint.setMaskFilter(null);
            }

            this.shadowPaint.setStyle(Paint.Style.FILL);
            // With an image shader the paint's color is left as it is; the shader supplies the
            // pixels.
            if (this.shadowShader == null) {
                this.shadowPaint.setColor(this.style.strokeColor);
                this.shadowPaint.setAlpha((int)(this.style.lineScale * 255.0F));
            }

            this.shadowPaint.setShader(this.shadowShader);
            this.shadowPaint.setFlags(textDrawFlags);
            this.shadowPaint.setFakeBoldText(this.style.bold);
            this.shadowPaint.setTextSkewX(this.style.italic ? -0.25F : 0.0F);
            // The shadow offset scales with style.spacing: shadowOffsetX 25 and spacing 40 give 20
            // px. The matching translate back keeps the outline and fill unshifted.
            canvas.translate(this.style.shadowOffsetX / 50.0F * (float)this.style.spacing, this.style.shadowOffsetY / 50.0F * (float)this.style.spacing);
            this.shadowLayout.draw(canvas);
            canvas.translate(-this.style.shadowOffsetX / 50.0F * (float)this.style.spacing, -this.style.shadowOffsetY / 50.0F * (float)this.style.spacing);
        }

        // The outline is drawn when an outline color or an outline image is set; the layout is
        // built on demand if missing.
        boolean hasOutline = this.style.textSize != 0 || this.style.textSizeAlt != 0;
        if (hasOutline) {
            if (this.outlineLayout == null) {
                this.buildStrokeLayout();
            }

            this.outlinePaint.setStyle(Paint.Style.STROKE);
            // Divided by scale so the outline keeps its on-screen width as the item is zoomed:
            // outlineWidth 50 at scale 2 gives 2.5 dp in local units.
            float textSize = (float) ((float) this.style.outlineWidth / 100.0F * 10.0F / this.scale);
            this.outlinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, this.context.getResources().getDisplayMetrics()));
            this.outlinePaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
            if (this.outlineShader == null) {
                this.outlinePaint.setColor(this.style.textSize);
            }

            this.outlinePaint.setShader(this.outlineShader);
            this.outlinePaint.setFlags(textDrawFlags);
            this.outlinePaint.setFakeBoldText(this.style.bold);
            this.outlinePaint.setTextSkewX(this.style.italic ? -0.25F : 0.0F);
            this.outlineLayout.draw(canvas);
        }

        // setColor resets alpha, so the letterScale alpha is applied again right after.
        this.textPaint.setColor(this.style.backgroundColor);
        this.textPaint.setAlpha((int)(this.style.letterScale * 255.0F));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setShader(this.fillShader);
        this.textPaint.setFlags(textDrawFlags);
        this.textPaint.setFakeBoldText(this.style.bold);
        this.textPaint.setTextSkewX(this.style.italic ? -0.25F : 0.0F);
        StaticLayout newLayout;
        int i;
        /* Overlap Text Layout */
        if(hasFrame()) {
            // Each text layer starts from a copy of textPaint. Every entry except the last then
            // takes its own color and size, so the last layer keeps the user's color and size.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. A new
            // StaticLayout is built for each entry on every draw.
            if(this.hasFrame()) {
                if (!frame.textItems.isEmpty())
                {
                    for (i = 0; i < frame.textItems.size(); i++)
                    {
                        app.drawing.TextStyle overlayTextStyle = frame.textItems.get(i);
                        // The copy carries textPaint's typeface, size, flags and shader; both
                        // branches below clear the shader, so each layer uses a plain color.
                        overlayTextStyle.getPaint().set(textPaint);
                        if (!overlayTextStyle.textColor.isEmpty() && i < frame.textItems.size() - 1)
                        {
                            overlayTextStyle.getPaint().setColor(Color.parseColor(overlayTextStyle.textColor));
                        }
                        if (overlayTextStyle.textSize > 0 && i < frame.textItems.size() - 1)
                        {
                            overlayTextStyle.getPaint().setTextSize(DisplayUtils.spToPx(overlayTextStyle.textSize, context));
                        }
                        // An entry with a border color and a width draws stroked, with
                        // borderWidthProgress 0–100 as 0–10 dp.
                        if (!overlayTextStyle.borderColor.isEmpty() && overlayTextStyle.borderWidthProgress > 0)
                        {
                            overlayTextStyle.getPaint().setStyle(Paint.Style.STROKE);
                            overlayTextStyle.getPaint().setStrokeWidth(DisplayUtils.dpToPx(this.context, (float)overlayTextStyle.borderWidthProgress / 100.0F * 10.0F));
                            overlayTextStyle.getPaint().setShader(null);
                            overlayTextStyle.getPaint().setColor(Color.parseColor(overlayTextStyle.borderColor));
                        } else {
                            overlayTextStyle.getPaint().setStyle(Paint.Style.FILL);
                            overlayTextStyle.getPaint().setShader(null);
                        }
                        // Offsets are dp scaled by the ratio of the paint's current size to the
                        // entry's own size, or to frame.textSize when the entry gives none.
                        // Example: a last entry of 20sp shown at the user's 40sp doubles its
                        // offsets.
                        float origSizePx = overlayTextStyle.textSize == 0.0F? DisplayUtils.spToPx(frame.textSize, context) : DisplayUtils.spToPx((int) overlayTextStyle.textSize, context);
                        float nowSizePx = overlayTextStyle.getPaint().getTextSize();
                        float postScale =  nowSizePx / origSizePx;
                        float offsetX = DisplayUtils.dpToPx(StickerApplication.getAppContext(), overlayTextStyle.x) * postScale;
                        float offsetY = DisplayUtils.dpToPx(StickerApplication.getAppContext(), overlayTextStyle.y) * postScale;
                        canvas.translate(offsetX, offsetY);

                        // Each layer uses the fill layout's width, alignment and spacing with the
                        // entry's own paint.
                        newLayout = new StaticLayout(this.style.getText(), overlayTextStyle.getPaint(), this.layoutWidth2, this.style.alignment,this.style.getStrokeWidth(), this.style.color, true);
                        newLayout.draw(canvas);
                        // Translating back makes every entry's offset relative to the same origin.
                        canvas.translate(-offsetX, -offsetY);

                    }
                }
                else if (!frame.textColors.isEmpty() && frame.isHorizontal)
                {
                    // Cycle the frame's colors over the characters
                    String text = style.getText();
                    SpannableString spannableString = new SpannableString(text);
                    for (i = 0; i < text.length(); i++)
                    {
                        // Colors repeat over the characters: two colors on "hello" give first,
                        // second, first, second, first.
                        String tempColor = frame.textColors.get(i % frame.textColors.size());
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(tempColor)), i, (i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The width is the frame's text area when there is one.
                    int rectWidth = frameDestRect == null ? layoutWidth2 : frameDestRect.width();
                    // Replaces the textLayout field, so the colored layout stays in use until the
                    // next rebuildLayouts.
                    textLayout = new StaticLayout(spannableString, textPaint, rectWidth, this.style.alignment,this.style.getStrokeWidth(), this.style.color, true);
                    textLayout.draw(canvas);
                }
                else
                {
                    textLayout.draw(canvas);
                }
            }

        } else {
            textLayout.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * super.clone copies fields shallowly, so the clone first gets its own background paint,
     * masked frame copy, matrix and point arrays. applyStyle writes into matrix, originalPoints
     * and mappedPoints, and with shared objects it would move the original. Because it also
     * recenters the matrix, matrix, scale and points are copied back afterwards. The copy is then
     * deselected and moved by defaultSpacing. On CloneNotSupportedException it returns null.
     */
    @Override
    public final TextItem clone() {
        TextItem item = null;

        try {
            item = (TextItem)super.clone();
            item.backgroundPaint = new Paint(this.backgroundPaint);
            if (ImageUtils.isValidBitmap(this.maskedFrame)) {
                item.maskedFrame = this.maskedFrame.copy(this.maskedFrame.getConfig(), false);
            }

            item.matrix = new Matrix(this.matrix);
            item.originalPoints = this.originalPoints.clone();
            item.mappedPoints = this.mappedPoints.clone();
            // item.style still points at the original's style here; applyStyle gives the clone its
            // own copy.
            item.applyStyle(item.style);
            item.matrix.set(this.matrix);
            item.scale = this.scale;
            item.originalPoints = this.originalPoints.clone();
            item.mappedPoints = this.mappedPoints.clone();
            item.selected = false;
            item.translate(defaultSpacing, defaultSpacing);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return item;
    }

    /**
     * Instruction 2 removes initialMatrix from the live matrix for good, remaps the points and
     * resets initialMatrix, so a second call changes nothing more. This runs before
     * super.writeState, so whatever the superclass saves from matrix or mappedPoints already has
     * it removed. Instruction 3 leaves matrix unchanged and stores the same product under "Matrix"
     * as Arrays.toString of nine values, such as "[1.0, 0.0, ...]".
     */
    @Override
    public final void writeState(int instruction, Bundle outState) {
        if (instruction == 2 && this.initialMatrix != null && !this.initialMatrix.isIdentity() && this.matrix != null) {
            Matrix tempMatrix = new Matrix();
            this.initialMatrix.invert(tempMatrix);
            this.matrix.postConcat(tempMatrix);
            this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
            this.initialMatrix.reset();
        }

        super.writeState(instruction, outState);
        TextStyle s = this.style;
        TextStyle itemAttributes = new TextStyle();
        TextStyle.copyFrom(itemAttributes, s, true);
        // The style is saved as a separate copy, so later edits to the item don't change the saved
        // state.
        outState.putSerializable("itemAttributes", itemAttributes);
        if (instruction == 3 && this.initialMatrix != null && !this.initialMatrix.isIdentity()) {
            Matrix matrix = new Matrix(this.matrix);
            Matrix inverse = new Matrix();
            this.initialMatrix.invert(inverse);
            matrix.postConcat(inverse);
            float[] values = new float[9];
            matrix.getValues(values);
            outState.putString("Matrix", Arrays.toString(values));
        }

    }
}

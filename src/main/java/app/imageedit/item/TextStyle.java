/*
 * Serializable set of text styling values, with defaults from the constructor, helpers that scale
 * raw integers into float sizes, and a static copy between two instances. Several setters write a
 * value and clear a paired field, so copyFrom calls them before assigning the paired fields from
 * the source.
 */
package app.imageedit.item;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.TextUtils;

import app.drawing.TextItemBean;
import app.image.ImageUtils;

import java.io.Serializable;

public final class TextStyle implements Serializable {
    public Layout.Alignment alignment;
    public boolean bold;
    public int spacing;
    public boolean italic;
    public int backgroundColor;
    public int backgroundValueAlt;
    public boolean underline;
    public String text;
    public float letterScale;
    public float lineScale;
    public int color;
    public int textSizeAlt;
    public int outlineColor;
    public int strokeColor;
    public int shadowColor;
    public String fontName;
    public int opacity;
    public boolean visible;
    /**
     * Bitmaps paired with textModel; setTextModel checks them against the model's background and
     * shader paths.
     */
    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;
    public int shadowOffsetX;
    public int shadowOffsetY;
    public boolean shadowEnabled;
    public int shadowRadiusRaw;
    public int strokeWidthRaw;
    public int textSize;
    public int outlineWidth;
    public int backgroundValue;
    public int glowAmount;
    public TextItemBean textModel;

    public TextStyle(){
        super();
        backgroundColor = -1;
        fontName = "Poppins-Medium.ttf";
        letterScale = 1.0f;
        lineScale = 1.0f;
        opacity = 50;
        shadowOffsetX = 10;
        shadowOffsetY = 10;
        visible = false;
        alignment = Layout.Alignment.ALIGN_CENTER;
    }
    /**
     * Copies every field from org into dest and does nothing if either is null. Order matters:
     * setColor, setStrokeColor, setTextSize and setBackgroundColor each clear a paired field that
     * is assigned from org only afterwards, so moving those assignments above the setters would
     * leave them zero. The text goes through getText, so a null text becomes an empty string in
     * both objects.
     */
    public static void copyFrom(TextStyle dest, TextStyle org, boolean deepCopy) {
        if(dest != null && org != null) {
            dest.alignment = org.alignment;
            dest.bold = org.bold;
            dest.italic = org.italic;
            dest.underline = org.underline;
            dest.shadowEnabled = org.shadowEnabled;
            dest.shadowRadiusRaw = org.shadowRadiusRaw;
            dest.strokeWidthRaw = org.strokeWidthRaw;
            dest.color = org.color;
            dest.setColor(org.backgroundColor);
            dest.spacing = org.spacing;
            dest.letterScale = org.letterScale;
            dest.fontName = org.fontName;
            dest.text = org.getText();
            dest.lineScale = org.lineScale;
            dest.shadowColor = org.shadowColor;
            dest.setStrokeColor(org.strokeColor);
            dest.opacity = org.opacity;
            dest.shadowOffsetX = org.shadowOffsetX;
            dest.shadowOffsetY = org.shadowOffsetY;
            dest.outlineColor = org.outlineColor;
            dest.setTextSize(org.textSize);
            dest.outlineWidth = org.outlineWidth;
            dest.textSizeAlt = org.textSizeAlt;
            dest.setBackgroundColor(org.backgroundValue);
            dest.glowAmount = org.glowAmount;
            dest.backgroundValueAlt = org.backgroundValueAlt;
            // The model and bitmaps are taken only when setTextModel accepts them; otherwise dest
            // keeps its own.
            dest.setTextModel(org.textModel, org.normalBitmap, org.selectedBitmap, deepCopy);
            dest.visible = org.visible;
        }
    }
    public boolean hasDecoration(){
        return  backgroundValue != 0 || backgroundValueAlt != 0;
    }

    public float getShadowRadius(){
        // Scales the raw value at 5 per 1000, e.g. 500 gives 2.5.
        return  (float)shadowRadiusRaw / (float)1000 * 5;
    }

    public float getStrokeWidth(){
        // Same scale plus 1, so 0 gives 1 and 500 gives 3.5.
        return (float)strokeWidthRaw / (float)1000 * 5 + 1;
    }


    public String getText(){
        // Stores an empty string in place of null, so later reads of the field see it too.
        if (text == null){
            text = "";
        }
        return  text;
    }

    public void setBackgroundColor(int i) {
        this.backgroundValue = i;
        this.backgroundValueAlt = 0;
    }

    public void setTextSize(int i) {
        this.textSize = i;
        this.textSizeAlt = 0;
    }

    public void setStrokeColor(int i) {
        this.strokeColor = i;
        this.outlineColor = 0;
    }

    public void setOutlineColor(int i) {
        this.outlineColor = i;
    }

    public void setColor(int i) {
        this.backgroundColor = i;
        this.shadowColor = 0;
    }

    public void setTextModel(TextItemBean textItemBean, Bitmap bitmap, Bitmap bitmap2, boolean deepCopy) {
        // The model is taken only when it is non-null and each of its background and shader paths
        // is either empty or matched by a valid bitmap; otherwise nothing changes.
        if (textItemBean != null && ((TextUtils.isEmpty(textItemBean.findBgPath()) || ImageUtils.isValidBitmap(bitmap)) && (TextUtils.isEmpty(textItemBean.findShaderPath()) || ImageUtils.isValidBitmap(bitmap2)))) {
            // Without deepCopy, or when a model is already present, the given references are
            // shared as they are.
            if (!deepCopy || this.textModel != null) {
                this.textModel = textItemBean;
                this.normalBitmap = bitmap;
                this.selectedBitmap = bitmap2;
                return;
            }
            // Deep copy: the model is copied and each valid bitmap is duplicated as an immutable
            // copy; an invalid bitmap leaves the previous field value in place.
            this.textModel = textItemBean.copy();
            if (ImageUtils.isValidBitmap(bitmap)) {
                this.normalBitmap = bitmap.copy(bitmap.getConfig(), false);
            }
            if (ImageUtils.isValidBitmap(bitmap2)) {
                this.selectedBitmap = bitmap2.copy(bitmap2.getConfig(), false);
            }
        }
    }
}

/*
 * Keeps one TextStyle for the editor's input box and makes the box's own look follow it. Most
 * setters write one style field and then call updateTextLayout, which rebuilds typeface, paint
 * flags, skew, spacing, text colour, shadow layer and background from the whole style.
 * applyItemAttributes copies a full style in, and applyItem attaches a preset's frame pictures.
 * The View overrides of setTextSize, setTextColor and setBackgroundColor also route into the
 * style, but use plain View behaviour while the style field is still null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import app.drawing.TextItemBean;
import app.image.ImageUtils;
import app.imageedit.item.ItemHolder;
import app.imageedit.item.StickerItem;
import app.imageedit.item.TextItem;
import app.imageedit.item.TextStyle;
import zaltavik.ui.FontManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text editor's input box. It holds the style being edited (a TextStyle, which the text item
 * takes on save) and shows the typed text in that style.
 */
public class StyleEditText extends AppCompatEditText {

    /** Told when the box is touched. */
    public interface StyleEditTextCallback {
        void showKeyboard();
    }

    /**
     * Final and set at field initialisation, so it is null only while the superclass constructor
     * runs; the one instance is changed in place and getItemAttributes returns that same
     * reference, so callers see later edits.
     */
    private final TextStyle itemAttributes = new TextStyle();
    private StyleEditTextCallback touchDownListener;

    public StyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextStyle getItemAttributes() {
        return itemAttributes;
    }

    /** The text item being edited: the selected item when it is a text, else null. */
    public TextItem getTextItem() {
        // Asks ItemHolder's shared instance on each call, so the result follows whatever is
        // selected now, not what was selected when editing began.
        StickerItem selected = ItemHolder.getInstance().getSelectedItem();
        return selected instanceof TextItem ? (TextItem) selected : null;
    }

    public void setTouchDownListener(StyleEditTextCallback listener) {
        touchDownListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event of a gesture asks for the keyboard; the event is still passed to the
        // superclass so the normal EditText handling runs.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchDownListener != null) {
            touchDownListener.showKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /** Takes over a whole style, as a preset gives it. */
    public void applyItemAttributes(TextStyle style) {
        // Size and alignment are pushed to the view separately because updateTextLayout doesn't
        // touch them; setTextSize also writes the rounded size back into the style's spacing
        // field.
        TextStyle.copyFrom(itemAttributes, style, false);
        setTextSize(itemAttributes.spacing);
        setTextAlignment(itemAttributes.alignment);
        updateTextLayout();
    }

    /** Lays the preset's background frame under the text; false when its pictures can't be read. */
    public boolean applyItem(TextItemBean item) {
        // A blank path gives a null bitmap with no file read; BitmapFactory.decodeFile also
        // returns null for a file it can't decode.
        Bitmap normal = decode(item.findBgPath());
        Bitmap selected = decode(item.findShaderPath());
        itemAttributes.setTextModel(item, normal, selected, false);
        updateTextLayout();
        // Success is judged by whether setTextModel stored this very preset object as the style's
        // textModel, compared by reference.
        return itemAttributes.textModel == item;
    }

    private static Bitmap decode(String path) {
        return TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
    }

    /** Shows the text in the current style. */
    public void updateTextLayout() {
        TextStyle style = itemAttributes;
        Typeface typeface = FontManager.getTypeface(getContext(), style.fontName);
        setTypeface(typeface);
        // Flags are rebuilt from scratch each time, so turning an option off clears its flag;
        // anti-aliasing is included in every case.
        int flags = Paint.ANTI_ALIAS_FLAG;
        if (style.bold) {
            flags |= Paint.FAKE_BOLD_TEXT_FLAG;
        }
        if (style.underline) {
            flags |= Paint.UNDERLINE_TEXT_FLAG;
        }
        // shadowEnabled, which setTextMiddleLine writes, drives the strike-through flag here.
        if (style.shadowEnabled) {
            flags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        getPaint().setFlags(flags);
        // Italic is drawn as a skew of -0.25 on the paint rather than by choosing an italic
        // typeface.
        getPaint().setTextSkewX(style.italic ? -0.25f : 0.0f);
        // Letter spacing is taken from getShadowRadius and the line-spacing multiplier from
        // getStrokeWidth, with no extra line height added.
        getPaint().setLetterSpacing(style.getShadowRadius());
        setLineSpacing(0.0f, style.getStrokeWidth());
        // RGB comes from backgroundColor and alpha from letterScale as a 0 to 1 fraction: 0.5
        // gives round(127.5) = 128. super is called because the overridden setTextColor calls
        // updateTextLayout, so going through it would recurse.
        super.setTextColor(Color.argb(Math.round(style.letterScale * 255), Color.red(style.backgroundColor),
                Color.green(style.backgroundColor), Color.blue(style.backgroundColor)));
        // A strokeColor of 0 means no shadow. Otherwise blur is opacity/10 and offsets are
        // shadowOffsetX/Y divided by 10: opacity 25 and offset 30 give blur 2.5 and a 3-pixel
        // shift. The 0.01 floor matters because a radius of 0 makes setShadowLayer remove the
        // shadow.
        if (style.strokeColor != 0) {
            int shadow = Color.argb(Math.round(style.lineScale * 255), Color.red(style.strokeColor),
                    Color.green(style.strokeColor), Color.blue(style.strokeColor));
            setShadowLayer(Math.max(style.opacity / 10.0f, 0.01f), style.shadowOffsetX / 10.0f, style.shadowOffsetY / 10.0f, shadow);
        } else {
            setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
        }
        // glowAmount is a 0 to 100 percentage here: 50 gives round(127.5) = 128 alpha. A
        // backgroundValue of 0 gives a transparent background, and super again keeps the override
        // from being re-entered.
        super.setBackgroundColor(style.backgroundValue == 0 ? Color.TRANSPARENT
                : Color.argb(Math.round(style.glowAmount / 100.0f * 255), Color.red(style.backgroundValue),
                Color.green(style.backgroundValue), Color.blue(style.backgroundValue)));
        invalidate();
    }

    public void setTextAlignment(Layout.Alignment alignment) {
        itemAttributes.alignment = alignment;
        // ALIGN_NORMAL maps to start and ALIGN_OPPOSITE to end, both vertically centred; any other
        // value, ALIGN_CENTER included, centres both ways. Only gravity changes, so there is no
        // updateTextLayout call.
        setGravity(alignment == Layout.Alignment.ALIGN_NORMAL ? Gravity.START | Gravity.CENTER_VERTICAL
                : alignment == Layout.Alignment.ALIGN_OPPOSITE ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }

    public void setTextBold(boolean bold) {
        itemAttributes.bold = bold;
        updateTextLayout();
    }

    public void setTextItalic(boolean italic) {
        itemAttributes.italic = italic;
        updateTextLayout();
    }

    public void setTextUnderline(boolean underline) {
        itemAttributes.underline = underline;
        updateTextLayout();
    }

    public void setTextMiddleLine(boolean middleLine) {
        itemAttributes.shadowEnabled = middleLine;
        updateTextLayout();
    }

    public void setLetterSpacingProgress(int progress) {
        // The slider value is stored unscaled in shadowRadiusRaw; no conversion happens in this
        // class.
        itemAttributes.shadowRadiusRaw = progress;
        updateTextLayout();
    }

    public void setLineSpacingProgress(int progress) {
        itemAttributes.strokeWidthRaw = progress;
        updateTextLayout();
    }

    // The overrides below can run from TextView's constructor, before the style exists.
    @Override
    public void setTextSize(float size) {
        // The size is always applied in sp and stored rounded in spacing, so 17.6 becomes 18.
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (itemAttributes != null) {
            itemAttributes.spacing = Math.round(size);
        }
    }

    public void setFontPath(String fontPath) {
        // fontName holds the path string as given; FontManager turns it into a typeface on the
        // next updateTextLayout.
        itemAttributes.fontName = fontPath;
        updateTextLayout();
    }

    @Override
    public void setTextColor(int color) {
        if (itemAttributes == null) {
            super.setTextColor(color);
            return;
        }
        itemAttributes.setColor(color);
        updateTextLayout();
    }

    /** A "#rrggbb" colour. */
    public void setTextColor(String hex) {
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, and this
        // overload has no empty check, unlike the border, shadow and background ones.
        setTextColor(Color.parseColor(hex));
    }

    public void setTextGradientColor(int gradient) {
        itemAttributes.shadowColor = gradient;
        updateTextLayout();
    }

    public void setTextAlpha(float alpha) {
        // A 0 to 1 fraction, scaled to 0 to 255 alpha in updateTextLayout.
        itemAttributes.letterScale = alpha;
        updateTextLayout();
    }

    /** A "#rrggbb" colour; null or empty takes the border away. */
    public void setBorderColor(String hex) {
        // An empty or null hex passes 0 to TextStyle.setTextSize; a non-empty string parseColor
        // can't read makes it throw.
        itemAttributes.setTextSize(TextUtils.isEmpty(hex) ? 0 : Color.parseColor(hex));
        updateTextLayout();
    }

    public void setBorderGradientColor(int gradient) {
        itemAttributes.textSizeAlt = gradient;
        updateTextLayout();
    }

    public void setBorderProgress(int progress) {
        itemAttributes.outlineWidth = progress;
        updateTextLayout();
    }

    /** A "#rrggbb" colour; null or empty takes the shadow away. */
    public void setShadowColor(String hex) {
        itemAttributes.setStrokeColor(TextUtils.isEmpty(hex) ? 0 : Color.parseColor(hex));
        updateTextLayout();
    }

    public void setShadowGradientColor(int gradient) {
        itemAttributes.outlineColor = gradient;
        updateTextLayout();
    }

    public void setShadowAlpha(float alpha) {
        // A 0 to 1 fraction, used as the shadow colour's alpha only while strokeColor is non-zero.
        itemAttributes.lineScale = alpha;
        updateTextLayout();
    }

    public void setShadowAlphaDegree(int blur) {
        // Divided by 10 into the shadow's blur radius and floored at 0.01 in updateTextLayout.
        itemAttributes.opacity = blur;
        updateTextLayout();
    }

    public void setShadowOffsetX(int offset) {
        // Divided by 10 into pixels in updateTextLayout, so 15 shifts the shadow by 1.5.
        itemAttributes.shadowOffsetX = offset;
        updateTextLayout();
    }

    public void setShadowOffsetY(int offset) {
        itemAttributes.shadowOffsetY = offset;
        updateTextLayout();
    }

    @Override
    public void setBackgroundColor(int color) {
        if (itemAttributes == null) {
            super.setBackgroundColor(color);
            return;
        }
        itemAttributes.setBackgroundColor(color);
        updateTextLayout();
    }

    /** A "#rrggbb" colour; null or empty takes the background away. */
    public void setBackgroundColor(String hex) {
        // An empty hex becomes 0, which goes through the int overload into the style and then to
        // updateTextLayout.
        setBackgroundColor(TextUtils.isEmpty(hex) ? 0 : Color.parseColor(hex));
    }

    public void setBackgroundGradientColor(int gradient) {
        itemAttributes.backgroundValueAlt = gradient;
        updateTextLayout();
    }

    public void setBackgroundAlpha(float alpha) {
        // The float is rounded to an int percentage, so 49.6 becomes 50, read back as 0 to 100 in
        // updateTextLayout.
        itemAttributes.glowAmount = Math.round(alpha);
        updateTextLayout();
    }
}

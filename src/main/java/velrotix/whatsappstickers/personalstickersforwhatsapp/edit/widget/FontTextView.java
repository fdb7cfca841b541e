/*
 * A text view set up from styled attributes: font file, paint flags, underline, strikethrough,
 * rotation and offset. The chosen typeface is loaded through FontManager. Each draw rotates the
 * canvas around the view's measured center, then shifts it by the offsets before the normal text
 * drawing.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import zaltavik.ui.FontManager;
import font.FontTextViewStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {


    public boolean underline;
    public final int offsetY;
    public final int offsetX;
    public int rotation = 0;
    public final PaintFlagsDrawFilter paintFlagsDrawFilter;
    public boolean strikethrough = false;
    public String typefaceName = "";

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.underline = false;
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, FontTextViewStyleable.ATTRS);

        // Attribute indices follow FontTextViewStyleable.ATTRS: 6 name, 7 underline, 2
        // strikethrough, 0 rotation, 4 and 5 offsets, 1 paint flags, 3 font choice.
        typefaceName = attributes.getString(6);
        underline = attributes.getBoolean(7, false);
        strikethrough = attributes.getBoolean(2, false);
        rotation = attributes.getInteger(0, 0);
        offsetX = attributes.getDimensionPixelSize(4, 0);
        offsetY = attributes.getDimensionPixelSize(5, 0);
        int flags = attributes.getInt(1, 0);
        // A non-zero value replaces the whole paint flag set, after which anti-aliasing is turned
        // back on.
        if (flags != 0) {
            getPaint().setFlags(flags);
            getPaint().setAntiAlias(true);
        }

        // Values 1 to 4 pick fixed font files. Any other value, including an absent attribute,
        // keeps the name read from index 6, or falls back to the default file when that is empty,
        // so the name is never empty here.
        switch (attributes.getInt(3, 0)) {
            case 1:
                typefaceName = "Poppins-Regular.ttf";
                break;
            case 2:
                typefaceName = "Poppins-Bold.ttf";
                break;
            case 3:
                typefaceName = "Poppins-SemiBold.ttf";
                break;
            case 4:
                typefaceName = "Montserrat-Bold-3.otf";
                break;
            default:
                if (TextUtils.isEmpty(typefaceName)) {
                    typefaceName = "Poppins-Medium.ttf";
                }
                break;
        }
        attributes.recycle();
        if (!TextUtils.isEmpty(typefaceName)) {
            setTypeface(FontManager.getTypeface(context, typefaceName));
        }
        if (this.underline) {
            // setFlags replaces every flag, so when both are set only strikethrough (16) stays.
            // Anti-aliasing is restored on the next line.
            getPaint().setFlags(8);
        }
        if (this.strikethrough) {
            getPaint().setFlags(16);
        }
        getPaint().setAntiAlias(true);
        // Clears no flags and sets ANTI_ALIAS (1) and FILTER_BITMAP (2) for every draw on the
        // canvas.
        this.paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, 3);

    }

    public String getTypefaceName() {
        return this.typefaceName;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.setDrawFilter(this.paintFlagsDrawFilter);
        // save and restore keep the rotation and offset out of any drawing done after this view.
        canvas.save();
        canvas.rotate((float) this.rotation, (float) (getMeasuredWidth() / 2), (float) (getMeasuredHeight() / 2));
        // The translation comes after the rotation, so the offsets move along the rotated axes.
        canvas.translate((float) this.offsetX, (float) this.offsetY);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setNeedUnderLine(boolean underline) {
        this.underline = underline;
        // setUnderlineText changes only the underline flag, unlike the setFlags call in the
        // constructor. postInvalidate can be called from any thread.
        getPaint().setUnderlineText(underline);
        postInvalidate();
    }

    public void setTypefaceName(String typefaceName) {
        this.typefaceName = typefaceName;
        // The field is assigned before the lookup, so it keeps the new name even when the method
        // throws because FontManager returned null.
        Typeface typeface = FontManager.getTypeface(getContext(), this.typefaceName);
        if (typeface != null) {
            setTypeface(typeface);
            System.gc();
            return;
        }
        throw new RuntimeException("没有该字体,请向产品部和设计部沟通!");
    }
}

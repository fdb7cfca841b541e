/*
 * A SeekBar paired with a value label and, in some layouts, a title. It inflates one of several
 * layouts, picked by the first true attribute flag. Progress is shifted by progressOffset both
 * ways: setSeekBarCurrent subtracts it and getProgress adds it back. In layouts that set
 * followThumb, the label's x position is recomputed on each global layout and on each programmatic
 * progress change, so it stays over the thumb. Touch changes are reported through an
 * UpdateNotifier installed on the inner SeekBar.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import zaltavik.ui.FontManager;

import app.image.DisplayUtils;

import font.FontTextViewStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import java.util.Locale;

public class SeekBarWithTextView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final int DEFAULT_STYLE = 0;
    /**
     * These flags are read once from attributes and only decide the layout, title handling and
     * fonts during construction.
     */
    public final boolean compact;
    public final boolean fullWidth;
    public final SeekBar seekBar;
    public SeekBarChangeListener seekBarChangeListener;
    public boolean followThumb;
    public boolean hasTitle;
    public boolean halfText;
    public boolean reverseText;
    public final boolean withLabel;
    public final boolean useCustomFont;
    public final boolean withIcon;
    /**
     * Base used by the reverse and half text modes. It stays 100 unless assigned directly;
     * setSeekBarMax changes only the inner SeekBar's maximum.
     */
    public int seekBarMax = 100;
    /**
     * Added to the raw SeekBar value wherever progress is read, and subtracted where it is set.
     */
    public int progressOffset;
    public String title;
    public final float titleSize;
    public final int textColor;
    public TextView titleText;
    public final TextView valueText;

    public interface SeekBarChangeListener {
        void onProgressChanged(SeekBarWithTextView seekBar, int progress, boolean committed);
    }

    public interface TextListener {
    }

    public SeekBarWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);
        new Locale("ar");
        final TypedArray array = context.obtainStyledAttributes(attrs, FontTextViewStyleable.SEEKBAR_ATTRS, 0, 0);
        // Attribute indices: 0 custom font, 1 with icon, 2 with label, 3 compact, 4 title, 5 text
        // colour, 7 title size, 8 full width.
        fullWidth = array.getBoolean(8, false);
        compact = array.getBoolean(3, false);
        withLabel = array.getBoolean(2, false);
        withIcon = array.getBoolean(1, false);
        useCustomFont = array.getBoolean(0, false);
        title = array.getString(4);
        titleSize = array.getDimension(7, 12.0f);
        textColor = array.getColor(5, -13421773);
        array.getColor(6, 2);
        array.recycle();
        final int layoutId;
        // Checked in priority order: fullWidth, compact, withLabel, withIcon, useCustomFont, then
        // the default layout. Only the first two show a title, and all but the last two make the
        // label follow the thumb.
        if (fullWidth) {
            hasTitle = true;
            followThumb = true;
            layoutId = 2131558704;
        } else if (compact) {
            hasTitle = true;
            followThumb = true;
            layoutId = 2131558703;
        } else if (withLabel) {
            followThumb = true;
            layoutId = 2131558701;
        } else if (withIcon) {
            followThumb = true;
            layoutId = 2131558702;
        } else if (useCustomFont) {
            layoutId = 2131558700;
        } else {
            layoutId = 2131558699;
        }
        LayoutInflater.from(context).inflate(layoutId, this, true);
        seekBar = findViewById(R.id.seek_bar);
        valueText = findViewById(R.id.seek_bar_value);
        valueText.setTextColor(textColor);
        valueText.setLayoutDirection(0); // LayoutDirection.LTR
        if (hasTitle) {
            titleText = findViewById(R.id.seek_bar_title);
            titleText.setText(title);
            // Unit 0 is pixels, which matches the pixel value returned by getDimension.
            titleText.setTextSize(0, titleSize);
        }
        if (useCustomFont) {
            // This also assigns titleText even when hasTitle is false, so custom-font layouts
            // still get their title font applied.
            for (TextView view : new TextView[]{titleText = findViewById(R.id.seek_bar_title), valueText}) {
                FontManager.applyFont(view, "Montserrat-Regular.ttf");
            }
        }
        seekBar.setOnSeekBarChangeListener(new UpdateNotifier(this));
    }

    /**
     * With progressOffset 10 and a raw SeekBar value of 20, this returns 30.
     */
    public int getProgress() {
        return seekBar.getProgress() + progressOffset;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (followThumb) {
            // The listener is added only when the label follows the thumb; followThumb is fixed
            // after construction, so removal in onDetachedFromWindow matches.
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (followThumb) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void onGlobalLayout() {
        positionValueText();
    }

    public void setEnable(boolean z) {
        seekBar.setEnabled(z);
        // The label colour switches between two colour resources to show the enabled state; the
        // title is left unchanged.
        valueText.setTextColor(getResources().getColor(z ? 2131099733 : 2131099737));
    }

    public void setEnableHalfText(boolean z) {
        this.halfText = z;
    }

    public void setEnableReverseText(boolean z) {
        this.reverseText = z;
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener seekBarChangeListener2) {
        this.seekBarChangeListener = seekBarChangeListener2;
    }

    public void setProgressDrawable(int i) {
        seekBar.setProgressDrawable(getResources().getDrawable(i));
    }

    /**
     * Takes a value in offset terms. With progressOffset 10, passing 30 sets the raw SeekBar to
     * 20. The label text is refreshed here, but its position only when followThumb is set.
     */
    public void setSeekBarCurrent(int i) {
        seekBar.setProgress(i - progressOffset);
        updateValueText();
        if (followThumb) {
            positionValueText();
        }
    }

    public void setSeekBarMax(int i) {
        seekBar.setMax(i);
    }

    public void setSeekBarProgressDrawable(int i) {
        seekBar.setProgressDrawable(getResources().getDrawable(i));
    }

    public void setSeekBarThumbDrawable(int i) {
        seekBar.setThumb(getResources().getDrawable(i));
    }

    public void setSeekBarTextListener(TextListener textListener) {
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public final void updateValueText() {
        // Reverse takes priority over half. With seekBarMax 100 and progress 30, reverse shows 70,
        // half shows -20, and otherwise the label shows 30.
        if (reverseText) {
            valueText.setText(String.valueOf(seekBarMax - getProgress()));
        } else if (halfText) {
            valueText.setText(String.valueOf(getProgress() - (seekBarMax / 2)));
        } else {
            valueText.setText(String.valueOf(getProgress()));
        }
    }

    // Centers the value text above the thumb, mirrored for right-to-left layouts
    public final void positionValueText() {
        // Returning here when the maximum is 0 avoids dividing by zero below.
        if (seekBar.getMax() == 0) {
            return;
        }
        int left = seekBar.getLeft();
        int paddingLeft = seekBar.getPaddingLeft() + left;
        int right = seekBar.getRight() - seekBar.getPaddingRight();
        int width;
        if (DisplayUtils.isRtl(getContext())) {
            // The thumb's fraction of the track is applied to the padded track width, and half the
            // label width is subtracted to centre it. For a track from 20 to 300 (280 wide), max
            // 100, progress 25 and a 40px label, LTR gives 70 + 20 - 20 = 70, and RTL uses 75 to
            // give 210 + 20 - 20 = 210.
            width = (((right - paddingLeft) * (seekBar.getMax() - seekBar.getProgress())) / seekBar.getMax()) + paddingLeft - (valueText.getWidth() / 2);
        } else {
            width = (((right - paddingLeft) * seekBar.getProgress()) / seekBar.getMax()) + paddingLeft - (valueText.getWidth() / 2);
        }
        valueText.setX((float) width);
    }

}

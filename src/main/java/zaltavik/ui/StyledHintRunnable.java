/*
 * Shows a hint tip near an image view anchor once that view has been laid out. It retries until
 * the anchor has a width, sizes the crop view's radius to the anchor and aligns it, then inflates
 * the hint, styles a keyword inside the message and adds the hint at the top of the container.
 */
package zaltavik.ui;

import android.app.Activity;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.DisplayUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

public final class StyledHintRunnable implements Runnable {
    public final View anchorView;
    public final ViewGroup container;
    public final CropViewBackgroundView cropView;
    public final Activity activity;
    public final int layoutId;

    public StyledHintRunnable(AppCompatImageView appCompatImageView, CropViewBackgroundView cropViewBackgroundView, StickerEditActivity stickerEditActivity, ViewGroup viewGroup) {
        this.anchorView = appCompatImageView;
        this.cropView = cropViewBackgroundView;
        this.activity = stickerEditActivity;
        this.layoutId = 2131558626;
        this.container = viewGroup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.anchorView;
        if (view.getWidth() == 0) {
            // Zero width means not laid out yet, so it retries in 300 ms; removeCallbacks below
            // drops any retry still queued.
            view.postDelayed(this, 300L);
            return;
        }
        view.removeCallbacks(this);
        // Half the anchor width as the radius: a 96 px wide anchor gives a 48 px radius.
        this.cropView.setRadius(view.getWidth() / 2);
        Point pointResolveOffsetWithTarget = this.cropView.alignWithOffset(view, null);
        Activity activity = this.activity;
        LayoutInflater from = LayoutInflater.from(activity);
        int layout = this.layoutId;
        ViewGroup viewGroup = this.container;
        View viewInflate = from.inflate(layout, (ViewGroup) null);
        if (viewInflate == null) {
            return;
        }
        GuideDialogHelper.applyGuideArrowScale(viewInflate, activity);
        TextView textView = (TextView) viewInflate.findViewById(R.id.tvMessage);
        FontManager.applyFont(textView, "Montserrat-Light.otf");
        String string = activity.getString(R.string.zoom_photo_style_hint_keyword);
        // The keyword is formatted into the full hint, then its first occurrence in that text gets
        // a text appearance span, so only that word is styled.
        String string2 = activity.getString(R.string.zoom_photo_style_hint, string);
        SpannableString spannableString = new SpannableString(string2);
        int keywordStart = string2.indexOf(string);
        spannableString.setSpan(new TextAppearanceSpan(activity, 2132017455), keywordStart, string.length() + keywordStart, 17);
        textView.setText(spannableString);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 48;
        // Offset y plus the anchor height, less 120 dp: y 400, height 96 and 120 dp = 360 px at
        // density 3 give a 136 px margin.
        layoutParams.topMargin = (pointResolveOffsetWithTarget.y + view.getHeight()) - DisplayUtils.dpToPx(activity, 120.0f);
        viewGroup.addView(viewInflate, layoutParams);
    }
}

package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import app.image.DisplayUtils;

import font.FontTextViewStyleable;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NewFeatureHintView extends View {
    public View hintView;
    public String hintText;
    public HintDismissListener dismissListener;
    public ObjectAnimator animator;
    public int layoutResource;
    public boolean enableShowAnimator;
    public boolean visible;
    public ViewGroup parentView;
    /** The setting that records that this feature's hint was seen. */
    public String featureKey;
    public boolean isFeatureShown;
    /** The part of the hint that holds its text and arrow. */
    public ViewGroup contentLayout;

    public interface HintClickListener {
    }

    public interface HintDismissListener {
    }

    public NewFeatureHintView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        DisplayUtils.dpToPx(context, 20.0f);
        TypedArray array = context.obtainStyledAttributes(attrs, FontTextViewStyleable.HINT_ATTRS);
        // Stays 0 when the attribute is missing; setLayoutResource can replace it later.
        layoutResource = array.getResourceId(0, 0);
        array.recycle();
    }

    public void setOnHintClickListener(HintClickListener listener) {
    }

    public void setHintDismissListener(HintDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Sets whether the show animator is enabled.
     *
     * @param enabled the enabled
     */
    public void setEnableShowAnimator(boolean enabled) {
        this.enableShowAnimator = enabled;
    }

    /**
     * Sets the layout resource.
     *
     * @param layoutResId the layoutResId
     */
    public void setLayoutResource(int layoutResId) {
        this.layoutResource = layoutResId;
    }
}

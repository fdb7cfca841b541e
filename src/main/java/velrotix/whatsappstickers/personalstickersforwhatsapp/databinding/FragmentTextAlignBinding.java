/*
 * Wraps an inflated text-alignment layout whose root is a NestedScrollView, and keeps typed
 * references to eleven of its child views. These are the seven alignment and text-style buttons,
 * the two spacing icons, the two SeekBarWithTextView controls and the enclosing LinearLayout. Both
 * inflate overloads end in bind. bind fetches each child through AdBlockChecker.findChildViewById
 * and returns an instance only when all eleven lookups are non-null; otherwise it throws a
 * NullPointerException naming the first one that was absent. Fields are final and set once by the
 * private constructor.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.SeekBarWithTextView;

public final class FragmentTextAlignBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final AppCompatImageView btnAlignLeft;

    public final AppCompatImageView btnAlignMiddle;

    /**
     * Typed as plain ImageView, unlike the other buttons, so any ImageView found under this id
     * passes the cast below.
     */
    public final ImageView btnAlignRight;

    public final AppCompatImageView btnTextBold;

    public final AppCompatImageView btnTextItalic;

    public final AppCompatImageView btnTextMiddleLine;

    public final AppCompatImageView btnTextUnderline;

    public final AppCompatImageView iconLetterSpacing;

    public final AppCompatImageView iconLineSpacing;

    public final SeekBarWithTextView seekBarLetterSpacing;

    public final SeekBarWithTextView seekBarTextLineSpacing;

    public final LinearLayout textAdjustAlignLayout;

    /**
     * Private, so instances come only from bind, which has already rejected every null child.
     */
    private FragmentTextAlignBinding(NestedScrollView rootView, AppCompatImageView btnAlignLeft, AppCompatImageView btnAlignMiddle, ImageView btnAlignRight, AppCompatImageView btnTextBold, AppCompatImageView btnTextItalic, AppCompatImageView btnTextMiddleLine, AppCompatImageView btnTextUnderline, AppCompatImageView iconLetterSpacing, AppCompatImageView iconLineSpacing, SeekBarWithTextView seekBarLetterSpacing, SeekBarWithTextView seekBarTextLineSpacing, LinearLayout textAdjustAlignLayout) {
        this.rootView = rootView;
        this.btnAlignLeft = btnAlignLeft;
        this.btnAlignMiddle = btnAlignMiddle;
        this.btnAlignRight = btnAlignRight;
        this.btnTextBold = btnTextBold;
        this.btnTextItalic = btnTextItalic;
        this.btnTextMiddleLine = btnTextMiddleLine;
        this.btnTextUnderline = btnTextUnderline;
        this.iconLetterSpacing = iconLetterSpacing;
        this.iconLineSpacing = iconLineSpacing;
        this.seekBarLetterSpacing = seekBarLetterSpacing;
        this.seekBarTextLineSpacing = seekBarTextLineSpacing;
        this.textAdjustAlignLayout = textAdjustAlignLayout;
    }

    /**
     * Walks the children in a fixed order, from btnAlignLeft to text_adjust_align_layout, and
     * stops at the first null result. id is updated just before each lookup, so it always names
     * the view being sought when the chain falls through. For example, if the first four buttons
     * are found but btnTextItalic is not, id ends as R.id.btnTextItalic and the exception message
     * carries that resource name. Each result is cast to its declared type, so a view of another
     * class under one of these ids throws ClassCastException instead.
     */
    public static FragmentTextAlignBinding bind(View view) {
        int id = R.id.btnAlignLeft;
        AppCompatImageView btnAlignLeft = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btnAlignLeft, view);
        if (btnAlignLeft != null) {
            id = R.id.btnAlignMiddle;
            AppCompatImageView btnAlignMiddle = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btnAlignMiddle, view);
            if (btnAlignMiddle != null) {
                id = R.id.btnAlignRight;
                ImageView btnAlignRight = (ImageView) AdBlockChecker.findChildViewById(R.id.btnAlignRight, view);
                if (btnAlignRight != null) {
                    id = R.id.btnTextBold;
                    AppCompatImageView btnTextBold = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btnTextBold, view);
                    if (btnTextBold != null) {
                        id = R.id.btnTextItalic;
                        AppCompatImageView btnTextItalic = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btnTextItalic, view);
                        if (btnTextItalic != null) {
                            id = R.id.btnTextMiddleLine;
                            AppCompatImageView btnTextMiddleLine = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btnTextMiddleLine, view);
                            if (btnTextMiddleLine != null) {
                                id = R.id.btnTextUnderline;
                                AppCompatImageView btnTextUnderline = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btnTextUnderline, view);
                                if (btnTextUnderline != null) {
                                    id = R.id.iconLetterSpacing;
                                    AppCompatImageView iconLetterSpacing = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iconLetterSpacing, view);
                                    if (iconLetterSpacing != null) {
                                        id = R.id.iconLineSpacing;
                                        AppCompatImageView iconLineSpacing = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iconLineSpacing, view);
                                        if (iconLineSpacing != null) {
                                            id = R.id.seekBarLetterSpacing;
                                            SeekBarWithTextView seekBarLetterSpacing = (SeekBarWithTextView) AdBlockChecker.findChildViewById(R.id.seekBarLetterSpacing, view);
                                            if (seekBarLetterSpacing != null) {
                                                id = R.id.seekBarTextLineSpacing;
                                                SeekBarWithTextView seekBarTextLineSpacing = (SeekBarWithTextView) AdBlockChecker.findChildViewById(R.id.seekBarTextLineSpacing, view);
                                                if (seekBarTextLineSpacing != null) {
                                                    id = R.id.text_adjust_align_layout;
                                                    LinearLayout textAdjustAlignLayout = (LinearLayout) AdBlockChecker.findChildViewById(R.id.text_adjust_align_layout, view);
                                                    if (textAdjustAlignLayout != null) {
                                                        // The root is cast unchecked to NestedScrollView, so
                                                        // bind succeeds only on a view of that class even
                                                        // when all children exist.
                                                        return new FragmentTextAlignBinding((NestedScrollView) view, btnAlignLeft, btnAlignMiddle, btnAlignRight, btnTextBold, btnTextItalic, btnTextMiddleLine, btnTextUnderline, iconLetterSpacing, iconLineSpacing, seekBarLetterSpacing, seekBarTextLineSpacing, textAdjustAlignLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the resource name comes from the passed view's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentTextAlignBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no LayoutParams from a container and comes back
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTextAlignBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed to false. The parent is passed only so the inflater can build
        // LayoutParams, and attaching happens by hand below so that bind receives the layout root
        // instead of the parent.
        View root = layoutInflater.inflate(R.layout.fragment_text_align, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, otherwise this throws
            // NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}

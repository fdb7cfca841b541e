/*
 * Gives typed access to the views of the fragment_text_layout resource. The inflate methods build
 * the view tree and hand its root to bind. bind looks up twenty-three child views by id and passes
 * them, with the root, to the private constructor. Callers then read views such as styleEditText
 * or textSizeBar straight from final fields instead of repeating lookups. bind either returns a
 * complete binding or throws, so no field of a constructed binding is null, and getRoot returns
 * the ConstraintLayout that bind received.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.keyboard.KPSwitchFSPanelFrameLayout;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.VerticalSeekBar;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * which layout this is.
 */
public final class FragmentTextLayoutBinding implements ViewBinding {
    /**
     * The view that bind was called with; it is kept private and exposed through getRoot, whose
     * return type is narrowed from View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Children found under the root by bind. bind gives up before construction when any lookup
     * returns null, so each of these final fields holds a non-null view for the life of the
     * binding.
     */
    @NonNull
    public final KPSwitchFSPanelFrameLayout bottomChildLayout;

    @NonNull
    public final AppCompatImageView btnApplyEdit;

    @NonNull
    public final AppCompatImageView btnCancelEdit;

    @NonNull
    public final AppCompatImageView btnPro;

    @NonNull
    public final FrameLayout btnTextDiversity;

    @NonNull
    public final FrameLayout btnTextFont;

    @NonNull
    public final FrameLayout btnTextKeyboard;

    @NonNull
    public final FrameLayout btnTextStyle;

    @NonNull
    public final AppCompatImageView ivDiversity;

    @NonNull
    public final AppCompatImageView ivFont;

    @NonNull
    public final AppCompatImageView ivKeyboard;

    @NonNull
    public final AppCompatImageView ivProBg;

    @NonNull
    public final AppCompatImageView ivStyle;

    /**
     * line and the four line* fields below are plain View, so bind assigns them without a cast and
     * accepts any view class under those ids.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View lineDiversity;

    @NonNull
    public final View lineFont;

    @NonNull
    public final View lineKeyboard;

    @NonNull
    public final View lineStyle;

    @NonNull
    public final RelativeLayout proLayout;

    @NonNull
    public final FontTextView progressText;

    @NonNull
    public final StyleEditText styleEditText;

    @NonNull
    public final LinearLayout textMenuLayout;

    @NonNull
    public final VerticalSeekBar textSizeBar;

    /**
     * Private so that only bind can create a binding, and bind calls it only after every lookup
     * has returned a view.
     */
    private FragmentTextLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull KPSwitchFSPanelFrameLayout bottomChildLayout,
            @NonNull AppCompatImageView btnApplyEdit, @NonNull AppCompatImageView btnCancelEdit,
            @NonNull AppCompatImageView btnPro, @NonNull FrameLayout btnTextDiversity,
            @NonNull FrameLayout btnTextFont, @NonNull FrameLayout btnTextKeyboard,
            @NonNull FrameLayout btnTextStyle, @NonNull AppCompatImageView ivDiversity,
            @NonNull AppCompatImageView ivFont, @NonNull AppCompatImageView ivKeyboard,
            @NonNull AppCompatImageView ivProBg, @NonNull AppCompatImageView ivStyle,
            @NonNull View line, @NonNull View lineDiversity, @NonNull View lineFont,
            @NonNull View lineKeyboard, @NonNull View lineStyle, @NonNull RelativeLayout proLayout,
            @NonNull FontTextView progressText, @NonNull StyleEditText styleEditText,
            @NonNull LinearLayout textMenuLayout, @NonNull VerticalSeekBar textSizeBar) {
        this.rootView = rootView;
        this.bottomChildLayout = bottomChildLayout;
        this.btnApplyEdit = btnApplyEdit;
        this.btnCancelEdit = btnCancelEdit;
        this.btnPro = btnPro;
        this.btnTextDiversity = btnTextDiversity;
        this.btnTextFont = btnTextFont;
        this.btnTextKeyboard = btnTextKeyboard;
        this.btnTextStyle = btnTextStyle;
        this.ivDiversity = ivDiversity;
        this.ivFont = ivFont;
        this.ivKeyboard = ivKeyboard;
        this.ivProBg = ivProBg;
        this.ivStyle = ivStyle;
        this.line = line;
        this.lineDiversity = lineDiversity;
        this.lineFont = lineFont;
        this.lineKeyboard = lineKeyboard;
        this.lineStyle = lineStyle;
        this.proLayout = proLayout;
        this.progressText = progressText;
        this.styleEditText = styleEditText;
        this.textMenuLayout = textMenuLayout;
        this.textSizeBar = textSizeBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to derive layout parameters for the
        // root from, so the root's layout_ attributes in the XML are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
        // inflater build layout parameters for the root, and with false the call returns the
        // layout's own root rather than parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_text_layout, parent, false);
        // Precondition: attachToParent true needs a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true the root is already in parent at this point, so a failing
        // bind leaves it attached.
        return bind(root);
    }

    @NonNull
    public static FragmentTextLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in field order and the first null ends the block, so when several views are
        // missing only the earliest is reported. For example, with btn_pro and line both absent,
        // the break happens at btn_pro and the message names it.
        missingId: {
            id = R.id.bottom_child_layout;
            // The result is cast before the null test, so a view that exists under this id but has
            // another class fails here with ClassCastException rather than the missing-view
            // message.
            KPSwitchFSPanelFrameLayout bottomChildLayout = (KPSwitchFSPanelFrameLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (bottomChildLayout == null) {
                break missingId;
            }

            id = R.id.btn_apply_edit;
            AppCompatImageView btnApplyEdit = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnApplyEdit == null) {
                break missingId;
            }

            id = R.id.btn_cancel_edit;
            AppCompatImageView btnCancelEdit = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnCancelEdit == null) {
                break missingId;
            }

            id = R.id.btn_pro;
            AppCompatImageView btnPro = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnPro == null) {
                break missingId;
            }

            id = R.id.btn_text_diversity;
            FrameLayout btnTextDiversity = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (btnTextDiversity == null) {
                break missingId;
            }

            id = R.id.btn_text_font;
            FrameLayout btnTextFont = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (btnTextFont == null) {
                break missingId;
            }

            id = R.id.btn_text_keyboard;
            FrameLayout btnTextKeyboard = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (btnTextKeyboard == null) {
                break missingId;
            }

            id = R.id.btn_text_style;
            FrameLayout btnTextStyle = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (btnTextStyle == null) {
                break missingId;
            }

            id = R.id.iv_diversity;
            AppCompatImageView ivDiversity = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivDiversity == null) {
                break missingId;
            }

            id = R.id.iv_font;
            AppCompatImageView ivFont = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivFont == null) {
                break missingId;
            }

            id = R.id.iv_keyboard;
            AppCompatImageView ivKeyboard = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivKeyboard == null) {
                break missingId;
            }

            id = R.id.iv_pro_bg;
            AppCompatImageView ivProBg = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivProBg == null) {
                break missingId;
            }

            id = R.id.iv_style;
            AppCompatImageView ivStyle = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivStyle == null) {
                break missingId;
            }

            id = R.id.line;
            // For the plain View fields no cast is made, so only absence can make these lookups
            // fail.
            View line = AdBlockChecker.findChildViewById(id, rootView);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_diversity;
            View lineDiversity = AdBlockChecker.findChildViewById(id, rootView);
            if (lineDiversity == null) {
                break missingId;
            }

            id = R.id.line_font;
            View lineFont = AdBlockChecker.findChildViewById(id, rootView);
            if (lineFont == null) {
                break missingId;
            }

            id = R.id.line_keyboard;
            View lineKeyboard = AdBlockChecker.findChildViewById(id, rootView);
            if (lineKeyboard == null) {
                break missingId;
            }

            id = R.id.line_style;
            View lineStyle = AdBlockChecker.findChildViewById(id, rootView);
            if (lineStyle == null) {
                break missingId;
            }

            id = R.id.pro_layout;
            RelativeLayout proLayout = (RelativeLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (proLayout == null) {
                break missingId;
            }

            id = R.id.progress_text;
            FontTextView progressText = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.style_edit_text;
            // styleEditText and the other custom widget classes are cast the same way, so the
            // layout must declare exactly these classes, or subclasses of them, under these ids.
            StyleEditText styleEditText = (StyleEditText) AdBlockChecker.findChildViewById(id, rootView);
            if (styleEditText == null) {
                break missingId;
            }

            id = R.id.text_menu_layout;
            LinearLayout textMenuLayout = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (textMenuLayout == null) {
                break missingId;
            }

            id = R.id.text_size_bar;
            VerticalSeekBar textSizeBar = (VerticalSeekBar) AdBlockChecker.findChildViewById(id, rootView);
            if (textSizeBar == null) {
                break missingId;
            }

            // rootView is cast only after every child was found; a root that is not a
            // ConstraintLayout throws ClassCastException here even with all twenty-three children
            // present.
            return new FragmentTextLayoutBinding((ConstraintLayout) rootView, bottomChildLayout,
                    btnApplyEdit, btnCancelEdit, btnPro, btnTextDiversity, btnTextFont,
                    btnTextKeyboard, btnTextStyle, ivDiversity, ivFont, ivKeyboard, ivProBg,
                    ivStyle, line, lineDiversity, lineFont, lineKeyboard, lineStyle, proLayout,
                    progressText, styleEditText, textMenuLayout, textSizeBar);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null;
        // getResourceName expands it to the package:type/entry form, for example a name ending in
        // id/text_size_bar.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing instead of returning null, so the result of bind
        // never needs a null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the fragment_text_style_layout resource. inflate creates
 * the tree and passes the root to bind. bind finds nine children by id (five FontTextView buttons,
 * a FrameLayout, a plain View, a RecyclerView and a LinearLayout), then builds the binding around
 * the ConstraintLayout root. bind returns only a complete binding and throws on the first id it
 * cannot find, so callers can use every field without null checks.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;

public final class FragmentTextStyleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView btnAlign;

    @NonNull
    public final FontTextView btnBackgroundColor;

    @NonNull
    public final FontTextView btnOutlineColor;

    @NonNull
    public final FontTextView btnShadowColor;

    @NonNull
    public final FontTextView btnTextColor;

    @NonNull
    public final FrameLayout flContent;

    /**
     * Typed as plain View, so bind assigns it without a cast and accepts any view class under this
     * id.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView presetRecyclerView;

    @NonNull
    public final LinearLayout textMenuTab;

    /**
     * Private so that bind, after all nine lookups succeeded, is the only way to build a binding.
     */
    private FragmentTextStyleLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView btnAlign, @NonNull FontTextView btnBackgroundColor,
            @NonNull FontTextView btnOutlineColor, @NonNull FontTextView btnShadowColor,
            @NonNull FontTextView btnTextColor, @NonNull FrameLayout flContent,
            @NonNull View line, @NonNull RecyclerView presetRecyclerView,
            @NonNull LinearLayout textMenuTab) {
        this.rootView = rootView;
        this.btnAlign = btnAlign;
        this.btnBackgroundColor = btnBackgroundColor;
        this.btnOutlineColor = btnOutlineColor;
        this.btnShadowColor = btnShadowColor;
        this.btnTextColor = btnTextColor;
        this.flContent = flContent;
        this.line = line;
        this.presetRecyclerView = presetRecyclerView;
        this.textMenuTab = textMenuTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not turned into layout
        // parameters here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root instead of parent, while a
        // non-null parent still gives the root matching layout parameters.
        View root = inflater.inflate(R.layout.fragment_text_style_layout, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextStyleLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The first null ends the block. If btn_align and fl_content were both missing, the break
        // happens at btn_align and only that id reaches the message.
        missingId: {
            id = R.id.btn_align;
            // Cast before the null test: a view with this id but a class other than FontTextView
            // throws ClassCastException, not the missing-view error.
            FontTextView btnAlign = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnAlign == null) {
                break missingId;
            }

            id = R.id.btn_background_color;
            FontTextView btnBackgroundColor = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnBackgroundColor == null) {
                break missingId;
            }

            id = R.id.btn_outline_color;
            FontTextView btnOutlineColor = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnOutlineColor == null) {
                break missingId;
            }

            id = R.id.btn_shadow_color;
            FontTextView btnShadowColor = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnShadowColor == null) {
                break missingId;
            }

            id = R.id.btn_text_color;
            FontTextView btnTextColor = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnTextColor == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.line;
            View line = AdBlockChecker.findChildViewById(id, rootView);
            if (line == null) {
                break missingId;
            }

            id = R.id.preset_recyclerView;
            RecyclerView presetRecyclerView = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
            if (presetRecyclerView == null) {
                break missingId;
            }

            id = R.id.text_menu_tab;
            LinearLayout textMenuTab = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (textMenuTab == null) {
                break missingId;
            }

            // The root is cast last, after every child was found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentTextStyleLayoutBinding((ConstraintLayout) rootView, btnAlign,
                    btnBackgroundColor, btnOutlineColor, btnShadowColor, btnTextColor, flContent,
                    line, presetRecyclerView, textMenuTab);
        }
        // id still holds the failing lookup's id because it was declared outside the block;
        // getResourceName gives its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout_new_ai_card layout: a ConstraintLayout root holding two image views, a
 * LinearLayout, a RecyclerView and a TextView, each exposed as a final field. inflate builds the
 * view tree and hands it to bind. bind looks up each child by id in a fixed order and casts it to
 * its field type. The first id that is not found stops binding with a NullPointerException naming
 * that id, so a finished binding holds no null fields.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutNewAiCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView aiIcon;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final LinearLayout lltAll;
    @NonNull
    public final RecyclerView rvAiStyle;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The view stored here is looked up under the id tv_ai_sticker, not under an id matching this
     * field name.
     */
    @NonNull
    public final TextView tvZaltaVik;

    private LayoutNewAiCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.aiIcon = appCompatImageView;
        this.ivBg = appCompatImageView2;
        this.lltAll = linearLayout;
        this.rvAiStyle = recyclerView;
        this.tvZaltaVik = textView;
    }

    @NonNull
    public static LayoutNewAiCardBinding bind(@NonNull View view) {
        // i holds the id to report when a lookup fails. Each else branch below overwrites it with
        // the id that was missing, so only the first absent view is reported.
        int i = R.id.ai_icon;
        View findChildView = AdBlockChecker.findChildView(R.id.ai_icon, view);
        if (findChildView != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) findChildView;
            View findChildView2 = AdBlockChecker.findChildView(R.id.iv_bg, view);
            if (findChildView2 != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) findChildView2;
                View findChildView3 = AdBlockChecker.findChildView(R.id.llt_all, view);
                if (findChildView3 != null) {
                    LinearLayout linearLayout = (LinearLayout) findChildView3;
                    View findChildView4 = AdBlockChecker.findChildView(R.id.rv_ai_style, view);
                    if (findChildView4 != null) {
                        RecyclerView recyclerView = (RecyclerView) findChildView4;
                        View findChildView5 = AdBlockChecker.findChildView(R.id.tv_ai_sticker, view);
                        if (findChildView5 != null) {
                            // Reached only when all five lookups return non-null. The root is cast
                            // last, so a root of the wrong type fails only after every child was
                            // found.
                            return new LayoutNewAiCardBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, linearLayout, recyclerView, (TextView) findChildView5);
                        }
                        // Example: if ai_icon, iv_bg, llt_all and rv_ai_style are all found but
                        // tv_ai_sticker is not, control lands here and the message names
                        // tv_ai_sticker.
                        i = R.id.tv_ai_sticker;
                    } else {
                        i = R.id.rv_ai_style;
                    }
                } else {
                    i = R.id.llt_all;
                }
            } else {
                i = R.id.iv_bg;
            }
        } else {
            i = R.id.ai_icon;
        }
        // getResourceName gives the full resource name of the form package:type/entry, so the
        // message identifies the missing view without a numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutNewAiCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutNewAiCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater derives layout parameters
        // from it without adding the view. Both cases then share the same bind path.
        View inflate = layoutInflater.inflate(R.layout.layout_new_ai_card, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

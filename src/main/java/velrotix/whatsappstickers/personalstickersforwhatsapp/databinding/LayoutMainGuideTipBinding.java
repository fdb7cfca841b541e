/*
 * Binds layout_main_guide_tip, whose root CardView is exposed both as cardView and through
 * getRoot, together with the ivCancel, ivImage and tvContent children. bind requires all three
 * children and the inflate overloads route through it, so any returned object holds found views
 * only.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutMainGuideTipBinding implements ViewBinding {

    /**
     * The same CardView as rootView, not a separate child.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvContent;

    private LayoutMainGuideTipBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull AppCompatImageView ivCancel, @NonNull ImageView ivImage, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivCancel = ivCancel;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
    }

    @NonNull
    public static LayoutMainGuideTipBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a CardView throws a
        // ClassCastException before children are checked.
        CardView cardView = (CardView) view;
        // id follows the lookup in progress: ivCancel, then ivImage, then tvContent; the first
        // null result leaves its id for the exception message.
        int id = R.id.ivCancel;
        AppCompatImageView ivCancel = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivCancel, view);
        if (ivCancel != null) {
            id = R.id.ivImage;
            ImageView ivImage = (ImageView) AdBlockChecker.findChildViewById(R.id.ivImage, view);
            if (ivImage != null) {
                id = R.id.tvContent;
                TextView tvContent = (TextView) AdBlockChecker.findChildViewById(R.id.tvContent, view);
                if (tvContent != null) {
                    // cardView is passed twice, as the root and as the field.
                    return new LayoutMainGuideTipBinding(cardView, cardView, ivCancel, ivImage, tvContent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutMainGuideTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMainGuideTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the returned view is the CardView root.
        View root = layoutInflater.inflate(R.layout.layout_main_guide_tip, viewGroup, false);
        if (attachToParent) {
            // Fails with a NullPointerException when viewGroup is null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}

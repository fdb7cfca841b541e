/*
 * Gives typed access to the layout_guide_max_sticker_count layout: a ConstraintLayout root with
 * seven required children, among them the btnOk and ivHelp views and the tvStickerCount and tvTip
 * text views. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * each child in turn and builds the object only once all seven are present.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * Only bind can call the private constructor, so every public field is non-null in any instance.
 */
public final class LayoutGuideMaxStickerCountBinding implements ViewBinding {

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final AppCompatImageView ivBubble;

    @NonNull
    public final AppCompatImageView ivHelp;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final Space margin;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvStickerCount;

    @NonNull
    public final TextView tvTip;

    private LayoutGuideMaxStickerCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk, @NonNull AppCompatImageView ivBubble, @NonNull AppCompatImageView ivHelp, @NonNull AppCompatImageView ivImage, @NonNull Space margin, @NonNull TextView tvStickerCount, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.ivBubble = ivBubble;
        this.ivHelp = ivHelp;
        this.ivImage = ivImage;
        this.margin = margin;
        this.tvStickerCount = tvStickerCount;
        this.tvTip = tvTip;
    }

    @NonNull
    public static LayoutGuideMaxStickerCountBinding bind(@NonNull View view) {
        // Lookups run in the order btnOk, ivBubble, ivHelp, ivImage, margin, tvStickerCount,
        // tvTip, each nested inside the last success. id is set before every lookup, so if the
        // first five are found and tvStickerCount is not, the exception names R.id.tvStickerCount
        // and tvTip is never looked up.
        int id = R.id.btnOk;
        TextView btnOk = (TextView) AdBlockChecker.findChildViewById(R.id.btnOk, view);
        if (btnOk != null) {
            id = R.id.ivBubble;
            AppCompatImageView ivBubble = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivBubble, view);
            if (ivBubble != null) {
                id = R.id.ivHelp;
                AppCompatImageView ivHelp = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivHelp, view);
                if (ivHelp != null) {
                    id = R.id.ivImage;
                    AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivImage, view);
                    if (ivImage != null) {
                        id = R.id.margin;
                        Space margin = (Space) AdBlockChecker.findChildViewById(R.id.margin, view);
                        if (margin != null) {
                            id = R.id.tvStickerCount;
                            TextView tvStickerCount = (TextView) AdBlockChecker.findChildViewById(R.id.tvStickerCount, view);
                            if (tvStickerCount != null) {
                                id = R.id.tvTip;
                                TextView tvTip = (TextView) AdBlockChecker.findChildViewById(R.id.tvTip, view);
                                if (tvTip != null) {
                                    // Reached only with all seven children found; the root must be
                                    // a ConstraintLayout or this cast throws.
                                    return new LayoutGuideMaxStickerCountBinding((ConstraintLayout) view, btnOk, ivBubble, ivHelp, ivImage, margin, tvStickerCount, tvTip);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id left in id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutGuideMaxStickerCountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, so the root stands alone.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGuideMaxStickerCountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false for attachToRoot keeps the returned view the inflated root rather than
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.layout_guide_max_sticker_count, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup combined with attachToParent true throws here before any binding.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

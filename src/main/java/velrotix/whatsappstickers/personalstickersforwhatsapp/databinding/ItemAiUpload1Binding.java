/*
 * Binds the item_ai_upload_1 layout: a ConstraintLayout root whose four image views, LinearLayout
 * and TextView are exposed as public final fields. The one-argument inflate delegates to the
 * three-argument one. That version inflates without attaching, adds the root to the parent only on
 * request, and then calls bind. bind fetches the six children in a fixed order and either
 * constructs the binding with all of them or throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemAiUpload1Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivGood;

    public final AppCompatImageView ivUploadOk1;

    public final AppCompatImageView ivUploadOk2;

    public final AppCompatImageView ivUploadOk3;

    public final LinearLayout llTitle;

    public final TextView tvTitle1;

    /**
     * Private because only bind calls it, after every child has been found non-null.
     */
    private ItemAiUpload1Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGood,
            @NonNull AppCompatImageView ivUploadOk1, @NonNull AppCompatImageView ivUploadOk2,
            @NonNull AppCompatImageView ivUploadOk3, @NonNull LinearLayout llTitle, @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.ivGood = ivGood;
        this.ivUploadOk1 = ivUploadOk1;
        this.ivUploadOk2 = ivUploadOk2;
        this.ivUploadOk3 = ivUploadOk3;
        this.llTitle = llTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiUpload1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root keeps only its own layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiUpload1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the item's own root, which bind needs; the
        // parent is used only for layout params.
        View root = inflater.inflate(R.layout.item_ai_upload_1, parent, false);
        // The parent must be non-null when this flag is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiUpload1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name
        int id;
        // Each lookup that returns null breaks out of this block to the exception; the return at
        // its end runs only when all six views exist.
        missingId: {
            // id is assigned before each lookup so the failure path can name this view; for
            // example, if ivUploadOk2 is missing, id holds R.id.ivUploadOk2 and ivUploadOk3 is
            // never searched.
            id = R.id.ivGood;
            AppCompatImageView ivGood = AdBlockChecker.findChildViewById(R.id.ivGood, rootView);
            if (ivGood == null) {
                break missingId;
            }

            id = R.id.ivUploadOk1;
            AppCompatImageView ivUploadOk1 = AdBlockChecker.findChildViewById(R.id.ivUploadOk1, rootView);
            if (ivUploadOk1 == null) {
                break missingId;
            }

            id = R.id.ivUploadOk2;
            AppCompatImageView ivUploadOk2 = AdBlockChecker.findChildViewById(R.id.ivUploadOk2, rootView);
            if (ivUploadOk2 == null) {
                break missingId;
            }

            id = R.id.ivUploadOk3;
            AppCompatImageView ivUploadOk3 = AdBlockChecker.findChildViewById(R.id.ivUploadOk3, rootView);
            if (ivUploadOk3 == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = AdBlockChecker.findChildViewById(R.id.llTitle, rootView);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = AdBlockChecker.findChildViewById(R.id.tvTitle1, rootView);
            if (tvTitle1 == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a ConstraintLayout; any other type
            // fails with ClassCastException, not with the missing-view message.
            return new ItemAiUpload1Binding((ConstraintLayout) rootView, ivGood, ivUploadOk1, ivUploadOk2, ivUploadOk3,
                    llTitle, tvTitle1);
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

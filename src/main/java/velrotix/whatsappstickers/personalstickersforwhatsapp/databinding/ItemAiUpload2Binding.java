/*
 * Binds the item_ai_upload_2 layout: a ConstraintLayout root with an error icon, a title row, a
 * RecyclerView and a title TextView. inflate loads the layout without attaching it, adds it to the
 * parent only when asked, and hands the root to bind. bind requires all four children and reports
 * the first missing one by resource name in a NullPointerException.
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

public final class ItemAiUpload2Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivError;

    public final LinearLayout llTitle;

    public final RecyclerView rvError;

    public final TextView tvTitle;

    private ItemAiUpload2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivError,
            @NonNull LinearLayout llTitle, @NonNull RecyclerView rvError, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivError = ivError;
        this.llTitle = llTitle;
        this.rvError = rvError;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiUpload2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiUpload2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; because attachToRoot is false, root is the
        // item's own view, which is what bind expects.
        View root = inflater.inflate(R.layout.item_ai_upload_2, parent, false);
        if (attachToParent) {
            // When this flag is true, parent must not be null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiUpload2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name
        int id;
        // A failed lookup breaks to the exception below; later lookups are skipped, so only the
        // first missing id is reported.
        missingId: {
            id = R.id.ivError;
            AppCompatImageView ivError = AdBlockChecker.findChildViewById(R.id.ivError, rootView);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = AdBlockChecker.findChildViewById(R.id.llTitle, rootView);
            if (llTitle == null) {
                break missingId;
            }

            // The RecyclerView is found the same way as the plain views; this binding only holds
            // it and sets no adapter or layout manager.
            id = R.id.rvError;
            RecyclerView rvError = AdBlockChecker.findChildViewById(R.id.rvError, rootView);
            if (rvError == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = AdBlockChecker.findChildViewById(R.id.tvTitle, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ItemAiUpload2Binding((ConstraintLayout) rootView, ivError, llTitle, rvError, tvTitle);
        }
        // id still holds the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

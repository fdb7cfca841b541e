/*
 * View binding for the item_scroll_material_layout layout: a FrameLayout root holding an ImageView
 * with id iv_material and a TextView with id tv_duration. bind looks both children up in that
 * order and throws a NullPointerException naming the first one it cannot find; inflate builds the
 * tree, can add it to a parent, then binds it.
 */
package velrotix.whatsappstickers.animsticker.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.animsticker.R;

public final class ItemScrollMaterialLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivMaterial;

    @NonNull
    public final TextView tvDuration;

    private ItemScrollMaterialLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMaterial, @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.ivMaterial = ivMaterial;
        this.tvDuration = tvDuration;
    }

    @NonNull
    public static ItemScrollMaterialLayoutBinding bind(@NonNull View view) {

        // Lookups run in order, so when both children are absent the error names iv_material and
        // tv_duration is never searched.
        ImageView ivMaterial = (ImageView) AdBlockChecker.findChildViewById(R.id.iv_material, view);
        if (ivMaterial == null) {
            // The message carries the full resource name from getResourceName.
            String missingId = view.getResources().getResourceName(R.id.iv_material);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only once iv_material was found; a null here means the view has no tv_duration.
        TextView tvDuration = (TextView) AdBlockChecker.findChildViewById(R.id.tv_duration, view);
        if (tvDuration == null) {
            String missingId = view.getResources().getResourceName(R.id.tv_duration);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout; any other root type throws ClassCastException here.
        return new ItemScrollMaterialLayoutBinding((FrameLayout) view, ivMaterial, tvDuration);
    }

    @NonNull
    public static ItemScrollMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScrollMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still applies parent's layout params to the root; the optional
        // addView follows, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_scroll_material_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

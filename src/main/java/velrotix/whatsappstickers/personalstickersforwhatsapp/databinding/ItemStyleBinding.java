/*
 * Wraps the item_style layout in a typed holder of one RoundImageView, one AppCompatImageView and
 * one CardView. inflate builds the tree and passes its root to bind, which looks up ivCover,
 * ivSelect and lavImage in that order; the first null result ends the lookup and becomes a
 * NullPointerException naming that id, while a child of another class fails its cast. Only when
 * all three are present is the root cast to ConstraintLayout and the holder built.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class ItemStyleBinding implements ViewBinding {
    @NonNull
    public final RoundImageView ivCover;
    @NonNull
    public final AppCompatImageView ivSelect;
    @NonNull
    public final CardView lavImage;
    /**
     * Set once in the constructor and returned by getRoot; the three public fields are descendants
     * found under it.
     */
    private final ConstraintLayout rootView;

    private ItemStyleBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivCover,
            @NonNull AppCompatImageView ivSelect, @NonNull CardView lavImage) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivSelect = ivSelect;
        this.lavImage = lavImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next line when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStyleBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so a missing view can be reported by name
        int id;
        missingId: {
            id = R.id.ivCover;
            RoundImageView ivCover = (RoundImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            AppCompatImageView ivSelect = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivSelect == null) {
                break missingId;
            }

            // Checked last, so if both ivSelect and lavImage are absent the error names ivSelect.
            id = R.id.lavImage;
            CardView lavImage = (CardView) AdBlockChecker.findChildViewById(id, rootView);
            if (lavImage == null) {
                break missingId;
            }

            return new ItemStyleBinding((ConstraintLayout) rootView, ivCover, ivSelect, lavImage);
        }
        // id holds the id that was being checked when the block was left, for example
        // R.id.lavImage if the first two lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the progressbarview layout: a RelativeLayout root holding an ImageView and a
 * SquareProgressBar, the latter a widget from this app. inflate builds the tree and calls bind.
 * bind looks up both children by id and stops with a NullPointerException naming the first one
 * that is missing, so a finished binding has no null fields.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressBar;

public final class ProgressbarviewBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SquareProgressBar squareProgressBar1;

    private ProgressbarviewBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull SquareProgressBar squareProgressBar) {
        this.rootView = relativeLayout;
        this.imageView1 = imageView;
        this.squareProgressBar1 = squareProgressBar;
    }

    @NonNull
    public static ProgressbarviewBinding bind(@NonNull View view) {
        // Unlike the nested-else style, i is moved forward to each id just before it is searched.
        // At failure time it already names the id that was not found.
        int i = R.id.imageView1;
        // Casting the lookup result before the null check cannot fail on a missing view, because a
        // null reference casts without error.
        ImageView imageView = (ImageView) AdBlockChecker.findChildView(R.id.imageView1, view);
        if (imageView != null) {
            i = R.id.squareProgressBar1;
            SquareProgressBar squareProgressBar = (SquareProgressBar) AdBlockChecker.findChildView(R.id.squareProgressBar1, view);
            if (squareProgressBar != null) {
                // The root is cast only after both children are found. A root that is not a
                // RelativeLayout then throws ClassCastException.
                return new ProgressbarviewBinding((RelativeLayout) view, imageView, squareProgressBar);
            }
        }
        // Example: if imageView1 is found but squareProgressBar1 is not, i was already set to
        // squareProgressBar1, so that id is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ProgressbarviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProgressbarviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent provides layout parameters only; attaching happens in the explicit step
        // below.
        View inflate = layoutInflater.inflate(R.layout.progressbarview, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

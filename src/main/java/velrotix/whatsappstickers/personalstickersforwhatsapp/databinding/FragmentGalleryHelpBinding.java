/*
 * Holds the views of a layout with a ConstraintLayout root: a next-button text, a content
 * RecyclerView, and a plain View named vOutside. inflate inflates the layout detached, optionally
 * adds it to the parent, and then calls bind. bind finds the three children by id in a nested
 * chain and builds the object only when all three are non-null; otherwise it throws a
 * NullPointerException that names the first id that was not found.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentGalleryHelpBinding implements ViewBinding {

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View vOutside;

    /**
     * Arguments map in order to rootView, btnNext, rvContent and vOutside.
     */
    private FragmentGalleryHelpBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.btnNext = textView;
        this.rvContent = recyclerView;
        this.vOutside = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGalleryHelpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentGalleryHelpBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params. attachToRoot stays false and the add is
        // done by hand, so bind gets the layout root, and z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558499, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentGalleryHelpBinding bind(@NonNull View view) {
        // i is set before each lookup, so when a lookup returns null the throw reads the id that
        // failed. For example, if the RecyclerView lookup returns null, i is 2131362646.
        int i = 2131361994;
        TextView textView = (TextView) AdBlockChecker.findChildViewById(2131361994, view);
        if (textView != null) {
            i = 2131362646;
            RecyclerView recyclerView = (RecyclerView) AdBlockChecker.findChildViewById(2131362646,
                    view);
            if (recyclerView != null) {
                i = 2131362998;
                View findChildViewById = AdBlockChecker.findChildViewById(2131362998, view);
                if (findChildViewById != null) {
                    // The root is cast to ConstraintLayout only after all three children were
                    // found.
                    return new FragmentGalleryHelpBinding((ConstraintLayout) view, textView,
                            recyclerView, findChildViewById);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

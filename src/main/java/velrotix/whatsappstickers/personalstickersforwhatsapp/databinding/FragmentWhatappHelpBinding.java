/*
 * Binds a layout with a ConstraintLayout root and three required children, a RecyclerView and two
 * TextViews. inflate builds the tree from the resource, and bind finds rvContent, tvGotIt and
 * tvTitle by id in that order, then either constructs the binding or throws naming the first id it
 * could not find.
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

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentWhatappHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvGotIt;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so a binding is only made by bind once all three views were found.
     */
    private FragmentWhatappHelpBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvContent, @NonNull TextView tvGotIt, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvGotIt = tvGotIt;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhatappHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhatappHelpBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root rather than parent, with parent only supplying
        // layout parameters; the explicit addView does any attaching.
        View root = inflater.inflate(R.layout.fragment_whatapp_help, parent, false);
        // Precondition: true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWhatappHelpBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // If both tvGotIt and tvTitle are absent, the block breaks at tvGotIt and only that id is
        // reported.
        missingId: {
            id = R.id.rvContent;
            RecyclerView rvContent = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tvGotIt;
            // Cast before the null test, so a view with this id that is not a TextView throws
            // ClassCastException instead.
            TextView tvGotIt = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvGotIt == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentWhatappHelpBinding((ConstraintLayout) rootView, rvContent, tvGotIt,
                    tvTitle);
        }
        // Reached only by break, so id is the missing one; getResourceName gives the
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

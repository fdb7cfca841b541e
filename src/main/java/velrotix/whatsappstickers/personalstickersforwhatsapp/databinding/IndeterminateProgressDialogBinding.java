/*
 * Binds the indeterminate_progress_dialog layout, whose root is a LinearLayout holding a title
 * TextView and a ProgressBar. inflate loads the layout, adds it to a parent if asked, and passes
 * its root to bind. bind requires both children and throws a NullPointerException naming the first
 * one it cannot find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class IndeterminateProgressDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView progressTitle;

    public final ProgressBar sharingProgressbar;

    private IndeterminateProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView progressTitle,
            @NonNull ProgressBar sharingProgressbar) {
        this.rootView = rootView;
        this.progressTitle = progressTitle;
        this.sharingProgressbar = sharingProgressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndeterminateProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent supplies layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndeterminateProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is done separately so
        // the returned view is always the layout root.
        View root = inflater.inflate(R.layout.indeterminate_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndeterminateProgressDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name
        int id;
        // Both children are required; if progress_title is missing, sharing_progressbar is never
        // looked up.
        missingId: {
            id = R.id.progress_title;
            TextView progressTitle = AdBlockChecker.findChildViewById(R.id.progress_title, rootView);
            if (progressTitle == null) {
                break missingId;
            }

            id = R.id.sharing_progressbar;
            ProgressBar sharingProgressbar = AdBlockChecker.findChildViewById(R.id.sharing_progressbar, rootView);
            if (sharingProgressbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new IndeterminateProgressDialogBinding((LinearLayout) rootView, progressTitle, sharingProgressbar);
        }
        // Reached only by a break, with id holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a confirmation layout rooted in a FrameLayout, with cancel and exit text views and a tip
 * label. bind resolves the three children in order, throws a NullPointerException naming the first
 * one that is missing, and then casts the root. inflate creates the tree from one layout resource
 * and can attach it.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentConfirmDiscardBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnExit;
    public final TextView tvTip;

    private FragmentConfirmDiscardBinding(FrameLayout rootView, TextView btnCancel,
                                          TextView btnExit, TextView tvTip) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.tvTip = tvTip;
    }

    public static FragmentConfirmDiscardBinding bind(View view) {
        // btnCancel is typed as TextView, so a Button or any other TextView subclass in the layout
        // also passes the cast.
        int cancelId = 2131361977;
        TextView btnCancel = (TextView) AdBlockChecker.findChildViewById(cancelId, view);
        if ((btnCancel == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(cancelId)));
        }
        int exitId = 2131361989;
        TextView btnExit = (TextView) AdBlockChecker.findChildViewById(exitId, view);
        if ((btnExit == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(exitId)));
        }
        int tipId = 2131362967;
        TextView tvTip = (TextView) AdBlockChecker.findChildViewById(tipId, view);
        if ((tvTip == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tipId)));
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentConfirmDiscardBinding((FrameLayout) view, btnCancel, btnExit, tvTip);
    }

    public static FragmentConfirmDiscardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConfirmDiscardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558493, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

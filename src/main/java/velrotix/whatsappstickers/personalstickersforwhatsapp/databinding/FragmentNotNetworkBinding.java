/*
 * Keeps typed references to the fragment_not_network root, two image views and two text views.
 * inflate builds the layout and calls bind, which resolves the four children by id in a fixed
 * order. bind throws a NullPointerException naming the first missing one, so a returned binding
 * has no null fields.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentNotNetworkBinding implements ViewBinding {
    /**
     * Taken from the view passed to bind by a cast, so the layout's top view must be a
     * FrameLayout.
     */
    private final FrameLayout rootView;

    public final AppCompatImageView ivCancel;
    public final AppCompatImageView ivImage;
    public final TextView tvRetry;
    public final TextView tvTip;

    private FragmentNotNetworkBinding(FrameLayout rootView, AppCompatImageView ivCancel, AppCompatImageView ivImage, TextView tvRetry, TextView tvTip) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.ivImage = ivImage;
        this.tvRetry = tvRetry;
        this.tvTip = tvTip;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNotNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotNetworkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the view is added once, by the addView call below, and only
        // when attachToParent is true. In that case parent must not be null.
        View view = inflater.inflate(R.layout.fragment_not_network, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentNotNetworkBinding bind(View view) {
        // Each lookup first sets id, so the thrown message names the view that was missing. For
        // example, it names tv_retry when both image views exist but tv_retry does not.
        int id = R.id.iv_cancel;
        AppCompatImageView ivCancel = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_cancel, view);
        if (ivCancel != null) {
            id = R.id.iv_image;
            AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_image, view);
            if (ivImage != null) {
                id = R.id.tv_retry;
                TextView tvRetry = (TextView) AdBlockChecker.findChildViewById(R.id.tv_retry, view);
                if (tvRetry != null) {
                    id = R.id.tv_tip;
                    TextView tvTip = (TextView) AdBlockChecker.findChildViewById(R.id.tv_tip, view);
                    if (tvTip != null) {
                        return new FragmentNotNetworkBinding((FrameLayout) view, ivCancel, ivImage, tvRetry, tvTip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds an item view rooted in a FrameLayout to its delete, photo and video icons, a LinearLayout
 * row for video and a duration label. inflate creates the tree from one layout resource and can
 * attach it to a parent. bind resolves the five children in a fixed order, throws on the first one
 * that is absent, and then constructs the holder.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FbItemRcvPhotoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView ivDelete;
    public final AppCompatImageView ivPhoto;
    public final AppCompatImageView ivVideo;
    public final LinearLayout llVideo;
    public final TextView tvDuration;

    private FbItemRcvPhotoBinding(FrameLayout rootView, AppCompatImageView ivDelete,
                                  AppCompatImageView ivPhoto, AppCompatImageView ivVideo,
                                  LinearLayout llVideo, TextView tvDuration) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivPhoto = ivPhoto;
        this.ivVideo = ivVideo;
        this.llVideo = llVideo;
        this.tvDuration = tvDuration;
    }

    /**
     * Unlike the dialog binding, the root is cast only at construction, so a missing child is
     * reported before a wrong root type would be.
     */
    public static FbItemRcvPhotoBinding bind(View view) {
        // index is reassigned before each lookup, so the exception message always names the id
        // that failed.
        int index = 2131362305;
        AppCompatImageView ivDelete = (AppCompatImageView) AdBlockChecker.findChildViewById(index, view);
        if ((ivDelete == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362336;
        AppCompatImageView ivPhoto = (AppCompatImageView) AdBlockChecker.findChildViewById(index, view);
        if ((ivPhoto == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362364;
        AppCompatImageView ivVideo = (AppCompatImageView) AdBlockChecker.findChildViewById(index, view);
        if ((ivVideo == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362438;
        LinearLayout llVideo = (LinearLayout) AdBlockChecker.findChildViewById(index, view);
        if ((llVideo == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362892;
        TextView tvDuration = (TextView) AdBlockChecker.findChildViewById(index, view);
        if ((tvDuration == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }

        // Throws ClassCastException here if the root is not a FrameLayout, even after every child
        // was found.
        return new FbItemRcvPhotoBinding((FrameLayout) view, ivDelete, ivPhoto, ivVideo, llVideo, tvDuration);
    }

    public static FbItemRcvPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FbItemRcvPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so parent layout params apply while bind
        // still receives the item root.
        View view = inflater.inflate(2131558490, parent, false);
        // When attachToParent is true, a null parent makes addView throw NullPointerException.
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

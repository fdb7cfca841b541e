/*
 * Binds the fragment_ws_preview layout to typed fields. inflate loads the layout and hands its
 * root to bind, which looks up each of eight required children by id and builds the binding only
 * when all are found. The first lookup that returns null ends the search, and that view's resource
 * name goes into a NullPointerException, so callers get either a complete binding or an exception,
 * never a partial one. bind casts the root to ConstraintLayout before constructing the binding,
 * and getRoot returns that same view.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import viewutil.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentWsPreviewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is private so callers reach it only
     * through that method.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout flTopBar;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivChatBg;

    public final AppCompatImageView ivPreview;

    public final AppCompatImageView ivReaded;

    public final AppCompatImageView ivRight;

    public final TextView tvDesc;

    public final TextView tvTime;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private FragmentWsPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTopBar,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChatBg,
            @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivReaded,
            @NonNull AppCompatImageView ivRight, @NonNull TextView tvDesc, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.flTopBar = flTopBar;
        this.ivBack = ivBack;
        this.ivChatBg = ivChatBg;
        this.ivPreview = ivPreview;
        this.ivReaded = ivReaded;
        this.ivRight = ivRight;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWsPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params made for that container, but
        // attachToRoot is false so inflate returns the layout's own root instead of the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_ws_preview, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWsPreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name
        int id;
        // Labeled block: each failed lookup breaks out to the exception after the block and skips
        // the remaining lookups, so reaching the return means all eight views were found.
        missingId: {
            // id is set before each lookup so a failure can name this view; for example, if
            // ivChatBg comes back null, id still holds R.id.ivChatBg and the message ends with its
            // resource name.
            id = R.id.flTopBar;
            FrameLayout flTopBar = AdBlockChecker.findChildViewById(R.id.flTopBar, rootView);
            if (flTopBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = AdBlockChecker.findChildViewById(R.id.ivBack, rootView);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivChatBg;
            AppCompatImageView ivChatBg = AdBlockChecker.findChildViewById(R.id.ivChatBg, rootView);
            if (ivChatBg == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            AppCompatImageView ivPreview = AdBlockChecker.findChildViewById(R.id.ivPreview, rootView);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ivReaded;
            AppCompatImageView ivReaded = AdBlockChecker.findChildViewById(R.id.ivReaded, rootView);
            if (ivReaded == null) {
                break missingId;
            }

            id = R.id.ivRight;
            AppCompatImageView ivRight = AdBlockChecker.findChildViewById(R.id.ivRight, rootView);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = AdBlockChecker.findChildViewById(R.id.tvDesc, rootView);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = AdBlockChecker.findChildViewById(R.id.tvTime, rootView);
            if (tvTime == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here, not the missing-view exception.
            return new FragmentWsPreviewBinding((ConstraintLayout) rootView, flTopBar, ivBack, ivChatBg, ivPreview,
                    ivReaded, ivRight, tvDesc, tvTime);
        }
        // Turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

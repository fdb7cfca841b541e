/*
 * Holds the views of a FrameLayout-rooted layout: a background view, a ConstraintLayout panel, a
 * LinearLayout container, a TouchScrollLinearLayout, a RecyclerView for packs and three text
 * views. inflate produces the tree from one layout resource and can attach it to a parent. bind
 * resolves the eight children in a fixed order and builds the holder, throwing on the first that
 * is absent. All fields are final, so one holder refers to one inflated tree for its whole life.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.TouchScrollLinearLayout;

public final class FragmentCreateStickerPackBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Kept as a plain View, so any widget at that id satisfies it.
     */
    public final View bg;
    public final ConstraintLayout clCreateStickerPack;
    public final LinearLayout container;
    public final TouchScrollLinearLayout ivScroll;
    public final RecyclerView rvStickerPack;
    public final TextView tvCreateNewPack;
    public final TextView tvName;
    public final TextView tvSave;

    private FragmentCreateStickerPackBinding(FrameLayout rootView, View bg,
                                             ConstraintLayout clCreateStickerPack, LinearLayout container,
                                             TouchScrollLinearLayout ivScroll, RecyclerView rvStickerPack,
                                             TextView tvCreateNewPack, TextView tvName, TextView tvSave) {
        this.rootView = rootView;
        this.bg = bg;
        this.clCreateStickerPack = clCreateStickerPack;
        this.container = container;
        this.ivScroll = ivScroll;
        this.rvStickerPack = rvStickerPack;
        this.tvCreateNewPack = tvCreateNewPack;
        this.tvName = tvName;
        this.tvSave = tvSave;
    }

    public static FragmentCreateStickerPackBinding bind(View view) {
        int bgId = 2131361945;
        // No cast is needed because the field type is View; only a null result fails.
        View bg = AdBlockChecker.findChildViewById(bgId, view);
        if ((bg == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(bgId)));
        }
        int layoutId = 2131362041;
        ConstraintLayout clCreateStickerPack = (ConstraintLayout) AdBlockChecker.findChildViewById(layoutId, view);
        if ((clCreateStickerPack == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
        }
        int containerId = 2131362065;
        LinearLayout container = (LinearLayout) AdBlockChecker.findChildViewById(containerId, view);
        if ((container == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(containerId)));
        }
        int scrollId = 2131362350;
        // The cast requires the layout to declare TouchScrollLinearLayout or a subclass at this
        // id, otherwise ClassCastException is thrown.
        TouchScrollLinearLayout ivScroll = (TouchScrollLinearLayout) AdBlockChecker.findChildViewById(scrollId, view);
        if ((ivScroll == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(scrollId)));
        }
        int recyclerId = 2131362655;
        RecyclerView rvStickerPack = (RecyclerView) AdBlockChecker.findChildViewById(recyclerId, view);
        if ((rvStickerPack == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(recyclerId)));
        }
        int createNewId = 2131362881;
        // Each lookup keeps its own id local, so the exception message names exactly the view that
        // was not found.
        TextView tvCreateNewPack = (TextView) AdBlockChecker.findChildViewById(createNewId, view);
        if ((tvCreateNewPack == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(createNewId)));
        }
        int nameId = 2131362912;
        TextView tvName = (TextView) AdBlockChecker.findChildViewById(nameId, view);
        if ((tvName == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(nameId)));
        }
        int saveId = 2131362945;
        TextView tvSave = (TextView) AdBlockChecker.findChildViewById(saveId, view);
        if ((tvSave == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(saveId)));
        }

        // The root is cast last, so every child check runs before a wrong root type is detected.
        return new FragmentCreateStickerPackBinding((FrameLayout) view, bg, clCreateStickerPack,
                container, ivScroll, rvStickerPack, tvCreateNewPack, tvName, tvSave);
    }

    public static FragmentCreateStickerPackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateStickerPackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent layout params apply without attaching, and bind
        // receives the inflated root.
        View view = inflater.inflate(2131558494, parent, false);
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

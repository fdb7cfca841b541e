/*
 * Binds the activity_select_album layout: inflate builds the tree and bind resolves its three
 * required children, one of them an included layout wrapped in its own LayoutEmptyBinding. Lookups
 * run in order, and the first one that returns null ends the walk with an exception naming that
 * ID.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivitySelectAlbumBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * A nested binding rather than a View, because the layout includes another layout under this
     * ID.
     */
    public final LayoutEmptyBinding layoutEmpty;

    public final RecyclerView rcvAlbum;

    public final Toolbar toolbar;

    private ActivitySelectAlbumBinding(RelativeLayout rootView, LayoutEmptyBinding layoutEmpty, RecyclerView rcvAlbum, Toolbar toolbar) {
        this.rootView=rootView;
        this.layoutEmpty=layoutEmpty;
        this.rcvAlbum=rcvAlbum;
        this.toolbar=toolbar;
    }

    public static ActivitySelectAlbumBinding bind(View rootView) {
        int id=R.id.layoutEmpty;
        View layoutEmpty=AdBlockChecker.findChildViewById(R.id.layoutEmpty, rootView);
        if(layoutEmpty!=null) {
            // The included view is bound immediately, so any exception from
            // LayoutEmptyBinding.bind propagates out of this method before rcvAlbum or toolbar is
            // looked up.
            LayoutEmptyBinding binding_layoutEmpty=LayoutEmptyBinding.bind(layoutEmpty);
            id=R.id.rcvAlbum;
            RecyclerView rcvAlbum=(RecyclerView)AdBlockChecker.findChildViewById(R.id.rcvAlbum, rootView);
            if(rcvAlbum!=null) {
                id=R.id.toolbar;
                Toolbar toolbar=(Toolbar)AdBlockChecker.findChildViewById(R.id.toolbar, rootView);
                if(toolbar!=null) {
                    return new ActivitySelectAlbumBinding((RelativeLayout)rootView, binding_layoutEmpty, rcvAlbum, toolbar);
                }
            }
        }
        // id holds the last ID tried, so the message names the first child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivitySelectAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the root is added before bind, so it
     * stays attached even if bind throws.
     */
    public static ActivitySelectAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_album, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

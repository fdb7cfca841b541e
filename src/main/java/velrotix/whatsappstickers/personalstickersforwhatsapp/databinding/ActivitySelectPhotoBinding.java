/*
 * Binds the activity_select_photo layout, which needs only rcvPhoto and toolbar under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which finds both
 * children in order and throws naming the first ID not found.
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

public final class ActivitySelectPhotoBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView rcvPhoto;

    public final Toolbar toolbar;

    private ActivitySelectPhotoBinding(RelativeLayout rootView, RecyclerView rcvPhoto, Toolbar toolbar) {
        this.rootView=rootView;
        this.rcvPhoto=rcvPhoto;
        this.toolbar=toolbar;
    }

    public static ActivitySelectPhotoBinding bind(View rootView) {
        // Seeded with the first ID so a missing rcvPhoto is reported by name.
        int id=R.id.rcvPhoto;
        RecyclerView rcvPhoto=(RecyclerView)AdBlockChecker.findChildViewById(R.id.rcvPhoto, rootView);
        if(rcvPhoto!=null) {
            id=R.id.toolbar;
            Toolbar toolbar=(Toolbar)AdBlockChecker.findChildViewById(R.id.toolbar, rootView);
            if(toolbar!=null) {
                // The cast to RelativeLayout runs only after both children are found, so a wrong
                // root type surfaces as ClassCastException, not the missing-view message.
                return new ActivitySelectPhotoBinding((RelativeLayout)rootView, rcvPhoto, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivitySelectPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root manually, so a given parent still
        // shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_select_photo, parent, false);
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

/*
 * Binds the horizontal_tab_indicator_layout views directly inside a required parent. inflate adds
 * the layout's contents to that parent, and bind then looks up the four child views within it. The
 * parent itself becomes the binding's root, so getRoot returns the container the caller passed in
 * rather than a view this class inflated.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class HorizontalTabIndicatorLayoutBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView ivPro;

    public final ImageView newMark;

    public final ImageView tabIcon;

    public final FrameLayout tabLayout;

    private HorizontalTabIndicatorLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView ivPro,
            @NonNull ImageView newMark, @NonNull ImageView tabIcon, @NonNull FrameLayout tabLayout) {
        this.rootView = rootView;
        this.ivPro = ivPro;
        this.newMark = newMark;
        this.tabIcon = tabIcon;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalTabIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required both to receive the inflated views and to serve as the binding
        // root; a null parent fails here with the plain message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so the children are
        // already inside parent when bind searches it.
        inflater.inflate(R.layout.horizontal_tab_indicator_layout, parent);
        // bind is given the parent, not the view returned by inflate, so all lookups run against
        // the container.
        return bind(parent);
    }

    @NonNull
    public static HorizontalTabIndicatorLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name
        int id;
        // Lookups run in the order ivPro, newMark, tabIcon, tabLayout; the first one that returns
        // null ends the block with id still pointing at it.
        missingId: {
            id = R.id.ivPro;
            AppCompatImageView ivPro = AdBlockChecker.findChildViewById(R.id.ivPro, rootView);
            if (ivPro == null) {
                break missingId;
            }

            id = R.id.newMark;
            ImageView newMark = AdBlockChecker.findChildViewById(R.id.newMark, rootView);
            if (newMark == null) {
                break missingId;
            }

            id = R.id.tabIcon;
            ImageView tabIcon = AdBlockChecker.findChildViewById(R.id.tabIcon, rootView);
            if (tabIcon == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            FrameLayout tabLayout = AdBlockChecker.findChildViewById(R.id.tabLayout, rootView);
            if (tabLayout == null) {
                break missingId;
            }

            // No cast is made because the root stays a plain View: it is whatever container the
            // caller supplied.
            return new HorizontalTabIndicatorLayoutBinding(rootView, ivPro, newMark, tabIcon, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

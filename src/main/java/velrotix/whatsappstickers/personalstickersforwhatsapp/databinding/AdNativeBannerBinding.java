/*
 * Binds the native banner ad layout to typed views. inflate creates the view tree, and bind looks
 * up ten required children by id, building an immutable holder only if every one is found. The
 * root must be a RelativeLayout and is reached only through getRoot. nativeLayout is a separate
 * child looked up by its own id, not the root. A missing child ends binding with an exception
 * naming that view's resource.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class AdNativeBannerBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot and not exposed as a public field.
     */
    private final RelativeLayout rootView;
    public final Button adActionButton;
    public final LinearLayout adChoicesLinearLayout;
    public final TextView adDescribeTextview;
    public final ImageView adIcon;
    public final LinearLayout adIconContainer;
    public final ImageView adIconImageview;
    public final RelativeLayout adIconLayout;
    public final TextView adTitleTextview;
    public final RelativeLayout nativeLayout;
    public final LinearLayout textLayout;

    /**
     * Private so that instances come only from bind, after all ten child views have been checked
     * for null.
     */
    private AdNativeBannerBinding(RelativeLayout rootView, Button adActionButton, LinearLayout adChoicesLinearLayout, TextView adDescribeTextview, ImageView adIcon, LinearLayout adIconContainer, ImageView adIconImageview, RelativeLayout adIconLayout, TextView adTitleTextview, RelativeLayout nativeLayout, LinearLayout textLayout) {
        this.rootView = rootView;
        this.adActionButton = adActionButton;
        this.adChoicesLinearLayout = adChoicesLinearLayout;
        this.adDescribeTextview = adDescribeTextview;
        this.adIcon = adIcon;
        this.adIconContainer = adIconContainer;
        this.adIconImageview = adIconImageview;
        this.adIconLayout = adIconLayout;
        this.adTitleTextview = adTitleTextview;
        this.nativeLayout = nativeLayout;
        this.textLayout = textLayout;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and leaves the result detached.
     */
    public static AdNativeBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the parent only supplies layout params. The
     * root is then added by hand when attachToParent is true, which needs a non-null parent. A
     * missing child still throws after that add has happened.
     */
    public static AdNativeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_native_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdNativeBannerBinding bind(View rootView) {
        // id records which lookup is under way. The chain stops at the first null, so with both
        // ad_icon and text_layout missing, only ad_icon is reported.
        int id = R.id.ad_action_button;
        Button adActionButton = (Button) AdBlockChecker.findChildViewById(R.id.ad_action_button, rootView);
        if (adActionButton != null) {
            id = R.id.ad_choices_linearlayout;
            LinearLayout adChoicesLinearLayout = (LinearLayout) AdBlockChecker.findChildViewById(R.id.ad_choices_linearlayout, rootView);
            if (adChoicesLinearLayout != null) {
                id = R.id.ad_describe_textview;
                TextView adDescribeTextview = (TextView) AdBlockChecker.findChildViewById(R.id.ad_describe_textview, rootView);
                if (adDescribeTextview != null) {
                    id = R.id.ad_icon;
                    ImageView adIcon = (ImageView) AdBlockChecker.findChildViewById(R.id.ad_icon, rootView);
                    if (adIcon != null) {
                        id = R.id.ad_icon_container;
                        LinearLayout adIconContainer = (LinearLayout) AdBlockChecker.findChildViewById(R.id.ad_icon_container, rootView);
                        if (adIconContainer != null) {
                            id = R.id.ad_icon_imageview;
                            ImageView adIconImageview = (ImageView) AdBlockChecker.findChildViewById(R.id.ad_icon_imageview, rootView);
                            if (adIconImageview != null) {
                                id = R.id.ad_icon_layout;
                                RelativeLayout adIconLayout = (RelativeLayout) AdBlockChecker.findChildViewById(R.id.ad_icon_layout, rootView);
                                if (adIconLayout != null) {
                                    id = R.id.ad_title_textview;
                                    TextView adTitleTextview = (TextView) AdBlockChecker.findChildViewById(R.id.ad_title_textview, rootView);
                                    if (adTitleTextview != null) {
                                        id = R.id.native_layout;
                                        RelativeLayout nativeLayout = (RelativeLayout) AdBlockChecker.findChildViewById(R.id.native_layout, rootView);
                                        if (nativeLayout != null) {
                                            id = R.id.text_layout;
                                            LinearLayout textLayout = (LinearLayout) AdBlockChecker.findChildViewById(R.id.text_layout, rootView);
                                            if (textLayout != null) {
                                                // The root is cast only once all children are found;
                                                // a root that is not a RelativeLayout gives
                                                // ClassCastException rather than the missing-view
                                                // message.
                                                return new AdNativeBannerBinding((RelativeLayout) rootView, adActionButton, adChoicesLinearLayout, adDescribeTextview, adIcon, adIconContainer, adIconImageview, adIconLayout, adTitleTextview, nativeLayout, textLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the failed id, for example one
        // ending in id/ad_title_textview if the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null guarantees that every field of a returned binding is
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to the nine views of the shape tools layout: an image, a container and a
 * label for each of the circle, none and square options. bind looks up every view by numeric id
 * beneath a given root. It fails fast with the resource name of the first view it cannot find.
 * inflate inflates the layout into a required parent and then binds that parent. The instance
 * keeps the view it was bound from and returns it from getRoot.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ViewToolsShapeBinding implements ViewBinding {
    /**
     * Holds whatever view bind received. After inflate, this is the parent group, not the inflated
     * layout's own top view.
     */
    private final View rootView;
    public final AppCompatImageView ivShapeCircle;
    public final AppCompatImageView ivShapeNone;
    public final AppCompatImageView ivShapeSquare;
    public final LinearLayout llShapeCircle;
    public final LinearLayout llShapeNone;
    public final LinearLayout llShapeSquare;
    public final TextView tvShapeCircle;
    public final TextView tvShapeNone;
    public final TextView tvShapeSquare;

    private ViewToolsShapeBinding(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = view;
        this.ivShapeCircle = appCompatImageView;
        this.ivShapeNone = appCompatImageView2;
        this.ivShapeSquare = appCompatImageView3;
        this.llShapeCircle = linearLayout;
        this.llShapeNone = linearLayout2;
        this.llShapeSquare = linearLayout3;
        this.tvShapeCircle = textView;
        this.tvShapeNone = textView2;
        this.tvShapeSquare = textView3;
    }

    /**
     * Looks up the views one at a time, with each lookup nested inside the previous one's success,
     * so it stops at the first miss.
     */
    public static ViewToolsShapeBinding bind(View view) {
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below names exactly that id.
        int i = 2131362281;
        AppCompatImageView appCompatImageView = (AppCompatImageView) AdBlockChecker.findChildViewById(2131362281, view);
        if (appCompatImageView != null) {
            i = 2131362282;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) AdBlockChecker.findChildViewById(2131362282, view);
            if (appCompatImageView2 != null) {
                i = 2131362283;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) AdBlockChecker.findChildViewById(2131362283, view);
                if (appCompatImageView3 != null) {
                    i = 2131362417;
                    LinearLayout linearLayout = (LinearLayout) AdBlockChecker.findChildViewById(2131362417, view);
                    if (linearLayout != null) {
                        i = 2131362418;
                        LinearLayout linearLayout2 = (LinearLayout) AdBlockChecker.findChildViewById(2131362418, view);
                        if (linearLayout2 != null) {
                            i = 2131362419;
                            LinearLayout linearLayout3 = (LinearLayout) AdBlockChecker.findChildViewById(2131362419, view);
                            if (linearLayout3 != null) {
                                i = 2131362857;
                                TextView textView = (TextView) AdBlockChecker.findChildViewById(2131362857, view);
                                if (textView != null) {
                                    i = 2131362858;
                                    TextView textView2 = (TextView) AdBlockChecker.findChildViewById(2131362858, view);
                                    if (textView2 != null) {
                                        i = 2131362859;
                                        TextView textView3 = (TextView) AdBlockChecker.findChildViewById(2131362859, view);
                                        if (textView3 != null) {
                                            // Reached only when all nine lookups returned non-null
                                            // views.
                                            return new ViewToolsShapeBinding(view, appCompatImageView, appCompatImageView2, appCompatImageView3, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message. A
        // NullPointerException is thrown rather than returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewToolsShapeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is rejected with a NullPointerException whose message is "parent", because
        // the layout is always attached to the parent.
        if (viewGroup != null) {
            // The two-argument inflate attaches the new views to viewGroup. Its return value is
            // not needed, because the lookups start from the parent.
            layoutInflater.inflate(R.layout.view_tools_shape, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

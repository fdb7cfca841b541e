/*
 * View binding for view_scroll_crop_view_layout, whose views are inflated straight into a caller's
 * parent rather than under a root of their own. inflate needs that parent, adds the layout to it,
 * then binds the parent itself, so getRoot returns the caller's view. bind looks up six children
 * in a fixed order and throws a NullPointerException naming the first one missing; they are a
 * card, a ShadowDoubleSliderView, a RecyclerView and three TextViews.
 */
package velrotix.whatsappstickers.animsticker.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.animsticker.R;
import velrotix.whatsappstickers.animsticker.ui.widget.slider.ShadowDoubleSliderView;

public final class ViewScrollCropViewLayoutBinding implements ViewBinding {

    /**
     * Typed as a plain View because it is whatever parent was passed to inflate or bind, not a
     * view made by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CardView cardSlider;

    @NonNull
    public final ShadowDoubleSliderView dsSlider;

    @NonNull
    public final RecyclerView rvMaterial;

    @NonNull
    public final TextView tvLeftTime;

    @NonNull
    public final TextView tvRightTime;

    @NonNull
    public final TextView tvTotalTime;

    private ViewScrollCropViewLayoutBinding(@NonNull View rootView, @NonNull CardView cardSlider, @NonNull ShadowDoubleSliderView dsSlider, @NonNull RecyclerView rvMaterial, @NonNull TextView tvLeftTime, @NonNull TextView tvRightTime, @NonNull TextView tvTotalTime) {
        this.rootView = rootView;
        this.cardSlider = cardSlider;
        this.dsSlider = dsSlider;
        this.rvMaterial = rvMaterial;
        this.tvLeftTime = tvLeftTime;
        this.tvRightTime = tvRightTime;
        this.tvTotalTime = tvTotalTime;
    }

    @NonNull
    public static ViewScrollCropViewLayoutBinding bind(@NonNull View view) {

        // Each lookup goes through AdBlockChecker.findChildViewById; a null result stops bind at
        // once, so later ids are never searched.
        CardView cardSlider = (CardView) AdBlockChecker.findChildViewById(R.id.card_slider, view);
        if (cardSlider == null) {
            // The message carries the full resource name from getResourceName.
            String missingId = view.getResources().getResourceName(R.id.card_slider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the view with id ds_slider to be a ShadowDoubleSliderView; any other
        // class throws ClassCastException.
        ShadowDoubleSliderView dsSlider = (ShadowDoubleSliderView) AdBlockChecker.findChildViewById(R.id.ds_slider, view);
        if (dsSlider == null) {
            String missingId = view.getResources().getResourceName(R.id.ds_slider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RecyclerView rvMaterial = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rv_material, view);
        if (rvMaterial == null) {
            String missingId = view.getResources().getResourceName(R.id.rv_material);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvLeftTime = (TextView) AdBlockChecker.findChildViewById(R.id.tv_left_time, view);
        if (tvLeftTime == null) {
            String missingId = view.getResources().getResourceName(R.id.tv_left_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvRightTime = (TextView) AdBlockChecker.findChildViewById(R.id.tv_right_time, view);
        if (tvRightTime == null) {
            String missingId = view.getResources().getResourceName(R.id.tv_right_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The last required child; only when all six are found is the binding built.
        TextView tvTotalTime = (TextView) AdBlockChecker.findChildViewById(R.id.tv_total_time, view);
        if (tvTotalTime == null) {
            String missingId = view.getResources().getResourceName(R.id.tv_total_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The given view itself becomes rootView, which matches inflate passing the parent that
        // now holds the inflated children.
        return new ViewScrollCropViewLayoutBinding(view, cardSlider, dsSlider, rvMaterial, tvLeftTime, tvRightTime, tvTotalTime);
    }

    /**
     * No one-argument overload exists, because this layout has nothing to hold its views without a
     * parent.
     */
    @NonNull
    public static ViewScrollCropViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly so a null parent fails with the message "parent" before inflation
        // starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent, the two-argument inflate attaches the inflated views to that
        // parent, so bind then finds them under it.
        inflater.inflate(R.layout.view_scroll_crop_view_layout, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

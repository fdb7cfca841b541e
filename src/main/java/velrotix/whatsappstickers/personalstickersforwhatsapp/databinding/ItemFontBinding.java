/*
 * View-binding holder for item_font, built without data binding. bind looks up each required child
 * by id and builds the holder, and both inflate overloads go through bind. Lookups run in a fixed
 * order and stop at the first missing view, whose resource name goes into the NullPointerException
 * message. The root ConstraintLayout is stored twice: as rootView for getRoot and as the public
 * layout field.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.roundimageview.RoundedImageView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView;

public final class ItemFontBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RoundedImageView fontImage;
    public final AppCompatImageView iconDownloadStatus;
    public final SquareProgressView iconDownloading;
    /**
     * Same object as rootView; bind passes the cast root view for both.
     */
    public final ConstraintLayout layout;
    public final AppCompatImageView pro;
    public final View selected;
    public final AppCompatTextView textView;

    private ItemFontBinding(ConstraintLayout constraintLayout, RoundedImageView roundedImageView, AppCompatImageView appCompatImageView, SquareProgressView squareProgressView, ConstraintLayout layoutView, AppCompatImageView proView, View view, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.fontImage = roundedImageView;
        this.iconDownloadStatus = appCompatImageView;
        this.iconDownloading = squareProgressView;
        this.layout = layoutView;
        this.pro = proView;
        this.selected = view;
        this.textView = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemFontBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemFontBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated detached and added to viewGroup afterwards only when z is true.
        // Because of this, bind receives the inflated root itself and not the parent that inflate
        // would return with attachToRoot set.
        View inflate = layoutInflater.inflate(R.layout.item_font, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view must be the item_font root and a ConstraintLayout, because it is cast for the root
     * and layout fields.
     */
    public static ItemFontBinding bind(View view) {
        // i tracks the id being looked up, so after a failed lookup the exception names that id;
        // for example, a missing R.id.pro gives a message with the resource name of pro.
        int i = R.id.fontImage;
        RoundedImageView roundedImageView = (RoundedImageView) AdBlockChecker.findChildViewById(R.id.fontImage, view);
        if (roundedImageView != null) {
            i = R.id.iconDownloadStatus;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iconDownloadStatus, view);
            if (appCompatImageView != null) {
                i = R.id.iconDownloading;
                SquareProgressView squareProgressView = (SquareProgressView) AdBlockChecker.findChildViewById(R.id.iconDownloading, view);
                if (squareProgressView != null) {
                    // The cast happens only after the first three children are found; it is not a
                    // lookup and leaves i unchanged.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.pro;
                    AppCompatImageView proView = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.pro, view);
                    if (proView != null) {
                        i = R.id.selected;
                        View selectedView = AdBlockChecker.findChildViewById(R.id.selected, view);
                        if (selectedView != null) {
                            // The text view is looked up by R.id.text, even though the field is
                            // named textView.
                            i = R.id.text;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) AdBlockChecker.findChildViewById(R.id.text, view);
                            if (appCompatTextView != null) {
                                return new ItemFontBinding(constraintLayout, roundedImageView, appCompatImageView, squareProgressView, constraintLayout, proView, selectedView, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds a ConstraintLayout-rooted layout to typed fields: an image view, a FontTextView and the
 * root itself under a second name. inflate creates the hierarchy and passes its root to bind; bind
 * can also be called on an existing root, and it returns the holder or throws naming the id with
 * no view.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;

public final class LayoutGuidLassoCutoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgLassoGuid;

    /**
     * Same object as rootView, since bind passes the root for both; this field is not looked up by
     * id.
     */
    @NonNull
    public final ConstraintLayout mainActivityHint;

    @NonNull
    public final FontTextView textHint;

    private LayoutGuidLassoCutoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgLassoGuid,
            @NonNull ConstraintLayout mainActivityHint, @NonNull FontTextView textHint) {
        this.rootView = rootView;
        this.imgLassoGuid = imgLassoGuid;
        this.mainActivityHint = mainActivityHint;
        this.textHint = textHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuidLassoCutoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuidLassoCutoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root for bind to search;
        // a non-null parent still supplies layout params.
        View root = inflater.inflate(2131558612, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuidLassoCutoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // save off id to use in exception when missing
            id = R.id.img_lasso_guid;
            AppCompatImageView imgLassoGuid = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (imgLassoGuid == null) {
                break missingId;
            }

            // The root doubles as mainActivityHint; this cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout mainActivityHint = (ConstraintLayout) rootView;

            id = R.id.text_hint;
            // Requires the project's FontTextView under text_hint; a plain TextView there fails
            // the cast.
            FontTextView textHint = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (textHint == null) {
                break missingId;
            }

            return new LayoutGuidLassoCutoutBinding((ConstraintLayout) rootView, imgLassoGuid,
                    mainActivityHint, textHint);
        }
        // Reached only through a break; e.g. with text_hint absent the message ends in
        // id/text_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds references for a ConstraintLayout-rooted screen with two image views, a
 * LottieAnimationView, and title, description and OK text views. bind looks up each child with its
 * own local id, throws a NullPointerException naming the first one that is missing, and only then
 * casts the root. inflate wraps bind: it builds the tree from one layout resource and can attach
 * it to a parent.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentCelebrateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView ivImg;
    public final AppCompatImageView ivTop;
    public final LottieAnimationView lottieView;
    public final TextView tvDesc;
    public final TextView tvOk;
    public final TextView tvTitle;

    private FragmentCelebrateBinding(ConstraintLayout rootView, AppCompatImageView ivImg,
                                     AppCompatImageView ivTop, LottieAnimationView lottieView,
                                     TextView tvDesc, TextView tvOk, TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivTop = ivTop;
        this.lottieView = lottieView;
        this.tvDesc = tvDesc;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    public static FragmentCelebrateBinding bind(View view) {
        // Each lookup uses its own local, so each message uses the id checked just above it. When
        // several views are absent, the order of checks decides which one is reported.
        int imageId = 2131362326;
        AppCompatImageView ivImg = (AppCompatImageView) AdBlockChecker.findChildViewById(imageId, view);
        if ((ivImg == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
        }
        int topId = 2131362360;
        AppCompatImageView ivTop = (AppCompatImageView) AdBlockChecker.findChildViewById(topId, view);
        if ((ivTop == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(topId)));
        }
        int lottieId = 2131362453;
        // The cast throws ClassCastException if the view at this id is not a LottieAnimationView
        // or a subclass of it.
        LottieAnimationView lottieView = (LottieAnimationView) AdBlockChecker.findChildViewById(lottieId, view);
        if ((lottieView == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(lottieId)));
        }
        int descId = 2131362890;
        TextView tvDesc = (TextView) AdBlockChecker.findChildViewById(descId, view);
        if ((tvDesc == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(descId)));
        }
        int okId = 2131362918;
        TextView tvOk = (TextView) AdBlockChecker.findChildViewById(okId, view);
        if ((tvOk == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(okId)));
        }
        int titleId = 2131362968;
        TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(titleId, view);
        if ((tvTitle == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(titleId)));
        }

        // The root is cast last, so a missing child is reported before a wrong root type.
        return new FragmentCelebrateBinding((ConstraintLayout) view, ivImg, ivTop, lottieView,
                tvDesc, tvOk, tvTitle);
    }

    public static FragmentCelebrateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCelebrateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false applies parent layout params, and attaching happens
        // separately below so bind still gets the screen root.
        View view = inflater.inflate(2131558492, parent, false);
        // When attachToParent is true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

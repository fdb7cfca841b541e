/*
 * Binds the layout_guide_ai_create layout to typed fields: a ConstraintLayout root, the btnTryNow
 * and tvDesc text views and the ivBack and ivImage image views. Inflation and binding both run
 * through bind, which refuses to build the object unless all four children are found.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutGuideAiCreateBinding implements ViewBinding {

    @NonNull
    public final TextView btnTryNow;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivImage;

    /**
     * Exposed only via getRoot; it is the very view bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDesc;

    private LayoutGuideAiCreateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTryNow, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivImage, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.btnTryNow = btnTryNow;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static LayoutGuideAiCreateBinding bind(@NonNull View view) {
        // The order of checks is btnTryNow, ivBack, ivImage, tvDesc; id is reassigned just before
        // each lookup, so a layout lacking ivBack but having btnTryNow yields an exception naming
        // R.id.ivBack.
        int id = R.id.btnTryNow;
        TextView btnTryNow = (TextView) AdBlockChecker.findChildViewById(R.id.btnTryNow, view);
        if (btnTryNow != null) {
            id = R.id.ivBack;
            AppCompatImageView ivBack = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivBack, view);
            if (ivBack != null) {
                id = R.id.ivImage;
                AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivImage, view);
                if (ivImage != null) {
                    id = R.id.tvDesc;
                    TextView tvDesc = (TextView) AdBlockChecker.findChildViewById(R.id.tvDesc, view);
                    if (tvDesc != null) {
                        // The root is cast only here, after every child check passed.
                        return new LayoutGuideAiCreateBinding((ConstraintLayout) view, btnTryNow, ivBack, ivImage, tvDesc);
                    }
                }
            }
        }
        // Thrown on the first failed lookup; later children are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutGuideAiCreateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGuideAiCreateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_guide_ai_create, viewGroup, false);
        // Adding by hand keeps the value returned by inflate the new root; a null viewGroup with
        // attachToParent true fails on the next line.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

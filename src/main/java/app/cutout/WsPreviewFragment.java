/*
 * Full-screen preview of the edited image in StickerEditActivity.previewBitmap, with the current
 * time and a background that is mirrored in right-to-left layouts. It opens with a circular reveal
 * centered on the "x" and "y" arguments. It closes through FragmentTransitions.revealFragment from
 * that same point, triggered by either the back button view or a system back press. When restored
 * from saved state without a valid bitmap, it detaches itself instead of setting up.
 */
package app.cutout;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import ads.banner.AdUtils;
import zaltavik.ui.CircularRevealListener;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.FragmentTransitions;
import app.backup.LoadingDialog;
import app.image.DisplayUtils;
import app.image.ImageUtils;
import app.ui.base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentWsPreviewBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class WsPreviewFragment extends BaseFragment<FragmentWsPreviewBinding, LoadingDialog> {
    /**
     * The reveal center, kept so the exit transition can reuse the same point.
     */
    public int previewX;
    public int previewY;

    @Override
    public final String getScreenName() {
        return WsPreviewFragment.class.getSimpleName();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A non-null bundle means the fragment is being recreated. If the static bitmap is not
        // valid at that point, the fragment detaches and skips all setup.
        if (bundle != null) {
            Bitmap bitmap = StickerEditActivity.previewBitmap;

            if (!ImageUtils.isValidBitmap(bitmap)) {
                FragmentNavigator.detachFragment(getAppActivity(), WsPreviewFragment.class);
                return;
            }
        }
        Bundle arguments = getArguments();
        // Missing arguments leave both coordinates at 0.
        int i = 0;
        this.previewX = arguments != null ? arguments.getInt("x") : 0;
        Bundle arguments2 = getArguments();

        if (arguments2 != null) {
            i = arguments2.getInt("y");
        }

        this.previewY = i;
        int i2 = this.previewX;
        // 0 is View.VISIBLE; the reveal listener starts from (previewX, previewY) on a layout
        // pass.
        view.setVisibility(0);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new CircularRevealListener(view, i2, i));

        ((FragmentWsPreviewBinding) getBinding()).ivBack.setOnClickListener(new PreviewBackClickListener(this));

        OnBackPressedDispatcher dispatcher = getAppActivity().getOnBackPressedDispatcher();

        // Handles system back presses: it acts only while the callback is enabled, then runs the
        // same exit reveal as the back button.
        class OnBackPressedHandler extends Lambda implements Function1 {
            public OnBackPressedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;

                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");

                if (callback.isEnabled()) {
                    WsPreviewFragment fragment = WsPreviewFragment.this;
                    FragmentTransitions.revealFragment((AppCompatActivity) fragment.getActivity(), WsPreviewFragment.class, fragment.previewX, fragment.previewY);
                }
                return Unit.INSTANCE;
            }
        }
        // The handler is registered with the view's lifecycle owner rather than the fragment's.
        AdUtils.addBackPressedCallback(dispatcher, getViewLifecycleOwner(), true, new OnBackPressedHandler());
        // The time is shown as 24-hour HH:mm in the device locale, e.g. 14:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        ((FragmentWsPreviewBinding) getBinding()).tvTime.setText(simpleDateFormat.format(Long.valueOf(System.currentTimeMillis())));
        ((FragmentWsPreviewBinding) getBinding()).ivPreview.setImageBitmap(StickerEditActivity.previewBitmap);

        // In right-to-left layouts, ivChatBg and ivRight are mirrored horizontally with scaleX -1.
        if (DisplayUtils.isRtl(getAppActivity())) {
            ((FragmentWsPreviewBinding) getBinding()).ivChatBg.setScaleX(-1.0f);
            ((FragmentWsPreviewBinding) getBinding()).ivRight.setScaleX(-1.0f);
        }
    }
}

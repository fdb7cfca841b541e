package zaltavik.ui;

import app.image.DisplayUtils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

import app.gallery.GuideShowRunnable;

/**
 * First-use guides: a full-screen dialog that dims the screen except a cut-out over the view being
 * explained, with a tip laid out next to it.
 */
public final class GuideDialogHelper {

    public interface GuideActionListener {
        void onAction();

        void onDismiss();
    }

    public interface DismissCallback {
        void onDismiss();
    }

    private GuideDialogHelper() {
    }

    /** Lets the guide cover the whole screen, status bar included, over a clear background. */
    public static void styleDialogWindow(Window window) {
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /** Mirrors a tip's arrow images in right-to-left layouts, so they still point at the cut-out. */
    public static void applyGuideArrowScale(View view, Activity activity) {
        if (!DisplayUtils.isRtl(activity)) {
            return;
        }
        if (view instanceof ImageView) {
            view.setScaleX(-1.0f);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyGuideArrowScale(group.getChildAt(i), activity);
            }
        }
    }

    /**
     * The editor's guide: the tip under the anchor; the first tap moves the tip above the anchor,
     * the second closes the guide.
     */
    public static void showEditGuide(StickerEditActivity activity, View anchor) {
        if (anchor == null || activity.isFinishing()) {
            return;
        }
        View guide = LayoutInflater.from(activity).inflate(R.layout.layout_guide, null);
        ViewGroup container = guide.findViewById(R.id.container);
        Dialog dialog = newGuideDialog(activity, guide);
        CropViewBackgroundView cropView = guide.findViewById(R.id.guide_layout);
        anchor.post(new PositionedOverlayRunnable(anchor, cropView, activity, container));
        guide.setOnClickListener(new ConfirmClickListener(new boolean[]{true}, activity, cropView, anchor, container, dialog));
        dialog.show();
    }

    /** A guide around the anchor with the given tip under it; a tap acts and closes it. */
    public static void showCropDialog(AppCompatActivity activity, View anchor, int layoutId, GuideActionListener listener) {
        if (anchor == null || activity.isFinishing()) {
            return;
        }
        View guide = LayoutInflater.from(activity).inflate(R.layout.dialog_cutout_guide, null);
        ViewGroup container = guide.findViewById(R.id.root_layout);
        Dialog dialog = newGuideDialog(activity, guide);
        CropViewBackgroundView cropView = guide.findViewById(R.id.crop_view);
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (anchor.getWidth() == 0) {
                    anchor.postDelayed(this, 300L);
                    return;
                }
                Point point = cropView.alignToView(anchor);
                View tip = LayoutInflater.from(activity).inflate(layoutId, container, false);
                applyGuideArrowScale(tip, activity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.TOP;
                params.topMargin = point.y + anchor.getHeight();
                container.addView(tip, params);
            }
        });
        guide.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction();
            }
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        dialog.show();
    }

    /** A guide that plays the scroll hint over the anchor; a tap closes it. */
    public static void showScrollGuide(AppCompatActivity activity, View anchor, int layoutId, boolean animate) {
        if (anchor == null || activity.isFinishing()) {
            return;
        }
        View guide = LayoutInflater.from(activity).inflate(R.layout.layout_guide, null);
        ViewGroup container = guide.findViewById(R.id.container);
        Dialog dialog = newGuideDialog(activity, guide);
        CropViewBackgroundView cropView = guide.findViewById(R.id.guide_layout);
        anchor.post(new ScrollAnimationOverlay(anchor, cropView, activity, layoutId, animate, container));
        guide.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
    }

    private static Dialog newGuideDialog(Activity activity, View guide) {
        Dialog dialog = new Dialog(activity, R.style.FullScreenDialogTheme);
        dialog.setContentView(guide);
        styleDialogWindow(dialog.getWindow());
        guide.setBackground(null);
        return dialog;
    }

    /** Moves the open guide's cut-out to the anchor and its last tip just above it. */
    public static void replaceBottomTipAboveView(Activity activity, View anchor, ViewGroup container, CropViewBackgroundView cropView) {
        if (container == null || cropView == null || container.getChildCount() == 0) {
            return;
        }
        Point point = cropView.alignWithOffset(anchor, null);
        View tip = container.getChildAt(container.getChildCount() - 1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = DisplayUtils.getDisplayMetrics(activity.getApplicationContext()).heightPixels - point.y;
        tip.setLayoutParams(params);
    }

    /** The gallery's multi-select guide over the given bar; returns the guide's view. */
    public static View showGuideDialog(View anchor, AppCompatActivity activity) {
        if (anchor == null || activity.isFinishing()) {
            return null;
        }
        View guide = LayoutInflater.from(activity).inflate(R.layout.dialog_cutout_guide, null);
        ViewGroup container = guide.findViewById(R.id.root_layout);
        Dialog dialog = newGuideDialog(activity, guide);
        CropViewBackgroundView cropView = guide.findViewById(R.id.crop_view);
        View tip = LayoutInflater.from(activity).inflate(R.layout.view_guide_arrow_source, container, false);
        applyGuideArrowScale(tip, activity);
        container.addView(tip);
        anchor.post(new GuideShowRunnable(anchor, container, activity, cropView));
        guide.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
        return guide;
    }
}

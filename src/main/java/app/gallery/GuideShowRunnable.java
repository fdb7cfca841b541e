/*
 * Deferred task, posted by GuideLayoutChangeListener, that asks GuideDialogHelper to place the
 * bottom tip above showView using the guide's root group and crop view. The group and crop view
 * come from findViewById and may be null. Only the activity and showView are null-checked here,
 * and a null in either throws before the helper is called.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import zaltavik.ui.GuideDialogHelper;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

import kotlin.jvm.internal.Intrinsics;

public final class GuideShowRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final CropViewBackgroundView cropView;
    public final View showView;
    public final ViewGroup group;

    public GuideShowRunnable(View view, ViewGroup viewGroup, AppCompatActivity activity, CropViewBackgroundView cropViewBackgroundView) {
        this.activity = activity;
        this.cropView = cropViewBackgroundView;
        this.showView = view;
        this.group = viewGroup;
    }

    @Override
    public final void run() {
        AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        View showView = this.showView;
        Intrinsics.checkNotNullParameter(showView, "$showView2");
        GuideDialogHelper.replaceBottomTipAboveView(activity, showView, this.group, this.cropView);
    }
}

/*
 * Click handler for the preview's back button. It runs the exit reveal for WsPreviewFragment from
 * the fragment's stored previewX and previewY, which is the same call the fragment's back-press
 * handler makes.
 */
package app.cutout;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import zaltavik.ui.FragmentTransitions;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewBackClickListener implements View.OnClickListener {
    public final WsPreviewFragment fragment;

    public PreviewBackClickListener(WsPreviewFragment wsPreviewFragment) {
        this.fragment = wsPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        WsPreviewFragment previewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(previewFragment, "this$0");
        FragmentTransitions.revealFragment((AppCompatActivity) previewFragment.getActivity(), WsPreviewFragment.class, previewFragment.previewX, previewFragment.previewY);
    }
}

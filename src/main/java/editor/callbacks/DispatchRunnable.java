/*
 * One Runnable that does one of two unrelated jobs, chosen by type. Type 0 runs the sticker
 * editor's first-run guide sequence. It tries guide steps 4, 9 and 5 in that order, runs at most
 * one of them per call, and marks that step shown before showing anything. Any other type delivers
 * an ExoPlayer PlayerMessage to its target on the current thread and marks the message processed.
 * owner and data are untyped, so each caller must pass the objects the chosen branch casts them
 * to.
 */
package editor.callbacks;

import zaltavik.ui.BottomEditOverlayAttacher;
import zaltavik.ui.ChoiceDismissClickListener;
import zaltavik.ui.DismissFlagClickListener;
import zaltavik.ui.GuideDialogHelper;
import zaltavik.ui.StyledHintRunnable;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.settings.AppPrefs;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.util.Log;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object owner;
    public final Object data;

    public DispatchRunnable(int type, Object owner, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                final StickerEditActivity this$0 = (StickerEditActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ArrayList showViewList = (ArrayList) data;
                Intrinsics.checkNotNullParameter(showViewList, "$showViewList");
                // Step 4 highlights the first view in showViewList inside a full-window dialog.
                // The flag is set before the checks below, so an empty list or a finishing
                // activity skips this guide for good and leaves anchorView null.
                if (AppPrefs.isFirstGuide(4)) {
                    AppPrefs.setFirstGuideShown(4);
                    final HighlightGuideCallback showHightLight = new HighlightGuideCallback(this$0);
                    View guideLayer = null;
                    // The size check protects the get(0) call that follows.
                    if (!(showViewList.size() == 0) && !this$0.isFinishing()) {
                        View targetView = (View) showViewList.get(0);
                        // The guide layer is inflated without a parent. Its container and
                        // guide_layout children are then looked up by id.
                        guideLayer = LayoutInflater.from(this$0).inflate(2131558613, null);
                        ViewGroup container = (ViewGroup) guideLayer.findViewById(R.id.container);
                        Dialog dialog = new Dialog(this$0, 2132017450);

                        dialog.setContentView(guideLayer);
                        GuideDialogHelper.styleDialogWindow(dialog.getWindow());

                        CropViewBackgroundView guideLayout = (CropViewBackgroundView) guideLayer.findViewById(R.id.guide_layout);
                        // Positioning is posted to targetView so it runs after that view is laid
                        // out. BottomEditOverlayAttacher gets the whole list and the container.
                        targetView.post(new BottomEditOverlayAttacher(targetView, guideLayout, showViewList, this$0, container));

                        guideLayer.setBackground(null);
                        // A tap anywhere on the layer is handled by ChoiceDismissClickListener,
                        // which gets a two-element flag array, the HighlightGuideCallback and the
                        // dialog.
                        guideLayer.setOnClickListener(new ChoiceDismissClickListener(new boolean[]{true, true}, showHightLight, dialog));
                        dialog.show();
                    }
                    // anchorView holds the inflated layer, or null when nothing was shown.
                    // CropLayoutListener posts the step 5 hint only when anchorView is non-null,
                    // and the step 5 branch below runs only when it is null.
                    this$0.anchorView = guideLayer;
                } else if (AppPrefs.isFirstGuide(9)) {
                    AppPrefs.setFirstGuideShown(9);
                    final AppCompatImageView stickerImageView = this$0.binding.ivStickerPreview;
                    final HighlightGuideCallback lastDialogDismissed = new HighlightGuideCallback(this$0);
                    View guideLayer = null;
                    if (stickerImageView != null && !this$0.isFinishing()) {
                        guideLayer = LayoutInflater.from(this$0).inflate(2131558613, null);
                        ViewGroup container = (ViewGroup) guideLayer.findViewById(R.id.container);
                        Dialog dialog = new Dialog(this$0, 2132017450);

                        dialog.setContentView(guideLayer);
                        GuideDialogHelper.styleDialogWindow(dialog.getWindow());

                        CropViewBackgroundView guideLayout = (CropViewBackgroundView) guideLayer.findViewById(R.id.guide_layout);
                        stickerImageView.post(new StyledHintRunnable(stickerImageView, guideLayout, this$0, container));

                        guideLayer.setBackground(null);
                        // This dismiss listener gets a one-element flag array, unlike the
                        // two-element array used for step 4.
                        guideLayer.setOnClickListener(new DismissFlagClickListener(new boolean[]{true}, lastDialogDismissed, dialog));
                        dialog.show();
                    }
                    this$0.anchorView = guideLayer;
                } else if (this$0.anchorView == null && AppPrefs.isFirstGuide(5)) {
                    AppPrefs.setFirstGuideShown(5);
                    if (!this$0.isAdd) {
                        GuideDialogHelper.showEditGuide(this$0, this$0.binding.tvCreate);
                    } else {
                        GuideDialogHelper.showEditGuide(this$0, this$0.binding.ivSelected);
                    }
                }
                break;
            default:
                // In this branch data must be a PlayerMessage, and owner is not read.
                PlayerMessage message = (PlayerMessage) data;
                // An ExoPlaybackException from the target is logged and rethrown as a
                // RuntimeException, so it leaves run() on the thread executing it.
                try {
                    // acquires and releases the message's monitor
                    synchronized (message) {
                    }
                    try {
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        // Because this sits in finally, the message is marked processed before the
                        // catch below runs, even when handleMessage throws.
                        message.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
        }
    }
}

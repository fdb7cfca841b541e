/*
 * Callback from the edit surface that passes each time step on to the activity's
 * VideoEditRecorder. Each call hands the time in milliseconds, the end flag and the surface view's
 * final texture id to the recorder's onDraw.
 */
package app.tallemex;

import glview.CallBack;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityEditWebpBinding;
import kotlin.jvm.internal.Intrinsics;
import webp.VideoEditRecorder;

public final class SurfaceTimeChangeListener implements CallBack {
    public final WebpEditWebpActivity activity;

    public SurfaceTimeChangeListener(WebpEditWebpActivity webpEditWebpActivity) {
        this.activity = webpEditWebpActivity;
    }

    @Override
    public final void notifyCallBack(long timeMs, boolean isEnd) {
        int NO_FLAG = WebpEditWebpActivity.NO_FLAG;
        WebpEditWebpActivity webpEditWebpActivity = this.activity;
        Intrinsics.checkNotNullParameter(webpEditWebpActivity, "this$0");
        // The recorder and the texture id are fetched on every call and not stored, so each draw
        // uses whatever the activity and surface view hold at that moment.
        VideoEditRecorder cache = webpEditWebpActivity.getCache();
        ActivityEditWebpBinding activityEditWebpBinding = webpEditWebpActivity.binding;
        if (activityEditWebpBinding != null) {
            cache.onDraw(timeMs, isEnd, activityEditWebpBinding.webpSurfaceView.getFinalTextureId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }
}

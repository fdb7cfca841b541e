/*
 * Loads a sticker from a Uri into the edit screen. It wraps the Uri in a UriStickerSource and adds
 * it to the surface view. When the filter that comes back is a StickerFilter, it also registers it
 * with the sticker editor view. It then launches a coroutine on the activity's lifecycle scope
 * that runs DelayedTagSetter's setTagAfterDelay. The thread id it logs shows which thread runs the
 * queued work.
 */
package app.tallemex;

import app.ads.CoroutineLauncher;
import app.ext.coroutines.LaunchBlockCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;
import app.render.LogUtils;
import android.net.Uri;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity.DelayedTagSetter;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityEditWebpBinding;
import kotlin.jvm.internal.Intrinsics;
import sticker.model.UriStickerSource;
import sticker.render.BaseFilter;
import sticker.render.StickerFilter;

public final class StickerLoadRunnable implements Runnable {
    public final WebpEditWebpActivity activity;
    public final Uri stickerUri;

    public StickerLoadRunnable(Uri uri, WebpEditWebpActivity webpEditWebpActivity) {
        this.stickerUri = uri;
        this.activity = webpEditWebpActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int NO_FLAG = WebpEditWebpActivity.NO_FLAG;
        Uri stickerUri = this.stickerUri;
        Intrinsics.checkNotNullParameter(stickerUri, "$stickerUri");
        WebpEditWebpActivity webpEditWebpActivity = this.activity;
        Intrinsics.checkNotNullParameter(webpEditWebpActivity, "this$0");
        LogUtils.logInfo("WebpEditActivity", " 线程检查 runC: queueEvent " + Thread.currentThread().getId());
        UriStickerSource uriStickerSource = new UriStickerSource(stickerUri);
        ActivityEditWebpBinding activityEditWebpBinding = webpEditWebpActivity.binding;
        if (activityEditWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // addFilter returns the filter it created; only a StickerFilter result goes to the editor
        // view, and any other result stays on the surface view only.
        BaseFilter filter = activityEditWebpBinding.webpSurfaceView.addFilter(uriStickerSource);
        if (filter instanceof StickerFilter) {
            ActivityEditWebpBinding activityEditWebpBinding2 = webpEditWebpActivity.binding;
            if (activityEditWebpBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            activityEditWebpBinding2.editSticker.addSticker((StickerFilter) filter);
        }
        // The delayed step starts whether or not the filter was a StickerFilter.
        DelayedTagSetter delayedTagSetter = new DelayedTagSetter(webpEditWebpActivity);
        // Launching in the lifecycle scope ties the delayed step to the activity's lifecycle.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(webpEditWebpActivity), null, new LaunchBlockCoroutine((scope, continuation) -> delayedTagSetter.setTagAfterDelay((kotlin.coroutines.Continuation) continuation), null), 3);
    }
}

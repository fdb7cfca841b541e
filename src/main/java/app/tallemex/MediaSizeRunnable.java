/*
 * Defers starting InitRangeCoroutine until the runnable runs, capturing at construction the
 * timestamp and media frame size the coroutine needs.
 */
package app.tallemex;

import app.ads.CoroutineLauncher;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import media.FrameSize;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSizeRunnable implements Runnable {
    public final WebpCropWebpActivity activity;
    public final long timestamp;
    public final FrameSize mediaSize;

    public MediaSizeRunnable(WebpCropWebpActivity webpCropWebpActivity, long timestamp, FrameSize frameSize) {
        this.activity = webpCropWebpActivity;
        this.timestamp = timestamp;
        this.mediaSize = frameSize;
    }

    @Override
    public final void run() {
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        Intrinsics.checkNotNullParameter(webpCropWebpActivity, "this$0");
        FrameSize frameSize = this.mediaSize;
        Intrinsics.checkNotNullParameter(frameSize, "$mediaSize");
        // The checks above throw if the activity or the size is null. The coroutine then runs in
        // the activity's lifecycle scope, taking the timestamp, the activity and the size in that
        // order.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(webpCropWebpActivity), null, new InitRangeCoroutine(this.timestamp, webpCropWebpActivity, frameSize, null), 3);
    }
}

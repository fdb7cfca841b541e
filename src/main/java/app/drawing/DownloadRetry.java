package app.drawing;

import java.io.File;

import app.api.ProgressListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fetches a text background's single image off the calling thread: the synchronous path of
 * TextItemBean.downloadBackground, retries included, runs here. The suffix and folder are worked
 * out again there.
 */
public final class DownloadRetry implements Runnable {
    public final TextItemBean bean;
    public final ProgressListener progressListener;
    public final Function1<? super Boolean, Unit> onResult;
    public final int retryCount;

    public DownloadRetry(TextItemBean bean, String extension, ProgressListener progressListener, Function1<? super Boolean, Unit> onResult, int retryCount, boolean async, File itemDir) {
        this.bean = bean;
        this.progressListener = progressListener;
        this.onResult = onResult;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        bean.downloadBackground(retryCount, progressListener, false, onResult);
    }
}

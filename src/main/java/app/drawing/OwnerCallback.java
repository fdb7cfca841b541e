/*
 * Hands the retry count, progress listener and result callback unchanged to the bean's
 * downloadPackage, on whichever thread runs this.
 */
package app.drawing;

import app.api.ProgressListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fetches a text background's package off the calling thread.
 */
public final class OwnerCallback implements Runnable {
    public final TextItemBean bean;
    public final int retryCount;
    public final ProgressListener progressListener;
    public final Function1<? super Boolean, Unit> onResult;

    public OwnerCallback(TextItemBean bean, int retryCount, ProgressListener progressListener, Function1<? super Boolean, Unit> onResult) {
        this.bean = bean;
        this.retryCount = retryCount;
        this.progressListener = progressListener;
        this.onResult = onResult;
    }

    @Override
    public void run() {
        // run makes a single call and returns with it; the count is passed on as it was given.
        bean.downloadPackage(retryCount, progressListener, onResult);
    }
}

package app.drawing;

import java.io.File;

import app.api.ProgressListener;
import app.api.RetrofitUtil;
import app.image.Logger;
import cloudstore.StoragePaths;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zaltavik.ui.FileUtils;

/**
 * Fetches a text background's single image off the calling thread, retrying as
 * TextItemBean.downloadBackground does.
 */
public final class DownloadRetry implements Runnable {
    public final TextItemBean bean;
    public final String extension;
    public final ProgressListener progressListener;
    public final Function1<? super Boolean, Unit> onResult;
    public final int retryCount;
    public final boolean async;
    public final File itemDir;

    public DownloadRetry(TextItemBean bean, String extension, ProgressListener progressListener, Function1<? super Boolean, Unit> onResult, int retryCount, boolean async, File itemDir) {
        this.bean = bean;
        this.extension = extension;
        this.progressListener = progressListener;
        this.onResult = onResult;
        this.retryCount = retryCount;
        this.async = async;
        this.itemDir = itemDir;
    }

    @Override
    public void run() {
        if (RetrofitUtil.downloadFile(bean.packageUrl, StoragePaths.textItemFilePath(bean.itemId) + "/bg" + extension, progressListener)) {
            onResult.invoke(Boolean.TRUE);
        } else if (retryCount > 0) {
            Logger.warn("textItemDiversityBgBean", "download fail  try again");
            bean.downloadBackground(retryCount - 1, progressListener, async, onResult);
        } else {
            FileUtils.deleteRecursively(itemDir.getPath());
            onResult.invoke(Boolean.FALSE);
        }
    }
}

/*
 * Failure listener that prints the exception, then calls the two-argument callback with an empty
 * path. The float is -1 for NetworkErrorException and 1 for any other exception. After that, the
 * exception goes to AppUtils.recordCrash and its message is logged under logTag.
 */
package zaltavik.ui;

import android.accounts.NetworkErrorException;

import com.google.android.gms.tasks.OnFailureListener;

import app.image.Logger;
import kotlin.jvm.functions.Function2;

public final class UploadFailureListener implements OnFailureListener {
    public final Function2 callback;  // 上传结果回调
    public final String logTag;  // 日志标签

    public UploadFailureListener(Function2 callback, String logTag) {
        this.callback = callback;
        this.logTag = logTag;
    }

    /**
     * 实现OnFailureListener接口的核心方法
     * 处理上传失败事件
     */
    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        if (e instanceof NetworkErrorException) {
            callback.invoke("", -1F);
        } else {
            callback.invoke("", 1F);
        }

        AppUtils.recordCrash(e);
        String msg = "onUploadFailure:" + e.getMessage();
        Logger.log(logTag, msg);
    }
}

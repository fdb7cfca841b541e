/*
 * Static upload state. UploadPhotoTask stores and reads its running upload through currentRequest.
 */
package zaltavik.ui;

import com.google.firebase.storage.UploadTask;

/**
 * 上传任务状态持有类
 * 集中保存当前上传相关的静态引用
 */
public final class UploadStateHolder {
    public static Object currentTask;
    // 当前的上传任务
    public static UploadTask currentRequest;
}

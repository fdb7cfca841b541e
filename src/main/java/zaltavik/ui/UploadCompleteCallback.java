/*
 * Success step of an upload. When invoked, it ignores its argument, writes two log lines and
 * passes (imagePath, scale.element) to the callback, then returns Unit.
 */
package zaltavik.ui;

import app.image.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * 上传成功回调Lambda实现
 * 处理上传成功后的日志记录和回调结果返回
 */
public final class UploadCompleteCallback extends Lambda implements Function1 {
    public final String logTag;
    public final String imagePath;
    public final Function2<String, Float, Unit> callback;
    public final Ref.FloatRef scale;

    public UploadCompleteCallback(String logTag, String imagePath,
        Function2<? super String, ? super Float, Unit> callback, Ref.FloatRef scale) {
        super(1);
        this.logTag = logTag;
        this.imagePath = imagePath;
        this.callback = (Function2<String, Float, Unit>) callback;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object p1) {
        Logger.log(logTag, "onUploadSuccess");
        Logger.log(logTag, "上传成功  uploadImagePath: " + imagePath);
        // The shared FloatRef is read only at invoke time, so the scale set before this callback
        // was created is the one delivered. UploadPhotoTask passes its remote storage path as
        // imagePath.
        Float value = scale.element;
        callback.invoke(imagePath, value);
        return Unit.INSTANCE;
    }
}

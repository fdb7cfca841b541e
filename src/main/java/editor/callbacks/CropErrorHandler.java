/*
 * Error callback for a StickerEditActivity pipeline: it logs the Throwable under the activity's
 * TAG, reports a wrapped Throwable with a fixed message prefix through AppUtils.recordCrash, and
 * returns Unit.
 */
package editor.callbacks;

import zaltavik.ui.AppUtils;

import app.image.Logger;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CropErrorHandler extends Lambda implements Function1 {

    public final StickerEditActivity activity;

    public CropErrorHandler(StickerEditActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes only Throwables arrive; any other type throws ClassCastException.
        Throwable it = (Throwable) obj;
        Logger.log(activity.TAG, "setOrgImageUri: exception: " + it);
        AppUtils.recordCrash(new Throwable("编辑页crop save异常：" + it));
        return Unit.INSTANCE;
    }
}

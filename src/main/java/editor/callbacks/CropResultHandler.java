/*
 * Handles the Boolean result of a crop save. It leaves crop mode first, then refreshes item bounds
 * only when the result is TRUE. Any other result produces a crash record.
 */
package editor.callbacks;

import zaltavik.ui.AppUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropResultHandler extends Lambda implements Function1 {

    public final StickerEditActivity activity;

    public CropResultHandler(StickerEditActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        final StickerEditActivity this$0 = activity;
        // Crop mode is left before the result is checked, so the editor exits crop mode on failure
        // too.
        this$0.setCropMode(false);

        // areEqual treats null as different from TRUE, so a null result is reported as a failure
        // instead of throwing.
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            this$0.updateItemBounds();
        } else {
            AppUtils.recordCrash(new Throwable("save crop - imageItem初始化失败"));
        }
        return Unit.INSTANCE;
    }
}

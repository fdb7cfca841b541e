/*
 * Duplicates a sticker on the edit screen. It builds a new StickerFilter from the original's
 * context and gives it a bitmap source holding the original's render bean, plus a clone of the
 * original's data when there is any. It then presets rotation, scale and an offset on the new
 * filter's matrix. Finally it adds the filter to the surface view and registers it with the
 * sticker editor view. The copy handler of the sticker event listener queues it on the surface
 * view.
 */
package app.tallemex;

import android.content.Context;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityEditWebpBinding;
import kotlin.jvm.internal.Intrinsics;
import sticker.model.BitmapStickerSource;
import sticker.model.StickerParam;
import sticker.model.StickerRenderBean;
import sticker.render.StickerFilter;

public final class StickerCopyRunnable implements Runnable {
    public final WebpEditWebpActivity activity;
    public final StickerFilter stickerFilter;

    public StickerCopyRunnable(StickerFilter stickerFilter, WebpEditWebpActivity webpEditWebpActivity) {
        this.stickerFilter = stickerFilter;
        this.activity = webpEditWebpActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StickerFilter stickerFilter = this.stickerFilter;
        Intrinsics.checkNotNullParameter(stickerFilter, "$stickerFilter");
        WebpEditWebpActivity webpEditWebpActivity = this.activity;
        Intrinsics.checkNotNullParameter(webpEditWebpActivity, "this$0");
        StickerCloneFunction stickerCloneFunction = StickerCloneFunction.copyTextItem;
        Intrinsics.checkNotNullParameter(stickerCloneFunction, "copyTextItem");
        Context context = stickerFilter.context;
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        StickerFilter stickerFilter2 = new StickerFilter(context);
        StickerRenderBean renderBean = stickerFilter.stickerOutFilter.getStickerBean();
        BitmapStickerSource bitmapStickerSource = new BitmapStickerSource(1, "webp贴纸");
        StickerParam stickerParam = stickerFilter.params;
        // Only a bitmap source carries data to clone; for any other params type, or when the data
        // is null, the copy's data stays unset.
        if (stickerParam instanceof BitmapStickerSource) {
            Object data = ((BitmapStickerSource) stickerParam).data;
            if (data != null) {
                // Throws IllegalArgumentException if the data is not a TextItem, because the clone
                // function accepts nothing else.
                bitmapStickerSource.data = stickerCloneFunction.invoke(data);
            }
        }
        bitmapStickerSource.stickerBean = renderBean;
        stickerFilter2.setStickerSource(bitmapStickerSource);
        stickerFilter2.visible = true;
        // Rotation and scale pivot on the sticker's own center: a 200 by 100 sticker pivots at
        // (100, 50).
        float centerX = renderBean.stickerWidth / 2.0f;
        float centerY = renderBean.stickerHeight / 2.0f;
        // The order is rotate, then scale, then translate, so the offset is applied last in screen
        // units and is neither rotated nor scaled.
        stickerFilter2.presetMatrix.postRotate(renderBean.angle, centerX, centerY);
        stickerFilter2.presetMatrix.postScale(renderBean.scaleX, renderBean.scaleY, centerX, centerY);
        // The copy is placed 40 pixels down and to the right of the original
        stickerFilter2.presetMatrix.postTranslate((renderBean.translateX * stickerFilter.scale) + 40.0f, (renderBean.translateY * stickerFilter.scale) + 40.0f);
        // Shifts the stored translation by the same 40 pixels in bean units. With scale 2 and
        // translateX 100, the matrix moves by 240 and translateX becomes 120, which times 2 is
        // also 240. A scale of 0 would add infinity here.
        renderBean.translateX += 40.0f / stickerFilter.scale;
        renderBean.translateY += 40.0f / stickerFilter.scale;
        ActivityEditWebpBinding activityEditWebpBinding = webpEditWebpActivity.binding;
        if (activityEditWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // The surface view and the editor view both get the same new filter object.
        activityEditWebpBinding.webpSurfaceView.addFilter(stickerFilter2);
        ActivityEditWebpBinding activityEditWebpBinding2 = webpEditWebpActivity.binding;
        if (activityEditWebpBinding2 != null) {
            activityEditWebpBinding2.editSticker.addSticker(stickerFilter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }
}

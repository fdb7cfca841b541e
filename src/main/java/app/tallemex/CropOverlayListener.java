package app.tallemex;

import io.reactivex.rxjava3.functions.Consumer;
import sticker.render.BaseFilter;
import sticker.render.ShapeFilter;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;

import velrotix.whatsappstickers.animsticker.ui.widget.CropOverlayView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CropOverlayListener implements CropOverlayView.OnCropRectChangeListener, Consumer<Object> {
    public final Object tmp;

    /**
     * As a consumer the argument must be a Function1, cast on every call, so a wrong type fails at
     * first use; as the crop overlay's listener it is the crop screen.
     */
    public CropOverlayListener(Object function) {
        this.tmp = function;
    }

    // Forwards the value to the wrapped function.
    /** The overlay moved: the current shape filter takes its new rectangle. */
    @Override
    public void onCropRectChanged() {
        WebpCropWebpActivity activity = (WebpCropWebpActivity) this.tmp;
        for (BaseFilter filter : activity.binding.cropGlView.getFilter()) {
            if (filter instanceof ShapeFilter) {
                WebpCropWebpActivity.applyShapeFilter(activity, (ShapeFilter) filter);
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        Function1 function = (Function1) this.tmp;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}

package app.tallemex;

import velrotix.whatsappstickers.animsticker.ui.widget.CropOverlayView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CropOverlayListener implements CropOverlayView.OnCropRectChangeListener, la.b_2 {
    public final Object tmp;

    /**
     * The argument must be a Function1. It is cast on every call, so a wrong type fails at first
     * use.
     */
    public CropOverlayListener(Object function) {
        this.tmp = function;
    }

    // Forwards the value to the wrapped function.
    @Override
    public void a(Object obj) {
        Function1 function = (Function1) this.tmp;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}

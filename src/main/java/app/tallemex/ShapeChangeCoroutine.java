/*
 * Coroutine body that makes the crop overlay match a shape change: visible when a filter was
 * chosen, invisible when none was. CropInfoApplier launches it after applying the filter. It never
 * suspends. create and invoke follow the usual Kotlin suspend-lambda pattern: build a fresh
 * instance per continuation, then run it at once.
 */
package app.tallemex;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityCropWebpBinding;
import sticker.render.ShapeFilter;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity$changeShape$1$2", f = "WebpCropWebpActivity.kt", l = {}, m = "invokeSuspend")
public final class ShapeChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebpCropWebpActivity activity;
    public final ShapeFilter filter;

    public ShapeChangeCoroutine(Continuation continuation, ShapeFilter shapeFilter, WebpCropWebpActivity webpCropWebpActivity) {
        super(2, continuation);
        this.activity = webpCropWebpActivity;
        this.filter = shapeFilter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        // Each launch gets its own instance, bound to the new continuation and carrying the same
        // activity and filter.
        return (Continuation<Unit>) (Continuation) new ShapeChangeCoroutine(continuation, this.filter, webpCropWebpActivity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShapeChangeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it is resumed with carries a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ActivityCropWebpBinding activityCropWebpBinding = this.activity.binding;
        if (activityCropWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so with no filter the overlay keeps its
        // layout space but is not drawn.
        activityCropWebpBinding.cropOverlayView.setVisibility(this.filter != null ? 0 : 4);
        return Unit.INSTANCE;
    }
}

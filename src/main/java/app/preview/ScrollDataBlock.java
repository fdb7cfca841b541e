/*
 * Coroutine body that builds the thumbnail tiles for a crop slider from a media path and its
 * duration in milliseconds. The tile count comes from the slider's middle width over its height,
 * scaled by the duration stretched to at least 5000 ms and divided by 5000. Each tile is one full
 * unit wide except the last, which takes the fraction left over. Each tile's image path comes from
 * ThumbnailPathHelper.buildThumbnailPath with the tile index. create copies the captured fields
 * and invoke runs the body once without suspending.
 */
package app.preview;


import android.content.Context;

import app.progress.MaterialBean;

import com.bumptech.glide.signature.ObjectKey;

import velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropView;

import java.util.ArrayList;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.animsticker.utils.PreviewLoader$loader$scrollData$1", f = "PreviewLoader.kt", l = {}, m = "invokeSuspend")
public final class ScrollDataBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final long duration;
    public final String path;
    public final ScrollCropView view;

    public ScrollDataBlock(String str, Context context, long j, ScrollCropView viewVar, Continuation<? super ScrollDataBlock> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.path = str;
        this.context = context;
        this.duration = j;
        this.view = viewVar;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.path;
        Context context = this.context;
        long j = this.duration;
        return (Continuation<Unit>) (Continuation) new ScrollDataBlock(str, context, j, this.view, (Continuation<Object>) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollDataBlock) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.path.endsWith(".mp4")) {
            float sliderMiddleWidth = this.view.getSliderMiddleWidth();
            float sliderHeight = this.view.getSliderHeight();
            ArrayList arrayList = new ArrayList();
            long j = this.duration;
            float f = 1.0f;
            // Example: middle width 400 and height 100 give ratio 4; a 7000 ms clip gives f2 = 1
            // and f4 = 4 * 7000 / 5000 = 5.6, while a 2000 ms clip is stretched to 5000 for f4 =
            // 4.
            float f2 = ((int) j) > 5000 ? 1.0f : (float) 5000 / ((int) j);
            float f3 = sliderMiddleWidth / sliderHeight;
            int i = (int) (f2 * ((float) j));
            float f4 = (f3 * i) / 5000;
            int i2 = 0;
            // 5.6 yields six tiles of widths 1, 1, 1, 1, 1 and 0.6; a starting width of zero or
            // less yields an empty list.
            while (f4 > 0.0f) {
                // An ObjectKey from the current time gives each tile a fresh Glide signature, so a
                // cached image from an earlier load is not reused.
                arrayList.add(new MaterialBean(this.path, ThumbnailPathHelper.buildThumbnailPath(this.context, this.path, i2), f4 > f ? f : f4, this.context.getResources().getColor(2131099694), new ObjectKey(Long.valueOf(System.currentTimeMillis()))));
                f4 -= 1.0f;
                i2++;
                f = 1.0f;
            }
            return arrayList;
        }
        // Same tiling for paths that do not end in .mp4.
        float sliderMiddleWidth2 = this.view.getSliderMiddleWidth();
        float sliderHeight2 = this.view.getSliderHeight();
        ArrayList arrayList2 = new ArrayList();
        long j2 = this.duration;
        float f5 = ((int) j2) > 5000 ? 1.0f : (float) 5000 / ((int) j2);
        float f6 = sliderMiddleWidth2 / sliderHeight2;
        int i3 = (int) (f5 * ((float) j2));
        float f7 = (f6 * i3) / 5000;
        int i4 = 0;
        while (f7 > 0.0f) {
            arrayList2.add(new MaterialBean(this.path, ThumbnailPathHelper.buildThumbnailPath(this.context, this.path, i4), f7 > 1.0f ? 1.0f : f7, this.context.getResources().getColor(2131099694), new ObjectKey(Long.valueOf(System.currentTimeMillis()))));
            f7 -= 1.0f;
            i4++;
        }
        return arrayList2;
    }
}

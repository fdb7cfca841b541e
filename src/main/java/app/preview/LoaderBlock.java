/*
 * Coroutine body that loads a prepared list of thumbnail beans and a duration in milliseconds into
 * a ScrollCropView, then sets up its crop slider. It stores the list on the view and its adapter,
 * stretches any duration under 5000 ms to 5000 ms while recording the stretch in durationScale,
 * and turns the 5-second window into pixels through pixelsPerSecond. It then gives the slider its
 * length limits and shows the view. create copies the captured fields into a new instance, invoke
 * runs it once with Unit, and invokeSuspend never suspends.
 */
package app.preview;

import app.progress.MaterialBean;

import app.slider.HeadFootAdapter;

import velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropListeners;

import velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropView;

import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.animsticker.utils.PreviewLoader$loader$2", f = "PreviewLoader.kt", l = {}, m = "invokeSuspend")
public final class LoaderBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long duration;
    public final List<MaterialBean> materialBeans;
    public final ScrollCropView view;

    public LoaderBlock(ScrollCropView viewVar, List<MaterialBean> list, long j, Continuation<? super LoaderBlock> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.view = viewVar;
        this.materialBeans = list;
        this.duration = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        List<MaterialBean> list = this.materialBeans;
        long j = this.duration;
        return (Continuation<Unit>) (Continuation) new LoaderBlock(this.view, list, j, (Continuation<Object>) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoaderBlock) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        float f = (float) this.duration;
        ScrollCropView viewVar = this.view;
        List<MaterialBean> list = this.materialBeans;
        viewVar.dataList = list;
        viewVar.duration = f;
        HeadFootAdapter adapter = viewVar.adapter;
        if (adapter != null) {
            adapter.items = list;
            adapter.notifyDataSetChanged();
            viewVar.adapter.notifyDataSetChanged();
        }
        float f2 = viewVar.duration;
        // Short clips are stretched to fill 5000 ms: a 2000 ms clip gives durationScale 5000 /
        // 2000 = 2.5 and duration 5000, while longer clips keep whatever durationScale the view
        // already held.
        if (f2 < 5000.0f) {
            float f3 = (int) f2;
            viewVar.durationScale = f3 > 5000 ? 1.0f : 5000.0f / f3;
            viewVar.duration = 5000.0f;
        }
        float f4 = viewVar.duration;
        // Duration is now at least 5000, so this is always 5 seconds; with pixelsPerSecond 100 the
        // track is 500 px.
        float f5 = f4 > 5000.0f ? 5.0f : f4 / 1000.0f;
        float f6 = viewVar.pixelsPerSecond;
        int i = (int) ((f5 * f6) + 0.5f);
        // The shortest selection is half a second of the original clip, for example 2.5 * 0.5 *
        // 100 = 125 px, and it never exceeds the full track.
        int min = Math.min((int) (viewVar.durationScale * 0.5f * f6), i);
        float measuredHeight = (viewVar.slider.getMeasuredHeight() * 1.0f * 5.0f) / viewVar.slider.getMiddleWidth();
        viewVar.frameRatio = measuredHeight;
        viewVar.startPosition = 0.0f;
        // Dividing by the stretch maps back to real time: 500 / 2.5 = 200 px, shown as 2.0
        // seconds.
        viewVar.endPosition = i / viewVar.durationScale;
        viewVar.durationText.setText(String.format("%.1f", Float.valueOf((viewVar.endPosition - 0.0f) / f6)));
        ScrollCropListeners.SliderConfig sliderConfig = new ScrollCropListeners.SliderConfig();
        sliderConfig.minLength = min;
        sliderConfig.start = 0;
        sliderConfig.end = i;
        sliderConfig.maxLength = i;
        // The slider starts with the whole track selected.
        viewVar.slider.setBuilder(sliderConfig);
        viewVar.setVisibility(0);
        return Unit.INSTANCE;
    }
}

/*
 * Serves two unrelated roles through one untyped value field. Built from a ResultFunction, it is
 * an RxJava Consumer that passes each value to that function. Built from an EventTime and a
 * VideoSize, it is an ExoPlayer ListenerSet event that reports the size to each AnalyticsListener.
 * Each instance must be used only through the interface that matches its constructor, because the
 * other method casts value to the wrong type.
 */
package editor.callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueHandler implements Consumer, ListenerSet.Event {

    public final Object value;

    private AnalyticsListener.EventTime eventTime;

    /**
     * In this form eventTime stays null.
     */
    public ValueHandler(StickerEditActivity.ImageObserver.ResultFunction function) {
        this.value = function;
    }

    @Override
    public void accept(Object obj) {
        Function1 callback = (Function1) this.value;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    @Override
    public void invoke(Object ob) {
        AnalyticsListener listener = (AnalyticsListener) ob;
        VideoSize videoSize = (VideoSize) this.value;
        listener.onVideoSizeChanged(this.eventTime, videoSize);
        int width = videoSize.width;
    }

    public ValueHandler(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        this.eventTime = eventTime;
        this.value = videoSize;
    }
}

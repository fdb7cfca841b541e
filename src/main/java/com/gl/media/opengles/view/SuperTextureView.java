/*
 * A GL texture view that serves as both an output surface and a video player by forwarding almost
 * every call to one VideoPlayerProxy. The proxy is built lazily through BaseRenderFactory and is
 * also installed as the view's renderer by the constructor. Sticker and base filter changes and
 * stop are wrapped in lambdas passed to queueEvent; the other calls reach the proxy directly on
 * the caller's thread. Detaching from the window releases the proxy, and notifyCallBack relays
 * timing notifications to the CallBack if one has been set.
 */
package com.gl.media.opengles.view;

import sticker.render.BaseFilter;
import sticker.render.StickerFilter;
import media.FrameSize;
import glview.CallBack;
import glview.GlTextureView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.sticker2.PlaybackListener;
import sticker.model.FilterParams;
import player.VideoPlayer;
import player.VideoPlayerProxy;
import sticker.manager.RenderManager;
import surface.OutputSurface;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public final class SuperTextureView extends GlTextureView implements OutputSurface,VideoPlayer {

    /**
     * Stays null until setCallBack runs, so notifications that arrive before then are dropped by
     * the null check in notifyCallBack.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        // A null argument throws, so setCallBack cannot be used to clear the field.
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.callBack = callBack;
    }

    @Override
    public void notifyCallBack(long millisSeconds,boolean isPause) {
        if(callBack!=null)
            callBack.notifyCallBack(millisSeconds,isPause);
    }

    /**
     * Lazy holder whose first getValue creates the single VideoPlayerProxy; every later call
     * returns that same instance, so all delegates share one proxy.
     */
    public final Lazy renderer;
    private final VideoPlayerProxy getBBaseSuperRender() {
        // The cast holds because BaseRenderFactory only ever returns a VideoPlayerProxy.
        return (VideoPlayerProxy) renderer.getValue();
    }



    public SuperTextureView(Context context,
            AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The lazy must be assigned before the next line, since getBBaseSuperRender reads it;
        // passing this lets the proxy refer back to the view.
        renderer=LazyKt.lazy(new BaseRenderFactory(context, this));
         // This first access forces the proxy into existence, so it is the renderer from
         // construction onward.
         setRenderer(getBBaseSuperRender());
        setRenderMode(RENDER_MODE_WHEN_DIRTY);
    }

    @Override
    public void destroy() {
        getBBaseSuperRender().destroy();
    }

    @Override
    public void onStop() {
        getBBaseSuperRender().onStop();
    }

    @Override
    public void onError(Exception exception) {
        getBBaseSuperRender().onError(exception);
    }

    @Override
    public void setSize(int i, int i2) {
        getBBaseSuperRender().setSize(i,i2);
    }

    @Override
    public void onSeek(long j) {
        getBBaseSuperRender().onSeek(j);
    }

    @Override
    public boolean isReady() {
        return getBBaseSuperRender().isReady();
    }

    @Override
    public long getCurrentPosition() {
        return getBBaseSuperRender().getCurrentPosition();
    }

    @Override
    public int getFboTextureId() {
        // Yields 0 when the proxy is null, otherwise the proxy's FBO texture id.
        int a=0;
        VideoPlayerProxy bbasesuperrender =getBBaseSuperRender();
        if(bbasesuperrender!=null){
             a=bbasesuperrender.getFboTextureId();
        }
        return a;
    }

    @Override
    public List<BaseFilter> getFilter() {
        return getBBaseSuperRender().getFilter();
    }

    @Override
    public int getFinalTextureId() {
        // Same null fallback as getFboTextureId: 0 when there is no proxy.
        int a=0;
        VideoPlayerProxy bbasesuperrender =getBBaseSuperRender();
        if(bbasesuperrender!=null){
            a=bbasesuperrender.getFinalTextureId();
        }
        return a;
    }

    @Override
    public RenderManager getRenderManager() {
        return getBBaseSuperRender().getRenderManager();
    }

    @Override
    public void setListener(PlaybackListener playbackListener) {
        getBBaseSuperRender().setListener(playbackListener);
    }

    @Override
    public void prepare() {
        getBBaseSuperRender().prepare();
    }

    @Override
    public long getDuration() {
        return getBBaseSuperRender().getDuration();
    }

    @Override
    public void setDataSource(String str) {
        getBBaseSuperRender().setDataSource(str);
    }

    @Override
    public BaseFilter addFilter(FilterParams filterParams) {
        return getBBaseSuperRender().addFilter(filterParams);
    }

    /** Puts a filter that is already made on top of the chain. */
    public void addFilter(BaseFilter filter) {
        // Changes the render manager's filter list directly, without addFilter(FilterParams) and
        // without queueEvent; it does nothing when the manager is null.
        RenderManager renderManager = getRenderManager();
        if (renderManager != null) {
            renderManager.filterChain.filters.add(filter);
        }
    }

    public void removeFilter(BaseFilter filter) {
        // List.remove drops only the first equal entry; a filter that is absent, or a null
        // manager, leaves the chain unchanged.
        RenderManager renderManager = getRenderManager();
        if (renderManager != null) {
            renderManager.filterChain.filters.remove(filter);
        }
    }

    @Override
    public void start() {
        getBBaseSuperRender().start();
    }

    @Override
    public void setStartTime(int timeMs) {
        getBBaseSuperRender().setStartTime(timeMs);
    }

    @Override
    public void setEndTime(int timeMs) {
        getBBaseSuperRender().setEndTime(timeMs);
    }

    @Override
    public void setStickerFilter(final StickerFilter stickerFilter) {
        Intrinsics.checkNotNullParameter(stickerFilter, "stickerFilter");
        // The lambda captures stickerFilter, so the proxy's setStickerFilter runs when the queued
        // event executes rather than during this call.
        queueEvent(() -> {

            setStickerFilterOnGlThread(SuperTextureView.this, stickerFilter);
        });
    }

    public static void setStickerFilterOnGlThread(SuperTextureView this$0, StickerFilter stickerFilter) {
        // Both arguments are null-checked before the proxy is touched; the view is passed in
        // explicitly because the method is static.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(stickerFilter, "$stickerFilter");
        this$0.getBBaseSuperRender().setStickerFilter(stickerFilter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls super first, then releases the proxy, so a view taken off the window does not keep
        // it alive; release can also be called directly.
        release();
    }

    @Override
    public void onDraw() {
        getBBaseSuperRender().onDraw();
    }




    @Override
    public void setBaseFilter(final BaseFilter baseFilter) {
        Intrinsics.checkNotNullParameter(baseFilter, "baseFilter");
        // Mirrors setStickerFilter: the filter is captured and applied to the proxy only when
        // queueEvent runs the task.
        queueEvent(() -> {

            setBaseFilterOnGlThread(SuperTextureView.this, baseFilter);
        });
    }

    public static void setBaseFilterOnGlThread(SuperTextureView this$0, BaseFilter baseFilter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(baseFilter, "$baseFilter");
        this$0.getBBaseSuperRender().setBaseFilter(baseFilter);
    }


    @Override
    public void pause() {
        getBBaseSuperRender().pause();
    }





    @Override
    public void stop() {

       // stop only queues the work; the queued task is what calls the proxy's stop.
       queueEvent(() -> {

           clearFiltersOnGlThread(SuperTextureView.this);
       });

    }

    public static void clearFiltersOnGlThread(SuperTextureView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBBaseSuperRender().stop();
    }

    @Override
    public void onStart() {
        getBBaseSuperRender().onStart();
    }



    @Override
    public void release() {
        getBBaseSuperRender().release();
    }

    @Override
    public void onPrepared(FrameSize frameSize, long j) {
        getBBaseSuperRender().onPrepared(frameSize,j);
    }


    /**
     * Within this class it is used only by the constructor's setRenderMode call.
     */
    public static final int RENDER_MODE_WHEN_DIRTY = 0;
}

/*
 * Plays a still or animated image as GL textures and sends each drawn frame through a filter
 * chain. setDataSource starts the frame loader on a thread pool, and the loaded bitmaps wait in
 * the AnimImagePlayer's frame queue. On each onDraw they are uploaded to textures, the frame for
 * the elapsed time is chosen and drawn into the image renderer's FBO, then filtered by the
 * RenderManager and drawn by the output renderer. setSize must run before drawing, since it
 * creates the GL objects and sets their sizes. Playback state such as stopped, elapsed time and
 * the start and end positions lives in AnimImagePlayer fields that this class writes directly.
 */
package player;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sticker.render.BaseFilter;
import sticker.render.StickerFilter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import sticker.manager.FilterChain;
import sticker.manager.RenderManager;
import media.FrameSize;
import sticker.model.FilterParams;
import app.sticker2.AnimImagePlayer;
import app.sticker2.PlaybackListener;
import renderer.GlFilter;
import renderer.ImageRenderer;
import surface.OutputSurface;
import app.render.ImageFrameLoader;
import app.render.LogUtils;
import app.render.GlUtils;
import app.render.ThreadPools;

/**
 * 图片和GIF的播放器，负责图片和GIF纹理的绘制、播放和滤镜
 */
public final class ImagePlayer implements Renderer, VideoPlayer, AnimImagePlayer.RenderCallback {
    /**
     * Set only in setSize and passed to applyFilters in onDraw, so both stay 0 until the surface
     * has a size.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    public final Context context;
    public final OutputSurface listener;
    public final ImageRenderer imageRenderer;
    public final GlFilter outputRenderer;
    public final AnimImagePlayer animPlayManager;
    /**
     * Built on the first getMRenderManager call; Kotlin's default lazy is synchronized, so only
     * one RenderManager is ever made.
     */
    public final Lazy<RenderManager> mRenderManager;

    public ImagePlayer(Context context, OutputSurface listener) {
        this.context = context;
        this.listener = listener;
        this.imageRenderer = new ImageRenderer(context, "render/base/image/vertex.frag",
                                               "render/base/image/frag.frag");
        outputRenderer = new GlFilter(context);
        animPlayManager = new AnimImagePlayer(context, this);
        mRenderManager = LazyKt.lazy(new Function0<RenderManager>() {
            @Override
            public RenderManager invoke() {
                return new RenderManager(ImagePlayer.this.context);
            }
        });

        // Copies the prepared frame size into the image renderer so it knows the source
        // dimensions; only onPrepared and onError do anything.
        PlaybackListener l = new PlaybackListener() {
            @Override
            public void onPrepared(FrameSize size, long duration) {
                imageRenderer.frameWidth = size.width;
                imageRenderer.frameHeight = size.height;
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onSeek(long mils) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        };
        // This internal listener goes first in the list; setListener appends any later ones after
        // it.
        animPlayManager.listeners.add(l);
    }

    /**
     * Reports the elapsed position to the output surface, always with the flag false.
     */
    @Override
    public void onProgress(long position) {
        OutputSurface outputSurface = listener;
        if (outputSurface != null) {
            outputSurface.notifyCallBack(position, false);
        }
    }

    /**
     * setSize calls this each time it runs, so every size change creates the renderers again
     * before they are resized.
     */
    public void onSurfaceCreated() {
        imageRenderer.create();
        this.getMRenderManager().create();
        outputRenderer.create();
    }

    @Override
    public void onSeek(long position) {

    }

    @Override
    public void setSize(int width, int height) {
        // The GL objects are made on the GL thread when the surface first gets its size.
        onSurfaceCreated();
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        imageRenderer.setSize(width, height);
        // Runs after the create() call inside onSurfaceCreated, so the render manager is created
        // before it is initialized.
        this.getMRenderManager().initialize();
        outputRenderer.setSize(width, height);
    }

    @Override
    public void onDraw() {
        AnimImagePlayer animPlayManager = this.animPlayManager;
        // Once released, any bitmaps still queued are recycled, and the upload loop below then
        // skips them because it ignores recycled bitmaps.
        if (animPlayManager.released) {
            for (AnimImagePlayer.AnimFrame<Bitmap> frame : animPlayManager.frameQueue) {
                Bitmap bitmap = frame.value;
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        int textureId;
        if (animPlayManager.loaded) {
            //把已加载的图片绑定到纹理
            for (AnimImagePlayer.AnimFrame<Bitmap> frame : animPlayManager.frameQueue) {
                Bitmap bitmap = frame.value;
                if (!bitmap.isRecycled()) {
                    // A texture name of 0 means no texture was generated; the throw sends it to
                    // the catch, which lowers frameCount so the frame-index math counts only
                    // frames that were uploaded.
                    int[] textures = new int[1];
                    GLES20.glGenTextures(1, textures, 0);
                    int frameTextureId = textures[0];
                    try {
                        if (frameTextureId == 0) {
                            throw new IllegalArgumentException("OpenGLESUtils.getTextureId() error frameTextureId = 0");
                        }
                        GlUtils.loadTexture(bitmap, frameTextureId);
                        animPlayManager.textureFrames.add(new AnimImagePlayer.AnimFrame<>(Integer.valueOf(frameTextureId), frame.duration));
                    } catch (Throwable e) {
                        animPlayManager.frameCount--;
                        e.printStackTrace();
                        Log.e("AnimImagePlayer",
                                "onResourceReady:getBitmapTexture 出错 绑定图片到被激活的纹理单元  index = "
                                + animPlayManager.textureFrames.size() + "  frameTextureId = " + frameTextureId);
                    }
                    // The bitmap is recycled whether or not the upload worked, because after this
                    // point the texture is the only copy that is needed.
                    bitmap.recycle();
                }
            }
            // Clearing the queue means later draws upload nothing new and only pick a frame from
            // textureFrames.
            animPlayManager.frameQueue.clear();
            int currentTextureId;
            if (animPlayManager.frameCount <= 0) {
                Log.e("AnimImagePlayer", "bindBitmapToTexture: mFrameSize = 0");
                currentTextureId = -1;
            } else {
                //根据播放进度计算当前帧
                animPlayManager.frameIndex = (int) ((float) animPlayManager.elapsedTime / animPlayManager.durationMs * (animPlayManager.frameCount - 1));
                // Any index outside the uploaded textures falls back to the first frame rather
                // than the last.
                if (animPlayManager.frameIndex > animPlayManager.textureFrames.size() - 1 || animPlayManager.frameIndex < 0) {
                    animPlayManager.frameIndex = 0;
                }
                ArrayList<AnimImagePlayer.AnimFrame<Integer>> textureFrames = animPlayManager.textureFrames;
                AnimImagePlayer.AnimFrame<Integer> current = animPlayManager.frameIndex < textureFrames.size()
                        ? textureFrames.get(animPlayManager.frameIndex) : null;
                if (current != null) {
                    currentTextureId = current.value.intValue();
                } else {
                    currentTextureId = -1;
                }
            }
            animPlayManager.currentTextureId = currentTextureId;
            animPlayManager.frameReady = true;
            textureId = animPlayManager.currentTextureId;
        } else {
            textureId = -1;
        }
        // -1 means no frame could be picked, so nothing is drawn and no progress is reported.
        if (textureId == -1) {
            return;
        }
        // Draws the frame into the FBO, runs the filter chain on the FBO texture at surface size,
        // then draws the filtered result.
        imageRenderer.draw(textureId);
        int fboTextureId = imageRenderer.fboTextureId;
        int resultTexture = this.getMRenderManager().applyFilters(fboTextureId, surfaceWidth, surfaceHeight);
        outputRenderer.draw(resultTexture);
        // Reports the elapsed time through the AnimImagePlayer's callback after each drawn frame.
        AnimImagePlayer.RenderCallback frameListener = this.animPlayManager.callback;
        if (frameListener != null) {
            frameListener.onProgress(this.animPlayManager.elapsedTime);
        }
    }

    @Override
    public BaseFilter addFilter(FilterParams config) {
        return this.getMRenderManager().createFilter(config);
    }

    @Override
    public void setBaseFilter(BaseFilter baseFilter) {
        // Appends to the end of the chain, so the order of setBaseFilter and setStickerFilter
        // calls sets the order the filters run in.
        this.getMRenderManager().filterChain.filters.add(baseFilter);
    }

    @Override
    public void setStickerFilter(StickerFilter stickerFilter) {
        this.getMRenderManager().filterChain.filters.add(stickerFilter);
    }

    @Override
    public int getFboTextureId() {
        return imageRenderer.fboTextureId;
    }

    @Override
    public int getFinalTextureId() {
        FilterChain filterChain = this.getMRenderManager().filterChain;
        ArrayList<BaseFilter> filters = filterChain.filters;
        // With an empty chain or a null last entry, the chain's own textureId is returned instead
        // of a filter's output.
        BaseFilter lastFilter = filters.isEmpty() ? null : filters.get(filters.size() - 1);
        return lastFilter != null ? lastFilter.outputTextureId : filterChain.textureId;
    }

    @Override
    public RenderManager getRenderManager() {
        return this.getMRenderManager();
    }

    @Override
    public void setListener(PlaybackListener listener) {
        animPlayManager.listeners.add(listener);
    }

    @Override
    public void prepare() {
        AnimImagePlayer animPlayManager = this.animPlayManager;
        // stopped is set while elapsedTime is rewound to startPosition and cleared afterwards, so
        // the call ends in the playing state.
        animPlayManager.stopped = true;
        animPlayManager.prepared = true;
        int position = (int) animPlayManager.startPosition;
        LogUtils.logInfo("AnimImagePlayer", ": 最后seek  = " + position);
        animPlayManager.elapsedTime = position;
        animPlayManager.stopped = false;
    }

    @Override
    public long getDuration() {
        return animPlayManager.durationMs;
    }

    @Override
    public void setDataSource(String file) {
        Uri uri = Uri.fromFile(new File(file));
        ImageFrameLoader frameLoader = animPlayManager.decoder;
        // The started flag lets the loader run only once; a later call with another file changes
        // nothing except requesting a render.
        if (!frameLoader.started) {
            frameLoader.started = true;
            frameLoader.imageUri = uri;
            ThreadPools.executor.execute(frameLoader);
        }
        OutputSurface outputSurface = listener;
        if (outputSurface != null) {
            outputSurface.requestRender();
        }
    }

    @Override
    public void start() {
        // Only the stopped flag changes; elapsedTime and the loaded frames are kept.
        animPlayManager.stopped = false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {
        animPlayManager.stopped = true;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void destroy() {
        // Frees the GL renderers and the render manager; release, by contrast, does not touch the
        // render manager.
        imageRenderer.release();
        outputRenderer.release();
        this.getMRenderManager().destroy();
    }

    @Override
    public void release() {
        imageRenderer.release();
        outputRenderer.release();
        AnimImagePlayer animPlayManager = this.animPlayManager;
        AnimImagePlayer.RenderCallback frameListener = animPlayManager.callback;
        if (frameListener != null) {
            // The callback is told about a frame one last time before it is detached two lines
            // below.
            frameListener.onFrame();
        }
        animPlayManager.listeners.clear();
        animPlayManager.callback = null;
        animPlayManager.stopped = true;
        animPlayManager.stopped = true;
        animPlayManager.rendering = false;
        animPlayManager.prepared = false;
        // With released set, the next onDraw recycles any bitmaps still left in the queue.
        animPlayManager.released = true;
        animPlayManager.executor.shutdownNow();
    }

    @Override
    public void onPrepared(FrameSize size, long duration) {

    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void setEndTime(int time) {
        AnimImagePlayer animPlayManager = this.animPlayManager;
        int duration = animPlayManager.durationMs;
        // The end time is capped at the duration: a duration of 2000 with time 3000 stores 2000;
        // values below that are stored as given.
        animPlayManager.endTime = time > duration ? (long) duration : time;
    }

    @Override
    public void setStartTime(int time) {
        AnimImagePlayer animPlayManager = this.animPlayManager;
        // Times past the duration throw, negative times become 0, and elapsedTime jumps to the new
        // start at once; for example, -50 stores 0 and seeks to 0.
        if (time > animPlayManager.durationMs) {
            throw new IllegalArgumentException("startTime must less than gifDuration startTime=" + time
                    + " gifDuration=" + animPlayManager.durationMs);
        }
        animPlayManager.startPosition = time < 0 ? 0L : time;
        int position = (int) animPlayManager.startPosition;
        LogUtils.logInfo("AnimImagePlayer", ": 最后seek  = " + position);
        animPlayManager.elapsedTime = position;
    }

    @Override
    public long getCurrentPosition() {
        return animPlayManager.elapsedTime;
    }

    @Override
    public boolean isReady() {
        // Reports the rendering flag, which release sets to false.
        return animPlayManager.rendering;
    }

    @Override
    public List<BaseFilter> getFilter() {
        return this.getMRenderManager().filterChain.filters;
    }

    @Override
    public void stop() {
        // Clears only the filter list; playback flags and positions stay as they are.
        this.getMRenderManager().filterChain.filters.clear();
    }

    @Override
    public void onFrame() {
        // Requests a render, which leads the surface to call onDraw again.
        OutputSurface outputSurface = listener;
        if (outputSurface != null) {
            outputSurface.requestRender();
        }
    }

    public RenderManager getMRenderManager() {
        return (RenderManager) this.mRenderManager.getValue();
    }

}

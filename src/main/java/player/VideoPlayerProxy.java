/*
 * Stands in for a concrete player chosen by file extension and forwards every player, renderer and
 * playback-listener call to it. There is nothing to forward to until setDataSource creates the
 * player. Before that, and after release, most calls do nothing or return a default such as 0,
 * false, null or an empty list, while getRenderManager fails instead. So setDataSource must come
 * first for prepare, start and the rendering calls to take effect. The output surface given at
 * construction is passed to whichever player is created.
 */
package player;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.gl.media.opengles.view.SuperTextureView;

import java.util.List;

import app.sticker2.PlaybackListener;
import sticker.manager.RenderManager;
import surface.OutputSurface;
import sticker.model.FilterParams;
import sticker.render.BaseFilter;
import sticker.render.StickerFilter;
import media.FrameSize;
import kotlin.text.StringsKt;

public final class VideoPlayerProxy implements VideoPlayer {
    public final Context context;
    /**
     * The view passed to the constructor, kept as the OutputSurface that each created player draws
     * to.
     */
    public final OutputSurface textureView;
    /**
     * Null until setDataSource runs and again after release; every forwarding method checks it
     * first.
     */
    public VideoPlayer player;

    public VideoPlayerProxy(Context context, SuperTextureView viewSuper) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.textureView = viewSuper;
    }

    @Override
    public final void destroy() {
        Renderer renderer = this.player;
        if (renderer != null) {
            renderer.destroy();
        }
    }

    @Override
    public final void onStop() {
        // Listener callbacks are forwarded too, since VideoPlayer extends PlaybackListener; with
        // no player they are dropped.
        PlaybackListener playbackListener = this.player;
        if (playbackListener != null) {
            playbackListener.onStop();
        }
    }

    @Override
    public final void onError(Exception e) {
        PlaybackListener playbackListener = this.player;
        if (playbackListener != null) {
            playbackListener.onError(e);
        }
    }

    @Override
    public final void setSize(int width, int height) {
        Renderer renderer = this.player;
        if (renderer != null) {
            renderer.setSize(width, height);
        }
    }

    @Override
    public final void onSeek(long position) {
        PlaybackListener playbackListener = this.player;
        if (playbackListener != null) {
            playbackListener.onSeek(position);
        }
    }

    @Override
    public final boolean isReady() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            return videoPlayer.isReady();
        }
        // With no player the proxy reports that it is not ready.
        return false;
    }

    @Override
    public final long getCurrentPosition() {
        VideoPlayer playbackListener = this.player;
        if (playbackListener != null) {
            return playbackListener.getCurrentPosition();
        }
        return 0L;
    }

    @Override
    public final int getFboTextureId() {
        Renderer videoPlayer = this.player;
        if (videoPlayer != null) {
            return videoPlayer.getFboTextureId();
        }
        return 0;
    }

    @Override
    public final List<BaseFilter> getFilter() {
        List filter;
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null && (filter = videoPlayer.getFilter()) != null) {
            return filter;
        }
        // A missing player and a null list from the player both give an empty list, so callers can
        // iterate without a null check.
        filter = EmptyList.INSTANCE;
        return filter;
    }

    @Override
    public final int getFinalTextureId() {
        Renderer videoPlayer = this.player;
        if (videoPlayer != null) {
            return videoPlayer.getFinalTextureId();
        }
        return 0;
    }

    @Override
    public final RenderManager getRenderManager() {
        VideoPlayer videoPlayer = this.player;
        RenderManager renderManager = null;
        if (videoPlayer != null) {
            RenderManager renderManager2 = videoPlayer.getRenderManager();
            renderManager = renderManager2;
        }
        // Unlike the other getters this has no default: with no player, or a player that returns
        // null, the call throws.
        Intrinsics.checkNotNull(renderManager);
        return renderManager;
    }

    @Override
    public final void setListener(PlaybackListener playbackListener) {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.setListener(playbackListener);
        }
    }

    @Override
    public final void prepare() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.prepare();
        }
    }

    @Override
    public final long getDuration() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            return videoPlayer.getDuration();
        }
        return 0L;
    }

    @Override
    public final void setDataSource(String path) {
        try {
            VideoPlayer videoPlayer2;
            boolean supported = true;
            OutputSurface outputSurface = this.textureView;
            Context context = this.context;
            // The suffix tests ignore case and need no dot, so "clip.MP4" picks the video player
            // and "anim.GIF" or "x.webp" picks the image player.
            boolean matched = StringsKt.endsWith(path, "mp4", true);
            if (matched) {
                // Every branch builds its player with the application context, not the context
                // passed in.
                Context applicationContext = context.getApplicationContext();

                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                videoPlayer2 = new VideoPlayer2(applicationContext, outputSurface);
            } else {
                matched = StringsKt.endsWith(path, "gif", true);
                if (matched) {
                    Context applicationContext2 = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    videoPlayer2 = new ImagePlayer(applicationContext2, outputSurface);
                } else {
                    matched = StringsKt.endsWith(path, "webp", true);
                    if (matched) {
                        Context applicationContext3 = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                        videoPlayer2 = new ImagePlayer(applicationContext3, outputSurface);
                    } else {
                        // Any other suffix still builds and stores an ImagePlayer, then throws
                        // below without giving it the path.
                        supported = false;
                        Context applicationContext4 = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                        videoPlayer2 = new ImagePlayer(applicationContext4, outputSurface);
                    }
                }
            }
            // The new player replaces the field before the path is set, so it stays in place even
            // if its setDataSource throws.
            this.player = videoPlayer2;
            if (supported) {
                videoPlayer2.setDataSource(path);
                return;
            }

            // Thrown as a checked Exception; the catch passes it on unchanged through rethrow,
            // because this method declares no checked exceptions.
            String concat = "not support this type file =  ".concat(path);
            throw new Exception(concat);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final BaseFilter addFilter(FilterParams filterParams) {

        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            return videoPlayer.addFilter(filterParams);
        }
        // Null when there is no player, so callers must handle a missing filter.
        return null;
    }

    @Override
    public final void start() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.start();
        }
    }

    @Override
    public final void setStickerFilter(StickerFilter stickerFilter) {
        // The argument is checked before the player, so a null filter throws even when there is no
        // player.
        Intrinsics.checkNotNullParameter(stickerFilter, "stickerFilter");
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.setStickerFilter(stickerFilter);
        }
    }

    @Override
    public final void onDraw() {
        Renderer renderer = this.player;
        if (renderer != null) {
            renderer.onDraw();
        }
    }

    @Override
    public final void setBaseFilter(BaseFilter baseFilter) {
        // As in setStickerFilter, a null filter throws whether or not a player exists.
        Intrinsics.checkNotNullParameter(baseFilter, "baseFilter");
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.setBaseFilter(baseFilter);
        }
    }

    @Override
    public final void pause() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public final void stop() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    @Override
    public final void onStart() {
        PlaybackListener playbackListener = this.player;
        if (playbackListener != null) {
            playbackListener.onStart();
        }
    }

    @Override
    public final void release() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.release();
        }

        // Dropping the reference makes later calls no-ops until setDataSource creates a new
        // player.
        this.player = null;
    }

    @Override
    public final void onPrepared(FrameSize frameSize, long duration) {
        PlaybackListener playbackListener = this.player;
        if (playbackListener != null) {
            playbackListener.onPrepared(frameSize, duration);
        }
    }

    @Override
    public final void setEndTime(int endTime) {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.setEndTime(endTime);
        }
    }

    @Override
    public final void setStartTime(int startTime) {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.setStartTime(startTime);
        }
    }

    // Throws any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is while
        // the compiler treats it as unchecked.
        throw (T) thrown;
    }
}

/*
 * Plays a video through PlayManager's MediaPlayer into an FBO, runs the RenderManager filter chain
 * on it and draws the result, while also keeping playback inside a start–end loop range and
 * driving an export mode. The shared state is PlayManager's public fields: the loop bounds, the
 * current and last positions, and the flags exportEnabled, startExport, exportWaiting and
 * exportSuccess. prepare lowers the speed for short ranges and sets exportWaiting. Each onDraw
 * then tracks the position, detects that the export has ended, reports positions to the output
 * surface, seeks back into the range when playback has left it, and while waiting blocks for up to
 * 2 s.
 */
package player;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.util.Log;

import java.util.List;

import sticker.render.BaseFilter;
import sticker.render.StickerFilter;
import sticker.manager.RenderManager;
import media.FrameSize;
import sticker.model.FilterParams;
import playback.PlayManager;
import app.sticker2.PlaybackListener;
import renderer.FboRenderer;
import renderer.GlFilter;
import surface.OutputSurface;
import app.render.LogUtils;
import app.image.Logger;
public final class VideoPlayer2 extends VideoRenderer implements VideoPlayer {
    public final OutputSurface listener;
    public final PlayManager playManager;

    public VideoPlayer2(Context context, OutputSurface listener) {
        super();
        // fboRenderer, textureFilter and renderManager are inherited fields, so they are assigned
        // here rather than declared.
        fboRenderer = new FboRenderer(context);
        textureFilter = new GlFilter(context);
        renderManager = new RenderManager(context);
        this.listener = listener;
        PlayManager manager = new PlayManager(this.listener);
        this.playManager = manager;
        // Registers itself so its onPrepared receives the video frame size.
        manager.listeners.add(this);
    }

    @Override
    public void setDataSource(String file) {
        // PlayManager.setDataSource is not called now; it is stored as the FBO renderer's pending
        // task, and a render is then requested.
        fboRenderer.pendingTask = () -> {
            playManager.setDataSource(file);
        };
        fboRenderer.dirty = false;
        OutputSurface outputSurface = this.listener;
        if (outputSurface != null) {
            outputSurface.requestRender();
        }
    }

    @Override
    public void prepare() {
        // Removes any pending progress callback before export waiting starts.
        playManager.handler.removeCallbacks(playManager.progressRunnable);
        int totalTime = playManager.loopEndTimeMs - playManager.loopStartTimeMs;
        float targetSpeed;
        //区间不足3秒时按比例降低倍速
        if (totalTime < 3000) {
            // A range shorter than 3 s gets a proportionally lower speed: 1500 ms gives 0.5, and
            // 3000 ms or more gives 1.0.
            targetSpeed = totalTime / 3000.0f;
        } else {
            targetSpeed = 1.0f;
        }
        LogUtils.logInfo("PlayManager", "export:  targetSpeed = " + targetSpeed + "  totalTime = " + totalTime + " ");
        playManager.setSpeed(targetSpeed);
        // While this is set, onDraw sends no frame notifications and blocks on the lock after each
        // frame.
        playManager.exportWaiting = true;
    }

    @Override
    public void start() {
        MediaPlayer mediaPlayer = playManager.mediaPlayer;
        // Acts only when a player exists and is not already playing. Inside the loop range it just
        // resumes; outside it, it resumes and also seeks to the loop start unless export is
        // enabled.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            MediaPlayer player = playManager.mediaPlayer;
            int currentPosition;
            if (player != null) {
                currentPosition = player.getCurrentPosition();
            } else {
                currentPosition = 0;
            }
            int loopEndTimeMs = playManager.loopEndTimeMs;
            if (currentPosition <= loopEndTimeMs && currentPosition >= playManager.loopStartTimeMs) {
                player = playManager.mediaPlayer;
                if (player != null) {
                    player.start();
                }
            } else {
                LogUtils.logInfo("PlayManager", "callFrameAvailable: 检测 seekTo B playCurrentPosition = " + currentPosition + " loopEndTimeMs = " + loopEndTimeMs + "  loopStartTimeMs = " + playManager.loopStartTimeMs);
                player = playManager.mediaPlayer;
                if (player != null) {
                    player.start();
                }
                //seekTo 起始位置
                int loopStartTimeMs = playManager.loopStartTimeMs;
                if (!playManager.exportEnabled) {
                    playManager.seekTo(loopStartTimeMs);
                }
            }
        }
    }

    @Override
    public void release() {
        fboRenderer.release();
        textureFilter.release();
        MediaPlayer mediaPlayer = playManager.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Nulling the player makes the null checks in start, pause and isReady skip it from now
        // on.
        playManager.mediaPlayer = null;
        playManager.handler.removeCallbacks(playManager.progressRunnable);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void pause() {
        // Works only after preparation; listeners get onSeek with the paused position so they can
        // sync to it.
        if (playManager.mediaPlayer != null && playManager.prepared) {
            playManager.mediaPlayer.pause();
            long position = playManager.mediaPlayer.getCurrentPosition();
            for (PlaybackListener playbackListener : playManager.listeners) {
                playbackListener.onSeek(position);
            }
        }
    }

    @Override
    public void setEndTime(int time) {
        playManager.loopEndTimeMs = time;
        LogUtils.logInfo("PlayManager", "setEndTime: ");
        LogUtils.logInfo("PlayManager", "区间setEndTime:loopStartTimeMs = " + playManager.loopStartTimeMs + " loopEndTimeMs = " + time);
    }

    @Override
    public void setStartTime(int time) {
        // Seeks only when the start actually changes and no export is enabled; the field is
        // updated after the seek either way.
        if (playManager.loopStartTimeMs != time && !playManager.exportEnabled) {
            playManager.seekTo(time);
        }
        playManager.loopStartTimeMs = time;
        LogUtils.logInfo("PlayManager", "区间setEndTime:loopStartTimeMs = " + time + " loopEndTimeMs = " + playManager.loopEndTimeMs);
    }

    @Override
    public void setListener(PlaybackListener listener) {
        playManager.listeners.add(listener);
    }

    @Override
    public long getDuration() {
        return playManager.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return playManager.getCurrentPosition();
    }

    @Override
    public boolean isReady() {
        // Ready means prepared, holding a player, and currently playing.
        return playManager.prepared && playManager.mediaPlayer != null && playManager.mediaPlayer.isPlaying();
    }

    @Override
    public BaseFilter addFilter(FilterParams filterParams) {
        return renderManager.createFilter(filterParams);
    }

    @Override
    public void setStickerFilter(StickerFilter filter) {
        renderManager.filterChain.filters.add(filter);
    }

    @Override
    public void setBaseFilter(BaseFilter filter) {
        renderManager.filterChain.filters.add(filter);
    }

    @Override
    public List<BaseFilter> getFilter() {
        return renderManager.filterChain.filters;
    }

    @Override
    public void stop() {
        renderManager.filterChain.filters.clear();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDraw() {
        // Position tracking stops once exportSuccess is set, until the export end branch clears
        // it.
        if (!playManager.exportSuccess) {
            playManager.playCurrentPosition = playManager.getCurrentPosition(); //获取实时播放位置
            if (playManager.playCurrentPosition >= 0) {
                boolean oldWay = playManager.lastCurrentPosition > playManager.playCurrentPosition;
                // oldWay counts any backward jump. newWay also needs the last position above 60%
                // of loopEndTimeMs and a jump of at least 125 ms: with an end of 10000, last 9000
                // and current 500 it is true, while 3000 to 2950 sets only oldWay.
                boolean newWay = playManager.lastCurrentPosition > playManager.playCurrentPosition && playManager.lastCurrentPosition * 1.0f / playManager.loopEndTimeMs > 0.6f && (playManager.lastCurrentPosition - playManager.playCurrentPosition) >= 125;
                if (oldWay != newWay) {
                    Log.e("VideoRender", "callFrameAvailable_EEE:  正式结束判定 新旧对比 export:  isLoop = " + newWay + "   lastCurrent = " + playManager.lastCurrentPosition + "   currentPosition = " + playManager.playCurrentPosition + "  loopStartTimeMs = " + playManager.loopStartTimeMs + "  loopEndTimeMs = " + playManager.loopEndTimeMs);
                }
                // During an export, the end is a loop wraparound or a position past loopEndTimeMs.
                if (playManager.startExport && (newWay || playManager.playCurrentPosition > playManager.loopEndTimeMs)) {
                    LogUtils.logInfo("VideoRender", "callFrameAvailable_EEE:  正式结束判定 export:  isLoop = " + newWay + "   lastCurrent = " + playManager.lastCurrentPosition + "   currentPosition = " + playManager.playCurrentPosition + "  loopStartTimeMs = " + playManager.loopStartTimeMs + "  loopEndTimeMs = " + playManager.loopEndTimeMs);
                    //正式结束帧渲染
                    playManager.exportSuccess = true;
                }
                // Saved so the next frame can compare against it.
                playManager.lastCurrentPosition = (int) playManager.playCurrentPosition;
            }
        }
        if (!fboRenderer.isFrameAvailable()) {
            // With no new frame, only the clear color is set and nothing is drawn.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        } else {
            fboRenderer.draw(fboRenderer.inputTextureId);
            int fboTextureId = fboRenderer.fboTextureId;
            int result = renderManager.applyFilters(fboTextureId, width, height);
            textureFilter.draw(result);
        }

        if (playManager.exportEnabled && playManager.startExport) { //正式导出状态
            LogUtils.logInfo("VideoRender", "callFrameAvailable_EEE:  currentPosition = " + playManager.playCurrentPosition + "  loopStartTimeMs = " + playManager.loopStartTimeMs + "  loopEndTimeMs = " + playManager.loopEndTimeMs);
            if (!playManager.exportWaiting) {
                // The finished export resets every flag, restores speed 1.0, and reports
                // loopEndTimeMs, with the flag true when the last position fell short of the end.
                if (playManager.exportSuccess) { //正式结束
                    //1、重置标识
                    playManager.exportWaiting = false;
                    playManager.startExport = false;
                    playManager.exportEnabled = false;
                    playManager.exportSuccess = false;

                    //2、恢复正常的倍速
                    playManager.setSpeed(1.0f);

                    //3、播放正常的帧
                    OutputSurface outputSurface = playManager.outputSurface;
                    if (outputSurface != null) {
                        outputSurface.notifyCallBack(playManager.loopEndTimeMs, playManager.playCurrentPosition < playManager.loopEndTimeMs);
                    }
                    // With loopStartTimeMs at 0 or more, -1 falls below the range, so the check
                    // further down seeks back to the loop start now that exportEnabled is cleared.
                    playManager.playCurrentPosition = -1L;

                    LogUtils.logInfo("PlayManager", "callFrameAvailable_EEE:  正式结束后续 export = " + playManager.exportEnabled + " startExport = " + playManager.startExport + " exportSuccess = " + playManager.exportSuccess);
                } else { //非正式结束
                    LogUtils.logInfo("PlayManager", "callFrameAvailable_EEE:  非正式结束");
                    //渲染
                    OutputSurface outputSurface = playManager.outputSurface;
                    if (outputSurface != null) {
                        outputSurface.notifyCallBack(playManager.playCurrentPosition, false);
                    }
                }
            }

        } else {
            // Outside export, no position is reported while waiting or while the position is 0 or
            // less.
            if (playManager.exportWaiting || playManager.playCurrentPosition <= 0) { //导出等待状态
                LogUtils.logError("PlayManager", ": onFrameAvailable 被拦截，差点出bug playCurrentTime = " + playManager.playCurrentPosition);
            } else { //正常播放状态
                OutputSurface outputSurface = playManager.outputSurface;
                if (outputSurface != null) {
                    outputSurface.notifyCallBack(playManager.playCurrentPosition, false);
                }
            }
        }

        if (playManager.playCurrentPosition > playManager.loopEndTimeMs || playManager.playCurrentPosition < playManager.loopStartTimeMs) {
            LogUtils.logInfo("PlayManager", "callFrameAvailable: 检测 seekTo_B playCurrentPosition = " + playManager.playCurrentPosition + " loopEndTimeMs = " + playManager.loopEndTimeMs + "  loopStartTimeMs = " + playManager.loopStartTimeMs);
            //seekTo 起始位置
            int seekStart = playManager.loopStartTimeMs;
            // During an export, playback is never moved back into the range from here.
            if (!playManager.exportEnabled) {
                playManager.seekTo(seekStart);
            }
        }
        if (playManager.exportWaiting) { //等待状态下
            // Posts the progress runnable after 500 ms, then blocks this thread on the lock for up
            // to 2000 ms, or less if the lock is notified.
            playManager.handler.postDelayed(playManager.progressRunnable, 500L);
            try {
                synchronized (playManager.lock) {
                    playManager.lock.wait(2000L); //这里最多等待2S
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }

        }
    }

    @Override
    public void onSeek(long position) {

    }

    @Override
    public void onPrepared(FrameSize size, long duration) {
        // Hands the frame size to the FBO renderer, then requests a render so the frame gets
        // drawn.
        fboRenderer.frameWidth = size.width;
        fboRenderer.frameHeight = size.height;
        OutputSurface outputSurface = this.listener;
        if (outputSurface != null) {
            outputSurface.requestRender();
        }
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}

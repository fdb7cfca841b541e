/*
 * Plays a decoded animated image on a timed loop. The constructor wires an ImageFrameLoader
 * listener: onStart records frame count and size, onFrame queues decoded bitmaps, and onComplete
 * sets durationMs and endTime, marks the player loaded, tells every PlaybackListener and submits
 * this Runnable to a single-thread executor. run then loops until released, sleeping for each
 * frame, advancing elapsedTime and calling RenderCallback.onFrame. run clears frameReady after
 * each frame, so frameReady must be set true again before another frame is produced. When
 * elapsedTime passes endTime, run either finishes an export pass or rewinds to startPosition.
 */
package app.sticker2;

import kotlin.jvm.internal.Intrinsics;

import media.FrameSize;

import app.render.ImageFrameLoader;
import app.render.LogUtils;
import app.image.Logger;
import app.collection.ListUtils;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AnimImagePlayer implements Runnable {
    // 帧数据结构
    public static final class AnimFrame<T> {
        public final T value;
        /**
         * Display time in milliseconds, which run uses as its wait before the next frame.
         */
        public final int duration;

        public AnimFrame(T value, int duration) {
            this.value = value;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AnimFrame)) return false;

            AnimFrame<?> that = (AnimFrame<?>) o;
            // Frames are equal when both value and duration match, and two null values count as
            // equal.
            return Intrinsics.areEqual(value, that.value) &&
                    duration == that.duration;
        }

        @Override
        public int hashCode() {
            // A null value hashes as 0, so equal frames always give equal hashes.
            int result = value != null ? value.hashCode() : 0;
            return 31 * result + duration;
        }

        @Override
        public String toString() {
            return "AnimFrame(value=" + value + ", duration=" + duration + ")";
        }
    }

    public interface RenderCallback {
        void onFrame();
        void onProgress(long currentTimeUs);
    }
    /**
     * Milliseconds. run resets elapsedTime to this value when it starts and on every loop.
     */
    public volatile long startPosition;
    /**
     * exporting asks for one pass to endTime. exportRunning marks that the pass has begun, and run
     * clears both flags when the pass ends.
     */
    public boolean exporting = false;
    public boolean exportRunning;
    public int durationMs;
    /**
     * Stays -1 until onStart reports a size, and onComplete treats a non-positive size as a failed
     * load.
     */
    public int frameWidth = -1;
    public int frameHeight  = -1;
    
    public final ArrayList<AnimFrame<Bitmap>> frames = new ArrayList<>();
    
    public volatile int frameCount;
    /**
     * When false, run skips frames without advancing time until the flag is set true again.
     */
    public volatile boolean frameReady = true;
    public final ArrayList<PlaybackListener> listeners;
    public final ConcurrentLinkedQueue<AnimFrame<Bitmap>> frameQueue;
    public final ImageFrameLoader decoder;
    /**
     * The single thread that runs the playback loop.
     */
    public final ScheduledExecutorService executor;
    public volatile boolean released;
    public volatile boolean loaded;
    /**
     * Fallback delay, used when no frame is found or a frame's duration is outside 16 to 125 ms.
     */
    public final long frameDelay = 16L;//1000/60
    public RenderCallback callback;
    public volatile boolean stopped;
    public int currentFrame = -1;
    public volatile long elapsedTime;
    /**
     * Starts true, so the first frame run produces shows startPosition without advancing time.
     */
    public boolean looping = true;
    public boolean rendering;
    public volatile int frameIndex;
    public volatile long endTime ;
    /**
     * At zero or below, run sleeps without scaling and produces no frames.
     */
    public volatile float speed  = 1.0F;
    /** The decoded frames as GL textures, made by ImagePlayer on the GL thread. */
    public final ArrayList<AnimFrame<Integer>> textureFrames = new ArrayList<>();
    public int currentTextureId = -1;
    public volatile boolean prepared;
    public AnimImagePlayer(Context context, RenderCallback callback) {
        this.callback = callback;
        // At this point startPosition and durationMs are still 0, so elapsedTime and endTime both
        // start at 0 until onComplete sets endTime.
        elapsedTime = startPosition;
        endTime = durationMs - startPosition;
        this.decoder = new ImageFrameLoader(context.getApplicationContext());
        listeners = new ArrayList<>();
        frameQueue = new ConcurrentLinkedQueue<>();
        
        // 设置解码器监听器
        decoder.listener = new ImageFrameLoader.FrameListener() {
            @Override
            public void onStart(int frameCount, int w, int h) {
              AnimImagePlayer.this.frameCount = frameCount;
              frameWidth = w;
              frameHeight = h;
            }
            @Override
            public void onFrame(Bitmap bitmap, int duration) {
                // Frames that arrive after release are dropped.
                if (!released) {
                    frameQueue.add(new AnimFrame<>(bitmap, duration));
                }
            }
            @Override
            public void onComplete(int totalFrames, long duration) {
                if (frameWidth>0&&frameHeight>0){
                    LogUtils.logInfo("AnimImagePlayer", "onStickerLoadEnd:贴纸加载完成 ");
                    // A zero duration becomes 1000 ms. With durationMs 2000 and startPosition 500,
                    // endTime is 2000.
                    durationMs = duration == 0L? 1000 : (int) duration;
                    endTime = durationMs;
                    loaded = true;
                    
                    for ( PlaybackListener listener : listeners ) {
                        listener.onPrepared(new FrameSize(frameWidth,frameHeight), durationMs);
                    }
                    // Submitting to a shut-down executor would throw RejectedExecutionException,
                    // so the loop is started only while the executor is running.
                    if (!executor.isShutdown()) {
                        executor.execute(AnimImagePlayer.this);
                    }
                }else {
                    LogUtils.logError("AnimImagePlayer", ": onStickerLoadEnd:贴纸加载失败 ");
                    for ( PlaybackListener listener : listeners ) {
                        listener.onError(new IOException("贴纸加载失败,未知"));
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                for ( PlaybackListener listener : listeners ) {
                    listener.onError(error);
                }
            }

            @Override
            public void onPrepare() {
                LogUtils.logInfo("AnimImagePlayer", "onStickerLoadEnd:贴纸加载开始 ");
            }
        };
        // 初始化线程池
        this.executor = Executors.newSingleThreadScheduledExecutor();
       
    }


    @Override
    public void run() {
        elapsedTime = startPosition;
        while (!released) {
            // 获取当前帧信息
            AnimFrame<Bitmap> currentFrame = ListUtils.getOrNull( frameIndex,frames);
            // A missing frame or a duration outside 16 to 125 ms falls back to frameDelay. For
            // example, 10 becomes 16, 200 becomes 16, and 40 stays 40.
            long delay = currentFrame != null ? currentFrame.duration : frameDelay;
            
            // 确保延迟在合理范围（8fps-60fps）
            delay = delay < 16L|| delay>125L ? frameDelay : delay;
           
            
            // An interrupt is rethrown unchecked through sneakyThrow, which ends the loop and the
            // task.
            try {
                // Speed scales only the real wait. At speed 2 a 40 ms step sleeps 20 ms, but
                // elapsedTime still advances by 40.
                Thread.sleep(speed > 0F ? (long) (delay / speed) : delay);
            } catch (InterruptedException e) {
                // 中断异常原样抛出
                throw sneakyThrow(e);
            }
            // Release is checked again after the sleep, so a player released during the wait
            // produces no further frame.
            if (released) break;
            // A speed of zero or below acts as a pause, and elapsedTime stays where it is.
            if (speed <= 0F) continue;
            if (stopped || executor.isShutdown()) {
                rendering = false;
                continue;
            }
            // rendering is true only while frames are actually being produced.
            rendering = true;
            // 输出就绪状态检查
            if (!frameReady) continue;
          
            // 导出模式处理
            if (exporting && !exportRunning) {
                // The first frame of an export pass, and the first frame after a start or rewind,
                // show the current time. Later frames add the delay to elapsedTime.
                exportRunning = true;
            } else if (looping) {
                looping = false;
            } else {
                elapsedTime += delay;
            }
            
            // 标记帧未就绪
            frameReady = false;
            
            // 触发帧渲染回调
            if (callback != null) callback.onFrame();
            
            // 导出结束检测
            if (exporting && exportRunning && elapsedTime > endTime) {
                // Clamps the time to endTime and ends the export. Playback then carries on, and
                // the next overrun rewinds it.
                elapsedTime = endTime;
                exportRunning = false;
                exporting = false;
                LogUtils.logInfo("AnimImagePlayer", "onDrawFrame: 导出结束");
            } 
            // 循环播放检测
            else if (elapsedTime > endTime) {
                // With endTime 2000 and a 40 ms delay, a frame at 1960 moves to 2000 and still
                // plays. The next frame reaches 2040, onFrame fires, and then elapsedTime resets
                // to startPosition.
                looping = true;
                elapsedTime = startPosition;
                LogUtils.logInfo("AnimImagePlayer", "onDrawFrame: 再次播放");
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op, so a checked exception escapes without being
        // declared. The return type lets callers write throw.
        throw (T) thrown;
    }
}

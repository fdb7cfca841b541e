/*
 * Turns frames rendered into GL framebuffers into an animated WebP file. startWithDefaultParams
 * fills the shared EncodeConfig and submits a new EncodeWorker to a thread pool. onDraw is called
 * with each frame's timestamp; it throttles frames to the frame rate, reads the pixels back,
 * scales them to 512x512 and queues them. When a timestamp reaches curEndTime, finishRecording
 * queues an end marker. The worker thread drains the queue in order, feeds each bitmap to
 * WebEncoderHelper and writes the file on the marker, reporting through RecordListener.
 */
package webp;

import kotlin.jvm.internal.Intrinsics;

import app.render.GlUtils;
import app.render.LogUtils;
import app.image.Logger;
import kotlin.Unit;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;

import com.quasanix.android.webpandroid.encoder.WebPAnimEncoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VideoEditRecorder {
    public final Application application;
    public Uri outputUri;
    public boolean stopped;
    public int width;
    public int height;
    /**
     * Timestamp of the last frame accepted inside the window. A value of 0 marks that no frame has
     * been accepted yet, which lets the first frame pass the rate throttle.
     */
    public long lastTimestamp;

    /**
     * One instance for the recorder's life. It is handed to each worker by reference, so changes
     * made by a later start are also seen by a worker that is still running.
     */
    public final EncodeConfig config;
    public final ExecutorService executor;
    public VideoEditRecorder.RecordListener listener;
    /**
     * The worker of the current recording, or null after stop. onDraw and finishRecording queue
     * into it.
     */
    public VideoEditRecorder.EncodeWorker encodeWorker;
    public int pendingCount;
    /**
     * Floor of the sticker quality curve in startWithDefaultParams.
     */
    public float minQuality;
    public float spareRate;

    public VideoEditRecorder(Application application) {
        this.application = application;
        // Defaults are a 0 to 5000 window at 8 fps and quality 80. startWithDefaultParams
        // overwrites quality, frame rate and the sticker flag on every call.
        EncodeConfig encodeConfig = new EncodeConfig();
        encodeConfig.curStartTime = 0;
        encodeConfig.curEndTime = 5000;
        encodeConfig.frameRate = 8;
        encodeConfig.quality = 80.0F;
        encodeConfig.asSticker = true;
        this.config = encodeConfig;
        // Each start submits a new worker, so up to ten workers run at once and any more wait in
        // the pool's queue.
        this.executor = Executors.newFixedThreadPool(10);
        this.minQuality = 30.0F;
        this.spareRate = 8.0F;
    }

    /**
     * Configures and starts a recording. For stickers it derives quality and frame rate from the
     * duration. It then cancels any previous worker and submits a new one that encodes to
     * outputUri.
     */
    public final void startWithDefaultParams(int width, int height, int duration, Uri outputUri, boolean asSticker) {
        this.config.asSticker = asSticker;
        // This only ever lowers curEndTime and never resets it to 5000, so after a call with 3000,
        // a later call with 4000 still ends at 3000.
        if (duration < this.config.curEndTime) {
            this.config.curEndTime = duration;
        }

        float targetQuality;
        if (asSticker) {
            // 5000/duration is clamped to 0.02..10. A duration of 0 gives Infinity and clamps to
            // 10; a negative duration gives a negative value and clamps to 0.02.
            float durationFactor = 5000.0F / (float)duration;
            if (durationFactor < 0.02F) {
                durationFactor = 0.02F;
            } else if (durationFactor > 10.0F) {
                durationFactor = 10.0F;
            }

            // The value is normalised to 0..1 and squared, so quality rises towards 60 only for
            // short clips. A 500 clip gives factor 1 and quality 60. A 2500 clip gives
            // (2-0.02)/9.98≈0.198 and 30+30*0.039≈31.2. A 5000 clip gives ≈30.3.
            float factor = (durationFactor - 0.02F) / 9.98F;
            targetQuality = this.minQuality + (60.0F - this.minQuality) * (float) Math.pow(factor, 2);
            LogUtils.logInfo("VideoEditRecorder", "导出页面--保存--startWithDefaultParams:最终的压缩质量 targetQuality = " + targetQuality + " ");
            this.config.quality = targetQuality;
            // Frame rate by duration: up to 2500 gives 12, up to 3000 gives 11, up to 3500 gives
            // 10, up to 4000 gives 9, and anything longer or negative stays 8. The overlapping
            // lower bounds never matter because the first matching branch wins.
            int targetFrame = 8;
            if (0 <= duration && duration < 2501) {
                targetFrame = 12;
            } else if (2500 <= duration && duration < 3001) {
                targetFrame = 11;
            } else if (3000 <= duration && duration < 3501) {
                targetFrame = 10;
            } else if (3500 <= duration && duration < 4001) {
                targetFrame = 9;
            }

            LogUtils.logInfo("VideoEditRecorder", "导出页面--保存--startWithDefaultParams:最终的压缩帧率 targetFrame = " + targetFrame + " ");
            this.config.frameRate = targetFrame;
        } else {
            // Non-sticker exports ignore the duration and use a fixed quality of 85 at 30 fps.
            this.config.quality = 85.0F;
            this.config.frameRate = 30;
        }

        // Per-recording state is reset before the worker exists, so onDraw starts with no accepted
        // frame.
        this.stopped = false;
        this.lastTimestamp = 0L;
        this.width = width;
        this.height = height;
        this.outputUri = outputUri;
        // The previous worker is flagged rather than interrupted. It leaves its loop at its next
        // flag check, after any frame it is encoding and at most one second of waiting. It then
        // recycles its queued bitmaps without saving.
        VideoEditRecorder.EncodeWorker previous = this.encodeWorker;
        if (previous != null) {
            previous.cancelled = true;
            previous.running = false;
            previous.finished = true;
            this.encodeWorker = null;
        }

        VideoEditRecorder.EncodeWorker enc = new VideoEditRecorder.EncodeWorker(this.application, this.outputUri, this.width, this.height, this.config);
        this.encodeWorker = enc;
        // The forwarder is set before execute, so the worker's first onStart already has a path to
        // the listener.
        enc.listener = new ListenerForwarder(this);

        this.executor.execute(enc);
    }

    /**
     * Called for each rendered frame with its timestamp and the framebuffer that holds it; an fbo
     * of 0 also selects the flip in scaleAndFlip. It does nothing until a start has set outputUri,
     * and nothing after the window has ended.
     */
    public final void onDraw(long timestamp, boolean isBlankFrame, int fbo) {
        if (this.outputUri != null && !this.stopped) {
            long delay;
            // Frames before the window are dropped without touching lastTimestamp.
            if (timestamp < (long)this.config.curStartTime) {
                return;
            }

            LogUtils.logInfo("VideoEditRecorder", " 时间检查------- timestamp =" + timestamp + "  curStartTime = " + this.config.curStartTime + " curEndTime = " + this.config.curEndTime + "}");
            // delay is only logged and takes part in no decision.
            if (this.lastTimestamp == 0L) {
                delay = (long)this.config.curStartTime - timestamp;
            } else {
                delay = timestamp - this.lastTimestamp;
            }

            boolean shouldWrite;
            // The first frame at or past curEndTime always ends the recording. It is also queued
            // if it comes at least 80 after the last accepted frame, so a final frame right on the
            // heels of the previous one is not added.
            if (timestamp >= (long)this.config.curEndTime) {
                LogUtils.logInfo("VideoEditRecorder", " 时间检查 A timestamp =" + timestamp + "  播放间隔 = " + (timestamp - this.lastTimestamp) + " 设置间隔 = intervalDuration");
                long duration = timestamp - this.lastTimestamp;
                if (duration < (long)80) {
                    LogUtils.logInfo("VideoEditRecorder", " 时间检查K Aa timestamp =" + timestamp + "  播放间隔 = " + (timestamp - this.lastTimestamp) + " 设置间隔 = intervalDuration");
                    this.stopped = true;
                    shouldWrite = false;
                } else {
                    this.stopped = true;
                    LogUtils.logInfo("VideoEditRecorder", " 时间检查GO AA timestamp =" + timestamp + "  播放间隔 = " + duration + " 设置间隔 = intervalDuration");
                    shouldWrite = true;
                }
            } else {
                LogUtils.logInfo("VideoEditRecorder", " 时间检查 B timestamp =" + timestamp + "  播放间隔 = " + (timestamp - this.lastTimestamp) + " 设置间隔 = intervalDuration");
                // Rate throttle: at 12 fps the minimum gap is 1000/12 = 83, so a frame 40 after
                // the last accepted one is dropped, and a later frame 90 after it is taken.
                if (this.lastTimestamp > 0L) {
                    long duration = timestamp - this.lastTimestamp;
                    if (duration < (long)(1000 / this.config.frameRate)) {
                        LogUtils.logInfo("VideoEditRecorder", " 时间检查K Bb timestamp =" + timestamp + "  播放间隔 = " + (timestamp - this.lastTimestamp) + " 设置间隔 = intervalDuration");
                        return;
                    }
                }

                LogUtils.logInfo("VideoEditRecorder", " 时间检查GO BB timestamp =" + timestamp + "  播放间隔 = " + (timestamp - this.lastTimestamp) + " 设置间隔 = intervalDuration");
                // This is updated for blank frames too, so a blank frame still uses up its slot in
                // the throttle.
                this.lastTimestamp = timestamp;
                shouldWrite = true;
            }

            LogUtils.logInfo("VideoEditRecorder", "生成webp onDraw: timestamp =" + timestamp + " delay =" + delay + "  webPConfig.curStartTime = " + this.config.curStartTime + " webPConfig.curEndTime = " + this.config.curEndTime);
            if (shouldWrite) {
                // Blank frames queue nothing, but the end-of-window check below still runs.
                if (!isBlankFrame) {
                    Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                    // The buffer holds four bytes per pixel, matching the ARGB_8888 bitmap it is
                    // copied into.
                    ByteBuffer buffer = ByteBuffer.allocateDirect(this.width * this.height * 4);
                    buffer.position(0);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The frame's framebuffer is bound only for the read, and the default binding
                    // is restored afterwards.
                    GlUtils.bindFramebuffer(fbo);
                    GLES20.glReadPixels(0, 0, this.width, this.height, 6408, 5121, buffer);
                    GlUtils.bindFramebuffer(0);
                    // Rewinding makes copyPixelsFromBuffer start at the first byte that
                    // glReadPixels wrote.
                    buffer.rewind();
                    bitmap.copyPixelsFromBuffer(buffer);
                    buffer.clear();

                    String msg = "压缩前 = bitmap数据！size = " + bitmap.getByteCount() / 1024;
                    LogUtils.logInfo("SaveBitmapToFile新 : ", msg);

                    float maxWidth = 512.0F;
                    // The frame is scaled to 512x512 whatever its source size; the flip is applied
                    // only when reading from framebuffer 0.
                    Bitmap compressBitmap = BitmapUtils.scaleAndFlip(bitmap, this.width, this.height, fbo == 0, maxWidth);
                    // A 512x512 read-back needs no scaling, and createBitmap may then hand back
                    // the same bitmap, which the encoder still needs.
                    if (compressBitmap != bitmap) {
                        bitmap.recycle();
                    }
                    msg = "压缩后 = bitmap数据！size = " + compressBitmap.getByteCount() / 1024;
                    LogUtils.logInfo("SaveBitmapToFile新 : ", msg);

                    LogUtils.logInfo("VideoEditRecorder", "onDrawFrame: ");
                    EncodeWorker worker = this.encodeWorker;
                    if (worker != null) {
                        // Narrowed to int for Frame; timestamps above Integer.MAX_VALUE would
                        // wrap.
                        int frameTimestamp = (int)timestamp;
                        int endTime = this.config.curEndTime;
                        // The list is shared with the worker thread, so adds happen under its
                        // monitor.
                        synchronized(worker.frameQueue) {
                            worker.frameQueue.add(new Frame(compressBitmap, frameTimestamp, endTime, 0));
                        }

                        // This wakes the worker if it is waiting; otherwise it would pick the
                        // frame up only when its one-second wait runs out.
                        worker.signalFrame();
                        try {
                            // The drawing thread blocks for 20 after each queued frame. An
                            // interrupt is rethrown unchecked.
                            Thread.sleep(20L);
                        } catch (InterruptedException e) {
                            throw sneakyThrow(e);
                        }
                    }
                }
            }

            // finishRecording runs in the same call that set stopped, so the end marker lands in
            // the queue after the last frame.
            if (this.stopped) {
                this.finishRecording();
            }
        }
    }

    /** Drops the recording in progress: its worker ends without saving. */
    public final void stop() {
        // stopped alone makes onDraw ignore further frames; outputUri keeps its value until the
        // next start.
        this.stopped = true;
        VideoEditRecorder.EncodeWorker worker = this.encodeWorker;
        if (worker != null) {
            // Once the reference is nulled, a later finishRecording queues no end marker for this
            // worker.
            worker.cancelled = true;
            worker.running = false;
            worker.finished = true;
            this.encodeWorker = null;
        }
    }

    /**
     * Queues the end marker and resets per-recording state. The worker itself saves the file and
     * exits, so encodeWorker stays set until the next start or stop.
     */
    public final void finishRecording() {
        EncodeWorker worker = this.encodeWorker;
        if (worker != null) {
            synchronized(worker.frameQueue) {
                // The marker uses curEndTime for both times, so the worker's final onProgress
                // reports (end, end). Kind 1 is the value the worker treats as the end of the
                // stream.
                int endTime = worker.config.curEndTime;
                Frame endFrame = new Frame(null, endTime, endTime, 1);
                worker.frameQueue.add(endFrame);
                // This is called while holding the list monitor, so the lock order here is
                // frameQueue then queueLock; the worker never holds both at once.
                worker.signalFrame();
                Unit unit = Unit.INSTANCE;
            }
        }

        // With outputUri cleared, onDraw returns immediately until the next start.
        this.outputUri = null;
        this.stopped = false;
        this.lastTimestamp = 0L;

    }

    // 不声明受检异常地原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so a checked exception escapes as if it
        // were unchecked. The return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Callbacks arrive on the worker's pool thread, not on the thread that calls onDraw.
     */
    public interface RecordListener {
        void onStart();

        void onProgress(int timestamp, int endTime);

        void onComplete();
    }

    /**
     * One queue entry. Kind 0 carries a 512x512 bitmap to encode; kind 1 carries none and marks
     * the end of the recording. Once a bitmap is queued, the worker owns it and recycles it.
     */
    public static final class Frame {
        public final Bitmap bitmap;
        public final int timestamp;
        public final int endTime;
        public final int kind;

        public Frame(Bitmap bitmap, int timestamp, int endTime, int kind) {
            this.bitmap = bitmap;
            this.timestamp = timestamp;
            this.endTime = endTime;
            this.kind = kind;
        }
    }

    /**
     * Runs one recording on a pool thread. It consumes Frames in queue order until the end marker
     * or a cancel, then frees everything it holds.
     */
    public static final class EncodeWorker implements Runnable {
        public final Application application;
        public final Uri uri;
        public final EncodeConfig config;
        public WebEncoderHelper webpEncoderHelper;
        public boolean running;
        /**
         * Guarded by its own monitor; queueLock serves only for wait and notify.
         */
        public final ArrayList<Frame> frameQueue;
        public final Object queueLock;
        public VideoEditRecorder.RecordListener listener;
        public int encodeWebpCount;
        /**
         * Set by the recorder on restart or stop. Together with running and finished, any one of
         * the three ends the loop.
         */
        public boolean cancelled;
        public boolean finished;

        public EncodeWorker(Application app, Uri uri, int width, int height, EncodeConfig webPConfig) {
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(webPConfig, "webPConfig");
            this.application = app;
            this.uri = uri;
            this.config = webPConfig;
            this.running = true;
            this.frameQueue = new ArrayList<>();
            this.queueLock = new Object();
        }

        /**
         * The wait lasts at most one second. A notify that comes before the wait, or a cancel with
         * no notify, therefore delays the worker by no more than that.
         */
        public final void waitForFrame() {
            try {
                synchronized(this.queueLock) {
                    this.queueLock.wait(1000L);
                    Unit unit = Unit.INSTANCE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public final void signalFrame() {
            try {
                synchronized(this.queueLock) {
                    this.queueLock.notify();
                    Unit unit = Unit.INSTANCE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public final void run() {
            RecordListener listenerStart = this.listener;
            if (listenerStart != null) {
                listenerStart.onStart();
            }

            // A fresh helper for each worker; the native encoder inside it is created lazily on
            // the first frame.
            WebEncoderHelper helper = new WebEncoderHelper(this.application);
            this.webpEncoderHelper = helper;
            EncodeConfig encodeConfig = this.config;
            int targetFrameRate = encodeConfig.frameRate;
            float quality = encodeConfig.quality;
            boolean asSticker = encodeConfig.asSticker;
            helper.loopCount = 0;
            helper.quality = quality;
            helper.asSticker = asSticker;
            // Minimum gap between written frames: 1000/12 = 83 at 12 fps, or 33 at 30 fps.
            helper.targetDelay = 1000 / targetFrameRate;

            LogUtils.logInfo("WebEncode", "开始编码");

            WebEncoderHelper encoder;
            // The flags are checked once per pass, so after a cancel the frame being encoded still
            // completes.
            while(this.running && !this.finished && !this.cancelled) {
                boolean empty;
                synchronized(this.frameQueue) {
                    empty = this.frameQueue.isEmpty();
                }

                if (empty) {
                    this.waitForFrame();
                }

                // If the queue is still empty after the wait, the loop goes straight back to the
                // flag check.
                if (!this.frameQueue.isEmpty()) {
                    Frame frame;
                    synchronized(this.frameQueue) {
                        frame = this.frameQueue.remove(0);
                    }

                    // End marker: assemble and write the file, then finish. Any frames queued
                    // behind it are recycled below.
                    if (frame.kind == 1) {
                        LogUtils.logInfo("WebEncode", "loopEncode:全部完成 encodeWebpCount = " + this.encodeWebpCount);

                        encoder = this.webpEncoderHelper;
                        Intrinsics.checkNotNull(encoder);
                        encoder.saveToFile(this.uri);

                        this.finished = true;
                    } else {
                        ++this.encodeWebpCount;
                        LogUtils.logInfo("WebEncode", "loopEncode:持续编码 encodeWebpCount = " + this.encodeWebpCount);
                        Bitmap bitmap = frame.bitmap;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // The frame is already 512 square, so this applies a scale of 1 and no
                            // flip.
                            Bitmap compressBitmap = BitmapUtils.scaleAndFlip(bitmap, bitmap.getWidth(), bitmap.getHeight(), false, 512.0F);
                            // Timestamps become offsets from the window start before the helper
                            // compares gaps.
                            int relativePTS = frame.timestamp - this.config.curStartTime;
                            encoder = this.webpEncoderHelper;
                            Intrinsics.checkNotNull(encoder);
                            encoder.encodeOneFrame(compressBitmap, relativePTS);

                            // The queued bitmap is recycled here, once encoding is done.
                            bitmap.recycle();
                        }
                    }

                    // Progress is reported for image frames and the end marker alike, as the
                    // frame's timestamp against curEndTime.
                    RecordListener listenerProgress = this.listener;
                    if (listenerProgress != null) {
                        listenerProgress.onProgress(frame.timestamp, frame.endTime);
                    }
                }
            }

            // Reached after the end marker or a cancel. Bitmaps of frames still left in the queue
            // are recycled here.
            Iterator<Frame> iterator = this.frameQueue.iterator();

            Frame pending;
            while(iterator.hasNext()) {
                pending = iterator.next();
                Bitmap bitmap = pending.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            this.frameQueue.clear();

            try {
                LogUtils.logInfo("WebEncode", "编码结束 release");
                // onComplete fires on a cancel as well as after a save, so on its own it does not
                // mean a file was written.
                this.running = false;
                listenerStart = this.listener;
                if (listenerStart != null) {
                    listenerStart.onComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // On the normal path saveToFile has already released and nulled the encoder. On a
            // cancel, this is where the native encoder gets released.
            encoder = this.webpEncoderHelper;
            if (encoder != null) {
                WebPAnimEncoder animEncoder = encoder.encoder;
                if (animEncoder != null) {
                    animEncoder.release();
                }

                encoder.encoder = null;
            }

            this.webpEncoderHelper = null;
        }
    }
}

/*
 * Shared callback class whose owner means something different for each entry point. As a render
 * callback owned by the crop activity, it forwards every drawn frame to the recorder. Until the
 * preview state is enabled, it also grabs one thumbnail per frame index: it reads the centred
 * media area back from the final texture, skips fully transparent frames, scales the image to
 * about 200 dp, writes it as a JPEG, and reports the index to ThumbnailCreatedHandler. As a
 * Runnable owned by the sticker edit activity, it turns CPU cool-down off. As a listener-set
 * event, it only touches the listener.
 */
package app.tallemex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.util.Log;
import android.util.TypedValue;

import app.preview.PreviewState;
import app.preview.ThumbnailPathHelper;
import app.render.BitmapUtils;
import app.render.GlUtils;
import app.render.LogUtils;
import base.BaseActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityCropWebpBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import glview.CallBack;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import media.FrameSize;
import app.sticker2.PlaybackListener;
import kotlin.jvm.internal.Intrinsics;
import webp.VideoEditRecorder;
import android.util.Pair;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;

public final class FrameCaptureCallback implements CallBack, Runnable, ListenerSet.Event {
    /**
     * Cast to a different activity type in notifyCallBack and in run, so each instance works only
     * through the interface that matches its owner.
     */
    public final Object owner;

    public FrameCaptureCallback(BaseActivity owner) {
        this.owner = owner;
    }

    public FrameCaptureCallback(AnalyticsListener.EventTime eventTime, Object owner, long time) {
        this.owner = owner;
    }

    @Override
    public final void notifyCallBack(long timestamp, boolean isEnd) {
        int mode = WebpCropWebpActivity.DEFAULT_VALUE;
        WebpCropWebpActivity webpCropWebpActivity = (WebpCropWebpActivity) this.owner;
        Intrinsics.checkNotNullParameter(webpCropWebpActivity, "this$0");
        VideoEditRecorder controller = webpCropWebpActivity.getRecorder();
        ActivityCropWebpBinding activityCropWebpBinding = webpCropWebpActivity.binding;
        if (activityCropWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // Every frame reaches the recorder, including frames that later return early without
        // producing a thumbnail.
        controller.onDraw(timestamp, isEnd, activityCropWebpBinding.cropGlView.getFinalTextureId());
        PreviewState editor = webpCropWebpActivity.getPreviewState();
        ActivityCropWebpBinding activityCropWebpBinding2 = webpCropWebpActivity.binding;
        if (activityCropWebpBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        int finalTextureId = activityCropWebpBinding2.cropGlView.getFinalTextureId();
        ThumbnailCreatedHandler onThumbnailCreated = new ThumbnailCreatedHandler(webpCropWebpActivity);
        // Once the preview state is enabled (ShowNextCropAction sets it), thumbnails are no longer
        // captured.
        if (editor.enabled) {
            return;
        }
        float frameInterval = editor.scale;
        // scale serves as the time per frame, and startFrame and endFrame serve as the read-back
        // width and height; a zero in any of them skips capture.
        if (frameInterval == 0.0f || editor.startFrame == 0 || editor.endFrame == 0) {
            return;
        }
        float frameIndex = timestamp / frameInterval;
        if (Float.isNaN(frameIndex)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds half up: a timestamp of 1250 with a scale of 100 gives 12.5, hence
        // index 13.
        int index = Math.round(frameIndex);
        HashSet<Integer> savedIndices = editor.selectedFrames;
        // Each index is captured at most once while it stays in this set.
        if (savedIndices.contains(index)) {
            return;
        }
        LogUtils.logInfo("VideoEditRecorder",
                "onDrawFrame: imageIndex= " + index + "  timestamp = " + timestamp + "  mOneFrameTime = " + editor.scale);
        // Marked before the capture so the same index is not tried twice; it is removed again at
        // the end when no bitmap was produced, letting a later frame retry.
        savedIndices.add(index);
        int viewWidth = editor.startFrame;
        int viewHeight = editor.endFrame;
        Context context = editor.application;
        Bitmap bitmap = null;
        if (viewWidth > 0 && viewHeight > 0) {
            FrameSize mediaSize = editor.settings;
            if (mediaSize == null) {
                // settings must be set before any capture; a null value throws here.
                Intrinsics.throwUninitializedPropertyAccessException("mediaSize");
                throw null;
            }
            // Fits the media aspect into the view box: 1920x1080 media (aspect about 1.78) in a
            // 720x720 box gives 720x405, while portrait media keeps the full height and narrows
            // the width instead.
            float aspect = (float) mediaSize.width / mediaSize.height;
            Pair size;
            if (aspect > 1.0f) {
                size = new Pair<>(viewWidth, (int) (viewHeight / aspect));
            } else {
                size = new Pair<>((int) (viewWidth * aspect), viewHeight);
            }
            int width = ((Number) size.first).intValue();
            int height = ((Number) size.second).intValue();
            if (width > 0 && height > 0) {
                // read back the centered area that holds the media
                int x = (viewWidth - width) / 2;
                // With the 720x405 example, x is 0 and y is (720 - 405) / 2 = 157.
                int y = (viewHeight - height) / 2;
                // Four bytes per pixel, matching both the alpha test at offset + 3 and the
                // ARGB_8888 copy below.
                ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
                ((Buffer) buffer).position(0);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // Pixels are read from the framebuffer bound for the final texture, and the
                // binding is reset to 0 right after the read.
                GlUtils.bindFramebuffer(finalTextureId);
                GLES20.glReadPixels(x, y, width, height, 6408, 5121, buffer);
                GlUtils.bindFramebuffer(0);
                ((Buffer) buffer).rewind();
                // A frame counts as blank when byte 3 of every four-byte pixel is zero. The scan
                // stops at the first non-zero byte. A blank frame leaves bitmap null, so the index
                // is released for a retry.
                boolean fullyTransparent = true;
                int remaining = buffer.remaining();
                for (int offset = 0; offset < remaining; offset += 4) {
                    if ((buffer.get(offset + 3) & 0xff) != 0) {
                        fullyTransparent = false;
                        break;
                    }
                }
                if (fullyTransparent) {
                    LogUtils.logInfo("VideoEditRecorder", ":  isByteBufferFullyTransparent = true");
                } else {
                    Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(frame, "createBitmap(...)");
                    frame.copyPixelsFromBuffer(buffer);
                    ((Buffer) buffer).clear();
                    LogUtils.logInfo("SaveBitmapToFile\u65b0 : ",
                            "\u538b\u7f29\u524d = bitmap\u6570\u636e\uff01size = " + frame.getByteCount() / 1024);
                    // With texture id 0, the image is mirrored horizontally and then rotated 180
                    // degrees, which together flip it vertically; other ids keep the image as
                    // read.
                    boolean flip = finalTextureId == 0;
                    // 200 dp in pixels, truncated to an int; the longer side is scaled to this
                    // length, so at density 2 (400 px) a 720x405 frame becomes about 400x225.
                    float targetSize = (int) TypedValue.applyDimension(1, 200.0f,
                            context.getResources().getDisplayMetrics()) * 1.0f;
                    if (frame.getWidth() > 0 && frame.getHeight() > 0) {
                        float scale = targetSize / Math.max(width, height);
                        Matrix matrix = new Matrix();
                        matrix.postScale(scale, scale);
                        if (flip) {
                            matrix.postScale(-1.0f, 1.0f);
                            matrix.postRotate(180.0f);
                        }
                        bitmap = Bitmap.createBitmap(frame, 0, 0, width, height, matrix, true);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                    } else {
                        bitmap = null;
                    }
                    // The full-size frame is freed once the scaled copy exists.
                    frame.recycle();
                    if (bitmap != null) {
                        LogUtils.logInfo("SaveBitmapToFile\u65b0 : ",
                                "\u538b\u7f29\u540e = bitmap\u6570\u636e\uff01size = " + bitmap.getByteCount() / 1024);
                    }
                }
            }
        }
        // Checked again because the flag may have been set while the frame was being read; the
        // bitmap is then dropped and the index stays marked.
        if (editor.enabled) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        } else if (bitmap != null && !bitmap.isRecycled()) {
            // The file name is built from the preview state's key and the frame index.
            String path = ThumbnailPathHelper.buildThumbnailPath(context, editor.key, index);
            File file = new File(path);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            if (BitmapUtils.isEmpty(bitmap)) {
                Log.e("ImageUtils", "bitmap is empty.");
            } else if (bitmap.isRecycled()) {
                Log.e("ImageUtils", "bitmap is recycled.");
            } else {
                boolean created;
                // An existing file is deleted first, and a missing parent directory is created;
                // created ends true only when a new empty file could be made.
                if (!file.exists() || file.delete()) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null && (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
                        try {
                            created = file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            created = false;
                        }
                    } else {
                        created = false;
                    }
                } else {
                    created = false;
                }
                if (!created) {
                    Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
                } else {
                    OutputStream stream = null;
                    try {
                        stream = new BufferedOutputStream(new FileOutputStream(file));
                        // JPEG at quality 10 out of 100.
                        bitmap.compress(format, 10, stream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Reached whenever a bitmap exists, even if creating or writing the file failed.
            onThumbnailCreated.invoke(index);
        } else {
            // No bitmap was produced, so the index is released and a later frame with the same
            // index tries again.
            savedIndices.remove(index);
        }
    }

    /**
     * The cast throws for any type other than PlaybackListener, and getClass throws on null;
     * nothing else happens.
     */
    @Override
    public final void invoke(Object obj) {
        // the listener's callback has an empty body
        ((PlaybackListener) obj).getClass();
    }

    /**
     * Here the owner must be a StickerEditActivity; the call clears its CPU cool-down flag.
     */
    @Override
    public final void run() {
        StickerEditActivity stickerEditActivity = (StickerEditActivity) this.owner;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        stickerEditActivity.setCpuCoolDown(false);
    }
}

/*
 * Draws one sticker, which may have several frames, decoded away from the drawing code and
 * uploaded as textures during draws. On a size change it starts the ImageFrameLoader once for a
 * Uri or Bitmap source on the shared executor; the loader callbacks record the size, queue the
 * decoded bitmaps and mark completion. Each onDraw uploads at most one queued bitmap, then picks
 * the frame texture from the time elapsed since loading ended. Placement is kept as a normalized
 * imageRect plus angle, flip and accumulated scale and translation, all pushed as uniforms once
 * loading is done. A saved StickerRenderBean can stand in for decoding through loadStickerBean.
 */
package sticker.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;

import app.render.GlUtils;
import app.render.ImageFrameLoader;
import app.render.LogUtils;
import app.render.ThreadPools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import renderer.GlFilter;
import sticker.model.BitmapStickerSource;
import sticker.model.FilterParams;
import sticker.model.StickerParam;
import sticker.model.StickerRenderBean;
import sticker.model.UriStickerSource;
import widget.StickerViewHolder;
import app.collection.ListUtils;
public final class StickerRenderer extends GlFilter {
    /**
     * Sticker size in pixels, -1 until the loader's onStart or a saved bean sets it; volatile
     * because the loader writes it from the executor.
     */
    public volatile int stickerWidth;
    public int angleLocation;
    public volatile int stickerHeight;
    public OnLoadBitmapListener listener;

    /**
     * Sticker rectangle in fractions of the surface size, empty until onSizeChanged first lays it
     * out.
     */
    public final RectF imageRect;
    public float angle;
    public int flippedLocation;
    public boolean flipped;
    /**
     * scaleX and scaleY multiply across scale calls; translateX and translateY add up across
     * translate calls, in fractions of the surface size.
     */
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public int glImageRectLoc;
    public int glCenterLoc;
    public int matrixLocation;
    public StickerRenderBean stickerBean;

    /**
     * Set when the loader completes or a saved bean is taken over; frame selection and the sticker
     * uniforms wait for it.
     */
    public volatile boolean bitmapLoaded;
    public volatile int gifDuration;

    /**
     * MVP matrix, built once when both the sticker size and the surface size are known.
     */
    public float[] matrix;
    public int frameSize;
    /**
     * GL texture ids of the uploaded frames in upload order, so a list index is a frame number.
     */
    public final ArrayList imageTextureIds;

    /**
     * Hands decoded bitmaps from the loader to onDraw, which creates the textures.
     */
    public final ConcurrentLinkedQueue<Bitmap> bitmapQueue;
    public final ImageFrameLoader stickerLoader;
    public int imageTextureId;

    /**
     * Animation clock origin, reset when loading completes so playback starts at frame 0.
     */
    public volatile long startTime;


    public interface OnLoadBitmapListener {
    }

    public StickerRenderer(Context context) {
        super(context,"render/base/simple/vertex.frag","render/base/simple/frag.frag");
        this.stickerLoader = new ImageFrameLoader(context);
        this.bitmapQueue = new ConcurrentLinkedQueue<Bitmap>();
        this.drawEnabled = (true);
        this.stickerLoader.listener = new ImageFrameLoader.FrameListener() {
            @Override
            public void onStart(int frameCount, int width, int height) {
                StickerRenderer.this.stickerWidth = (width);
                StickerRenderer.this.stickerHeight = (height);
            }

            @Override
            public void onFrame(Bitmap bitmap, int index) {
                // Bitmaps are only queued here; onDraw uploads them, one per draw.
                bitmapQueue.add(bitmap);
            }

            @Override
            public void onComplete(int frameCount, long totalDuration) {
                LogUtils.logInfo("Sticker", "onStickerLoadEnd:贴纸加载完成 ");
                StickerRenderer.this.frameSize = (frameCount);
                StickerRenderer.this.gifDuration = (int) totalDuration;
                StickerRenderer.this.bitmapLoaded = true;
                StickerRenderer.this.startTime = System.currentTimeMillis();
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logInfo("Sticker", "onStickerLoadError:贴纸加载失败 " + e);
            }

            @Override
            public void onPrepare() {
                LogUtils.logInfo("Sticker", "onStickerLoadEnd:贴纸加载开始 ");
            }
        };
        this.imageTextureIds = new ArrayList();
        // -1 marks duration, current texture and frame count as not yet known.
        this.gifDuration = (-1);
        this.imageTextureId = (-1);
        this.frameSize = (-1);
        this.imageRect = new RectF();
        this.startTime = System.currentTimeMillis();
        this.matrixLocation = (-1);
        this.angleLocation = (-1);
        this.flippedLocation = (-1);
        this.stickerWidth = (-1);
        this.stickerHeight = (-1);
        this.glImageRectLoc = (-1);
        this.glCenterLoc = (-1);
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        StickerParam mParam = (params);
        if (mParam instanceof FilterParams) {
            if (mParam instanceof UriStickerSource) {
                Uri uri2 = ((UriStickerSource) mParam).uri;
                if (uri2 != null) {
                    ImageFrameLoader imageFrameLoader = this.stickerLoader;
                    // The started flag keeps later resizes from launching the loader a second
                    // time.
                    if (!imageFrameLoader.started) {
                        imageFrameLoader.started = (true);
                        imageFrameLoader.imageUri = (uri2);

                        ThreadPools.executor.execute(imageFrameLoader);
                    }
                } else if (this.stickerBean == null) {
                    throw new RuntimeException("Sticker filePath and bitmap is null");
                }
            } else if (mParam instanceof BitmapStickerSource) {
                Bitmap bitmap = ((BitmapStickerSource) mParam).bitmap;
                if (bitmap != null) {
                    ImageFrameLoader imageFrameLoader2 = this.stickerLoader;
                    if (!imageFrameLoader2.started) {
                        imageFrameLoader2.started = (true);
                        imageFrameLoader2.bitmap = (bitmap);
                        ThreadPools.executor.execute(imageFrameLoader2);
                    }
                } else if (this.stickerBean == null) {
                    throw new RuntimeException("Sticker filePath and bitmap is null");
                }
            }
        }
        // Runs once the sticker size is known and only while the rectangle is still empty, so
        // layout happens once.
        if (this.stickerWidth > -1 && this.imageRect.isEmpty()) {
            float halfWidth = (width / 2);
            float halfHeight = (height / 2);
            float stickerW = this.stickerWidth;
            float stickerH = this.stickerHeight;

            // Sticker rectangle centered on the surface, in normalized coordinates.
            RectF rectF = this.imageRect;
            // E.g. a 200x100 sticker on a 1000x500 surface: left = (500 - 100) / 1000 = 0.4, right
            // = 0.6, top = (250 - 50) / 500 = 0.4, bottom = 0.6.
            rectF.left = (float) ((halfWidth - (stickerW / 2.0f)) * 1.0d / (this.width * 1.0d));
            rectF.right = (float) (stickerW / (this.width * 1.0d) + rectF.left);
            rectF.top = (float) ((halfHeight - (stickerH / 2.0f)) * 1.0d / (this.height * 1.0d));
            rectF.bottom = (float) (stickerH / (this.height * 1.0d) + rectF.top);

            StickerRenderBean stickerRenderBean = this.stickerBean;
            if (stickerRenderBean != null) {
                // The saved transform is replayed as scale, rotate, then translate; translation is
                // turned back into pixels because translate divides by the size again.
                scale(stickerRenderBean.scaleX, stickerRenderBean.scaleY);
                rotate(stickerRenderBean.angle);
                translate(stickerRenderBean.translateX * this.width, stickerRenderBean.translateY * this.height);
                boolean beanFlipped = stickerRenderBean.flipped;
                // The flipped state is restored with the rest of the saved transform.
                this.flipped = (beanFlipped);
            }
        }
        // Built only once; the -1 checks wait until both the loader and the surface have reported
        // a size.
        if (this.matrix == null && this.stickerWidth != -1 && this.stickerHeight != -1 && this.width != -1 && this.height != -1) {
            this.matrix = (GlUtils.computeMvpMatrix(this.width, this.height, this.stickerWidth, this.stickerHeight));
            float computeScale = computeScale();
            scale(computeScale, computeScale);
        }
    }

    @Override
    public final void loadStickerBean() {
        // Runs only while no size is known, so a size already reported by the loader is not
        // overwritten.
        if (this.stickerWidth == -1 && this.stickerHeight == -1) {
            StickerParam stickerParam = this.params;
            if (stickerParam instanceof BitmapStickerSource) {
                BitmapStickerSource bitmapStickerSource = (BitmapStickerSource) stickerParam;
                StickerRenderBean tempParam = bitmapStickerSource.stickerBean;
                this.stickerBean = tempParam;

                // The bean replaces decoding only when the source has no bitmap; its texture ids
                // are reused as they are, so they must still belong to the current GL context.
                if (!(tempParam == null || bitmapStickerSource.bitmap != null)) {
                    this.stickerWidth = (tempParam.stickerWidth);
                    this.stickerHeight = (tempParam.stickerHeight);
                    this.frameSize = (tempParam.frameSize);
                    this.gifDuration = (tempParam.gifDuration);

                    this.bitmapLoaded = true;
                    this.startTime = System.currentTimeMillis();
                    this.imageTextureIds.addAll(tempParam.imageTextureIds);
                }
            }
        }
    }


    @Override
    public final void onDraw(int inputTexture) {
        if (this.bitmapLoaded) {
            long elapsed = System.currentTimeMillis() - this.startTime;
            // One queued bitmap per draw is uploaded, so the textures of a multi-frame sticker
            // fill in over successive draws.
            Bitmap bitmap = this.bitmapQueue.poll();
            if (bitmap != null) {
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                int textureId = textures[0];
                if (textureId == 0) {
                    textureId = 0;
                }
                GlUtils.loadTexture(bitmap, textureId);
                this.imageTextureIds.add(textureId);
            }
            OnLoadBitmapListener onLoadBitmapListener = this.listener;
            if (onLoadBitmapListener != null) {
                // Redraw the waiting view once, then forget it.
                ((StickerViewHolder) onLoadBitmapListener).view.postInvalidate();
                this.listener = null;
            }
            int duration = this.gifDuration;
            if (duration != -1) {
                // A duration of 0 means a still image, so the first texture is drawn.
                if (duration != 0) {
                    // Frame for the elapsed time within one loop of the animation.
                    Integer frameTexture = (Integer) ListUtils.getOrNull((int) (((float) (elapsed % this.gifDuration)) / this.gifDuration * this.frameSize), imageTextureIds);
                    // E.g. gifDuration 1000 ms, frameSize 10, elapsed 2350 ms: 2350 % 1000 = 350,
                    // 350 / 1000 * 10 = 3.5, truncated to frame 3; a null result, as when that
                    // frame is not uploaded yet, keeps the previous texture.
                    if (frameTexture != null) {
                        imageTextureId = frameTexture.intValue();
                    }
                } else {
                    Integer firstTexture = (Integer) ListUtils.firstOrNull(this.imageTextureIds);
                    imageTextureId = firstTexture != null ? firstTexture.intValue() : -1;
                }
            }
        }
        // Before anything is loaded imageTextureId is still -1 and is passed on as it is.
        super.onDraw(imageTextureId);
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Locations are looked up at init, whether or not the sticker has finished loading.
        this.matrixLocation = (GLES20.glGetUniformLocation(this.program, "uStickerMatrix"));
        this.glImageRectLoc = (GLES20.glGetUniformLocation(this.program, "imageRect"));
        this.angleLocation = (GLES20.glGetUniformLocation(this.program, "inAngle"));
        this.flippedLocation = (GLES20.glGetUniformLocation(this.program, "isFlipped"));
        this.glCenterLoc = (GLES20.glGetUniformLocation(this.program, "center"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing both listeners means the loader no longer holds callbacks into this renderer
        // and the view holder is released.
        this.stickerLoader.listener = (null);
        this.listener = (null);
    }

    @Override
    public final void onDrawUniforms()
    {
        super.onDrawUniforms();
        // Until loading completes, only the parent's uniforms are set.
        if (this.bitmapLoaded) {
            GLES20.glUniform1f(this.angleLocation, this.angle);
            GLES20.glUniform1f(this.flippedLocation, this.flipped ? 1.0f : 0.0f);
            float[] mvp = this.matrix;
            if (mvp != null) {
                GLES20.glUniformMatrix4fv(this.matrixLocation, 1, false, mvp, 0);
            }
            // imageRect goes as (left, top, right, bottom) and its center separately, all in
            // fractions of the surface size.
            GLES20.glUniform4f(this.glImageRectLoc, this.imageRect.left, this.imageRect.top, this.imageRect.right, this.imageRect.bottom);
            GLES20.glUniform2f(this.glCenterLoc, this.imageRect.centerX(), this.imageRect.centerY());
        }
    }

    public final float computeScale() {
        Float widthValue = (float) this.stickerWidth;
        Float heightValue = (float) this.stickerHeight;

        float floatValue = widthValue.floatValue();
        float floatValue2 = heightValue.floatValue();
        return floatValue > floatValue2 ? this.stickerWidth / floatValue : this.stickerHeight / floatValue2;
    }

    public final void rotate(float degrees) {
        // The % keeps the angle inside (-360, 360) with the sign of the sum: 300 + 90 = 390 gives
        // 30, while -300 - 90 gives -30.
        this.angle = ((this.angle + degrees) % 360.0f);
        LogUtils.logInfo("Sticker", "doRoate: 旋转角度变化了" + this.angle);
    }

    public final void scale(float sx, float sy) {
        this.scaleX *= sx;
        this.scaleY *= sy;
        Matrix matrix = new Matrix();
        // Scales the rectangle about its own center so the sticker grows in place: a rectangle
        // from 0.4 to 0.6 scaled by 2 becomes 0.3 to 0.7.
        matrix.postScale(sx, sy, this.imageRect.centerX(), this.imageRect.centerY());
        matrix.mapRect(this.imageRect);
    }

    public final void translate(float dx, float dy) {
        // dx and dy are in pixels and are converted to surface fractions: 100 px on a 1000-wide
        // surface moves the rectangle by 0.1.
        float normalizedDx = dx / this.width;
        float normalizedDy = dy / this.height;
        this.translateX += normalizedDx;
        this.translateY += normalizedDy;

        this.imageRect.left += normalizedDx;
        this.imageRect.right += (normalizedDx);

        this.imageRect.top += normalizedDy;
        this.imageRect.bottom += (normalizedDy);
    }

    @Override
    public final String toString() {
        int stickerW = this.stickerWidth;
        int stickerH = this.stickerHeight;
        RectF rectF = this.imageRect;
        boolean isFlipped = this.flipped;
        float currentAngle = this.angle;
        float[] mvp = this.matrix;
        String arrays = mvp != null ? Arrays.toString(mvp) : null;
        int textureId = this.imageTextureId;
        ArrayList arrayList = this.imageTextureIds;
        long start = this.startTime;
        int duration = this.gifDuration;
        int frames = this.frameSize;
        boolean loaded = this.bitmapLoaded;
        int matrixLoc = this.matrixLocation;
        int rectLoc = this.glImageRectLoc;
        int angleLoc = this.angleLocation;
        int flippedLoc = this.flippedLocation;
        int centerLoc = this.glCenterLoc;
        ImageFrameLoader imageFrameLoader = this.stickerLoader;
        OnLoadBitmapListener onLoadBitmapListener = this.listener;
        ConcurrentLinkedQueue<Bitmap> concurrentLinkedQueue = this.bitmapQueue;
        StringBuilder sb = new StringBuilder("StickerRenderBean(stickerWidth=");
        sb.append(stickerW);
        sb.append(", stickerHeight=");
        sb.append(stickerH);
        sb.append(", imageRectF=");
        sb.append(rectF);
        sb.append(", mIsFlipped=");
        sb.append(isFlipped);
        sb.append(", currentAngle=");
        sb.append(currentAngle);
        sb.append(", mMatrix=");
        sb.append(arrays);
        sb.append(", imageTextureId=");
        sb.append(textureId);
        sb.append(", imageTextureIds=");
        sb.append(arrayList);
        sb.append(", startTime=");
        sb.append(start);
        sb.append(", gifDuration=");
        sb.append(duration);
        sb.append(", mFrameSize=");
        sb.append(frames);
        sb.append(", loadBitmapSuccess=");
        sb.append(loaded);
        sb.append(", uStickerMatrixLocation=");
        sb.append(matrixLoc);
        sb.append(", glImageRectLoc=");
        sb.append(rectLoc);
        sb.append(", angleLocation=");
        sb.append(angleLoc);
        sb.append(", flippedLocation=");
        sb.append(flippedLoc);
        sb.append(", glCenterLoc=");
        sb.append(centerLoc);
        sb.append(", stickerLoader=");
        sb.append(imageFrameLoader);
        sb.append(", mOnLoadBitmapListener=");
        sb.append(onLoadBitmapListener);
        sb.append(", bitmapQueue=");
        sb.append(concurrentLinkedQueue);
        sb.append(")");
        return sb.toString();
    }
}

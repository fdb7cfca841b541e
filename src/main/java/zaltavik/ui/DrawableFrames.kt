/*
 * Turns a drawable into a list of bitmaps. For Glide GIF and WebP drawables it reads the decoder
 * out of the drawable's constant state by reflection and walks it frame by frame. It keeps about
 * 100 evenly spaced frames at most, each scaled so its longest side is 512, then stops and
 * recycles the drawable. Any other drawable gives one bitmap. Every failure, including unsupported
 * animated types, ends in an empty list.
 */
package zaltavik.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.load.resource.gif.GifDrawable
import androidx.core.graphics.drawable.toBitmap
import app.image.ImageUtils
import java.lang.reflect.Field
import kotlin.math.max

/**
 * 从Drawable中提取帧图片
 */
object DrawableFrames {
    var logPrefix = ""
    @JvmField
    var lastBitmap: Bitmap? = null

    /**
     * 从Drawable中提取帧图片
     * @param drawable 图片资源,这里一般指gif或者webp，你可以直接从ImageView中拿到drawable传参进来
     */
    fun extractFrames(drawable: Drawable?): ArrayList<Bitmap?> {
        try {
            var frames = ArrayList<Bitmap?>() // 存储帧图片的list
            if (drawable is Animatable) {
                val gifDecoder: GifDecoder
                if (drawable is GifDrawable) { // 为gif的情况
                    // 获取Drawable中的gifDecoder对象
                    val gifState: Drawable.ConstantState = drawable.constantState as Drawable.ConstantState
                    // Reflection depends on the private field names frameLoader and gifDecoder; if
                    // they are missing, the exception reaches the catch below and the result is
                    // empty.
                    var field: Field = gifState.javaClass.getDeclaredField("frameLoader")
                    field.isAccessible = true
                    val gifFrameLoader: Any = field.get(gifState)
                    field = gifFrameLoader.javaClass.getDeclaredField("gifDecoder")
                    field.isAccessible = true
                    gifDecoder = field.get(gifFrameLoader) as StandardGifDecoder
                } else if (drawable is WebpDrawable) { // 为webp的情况
                    // 获取Drawable中的gifDecoder对象
                    val gifState: Drawable.ConstantState = drawable.constantState as Drawable.ConstantState
                    var field: Field = gifState.javaClass.getDeclaredField("frameLoader")
                    field.isAccessible = true
                    val webpFrameLoader: WebpFrameLoader = field.get(gifState) as WebpFrameLoader
                    field = webpFrameLoader.javaClass.getDeclaredField("webpDecoder")
                    field.isAccessible = true
                    gifDecoder = field.get(webpFrameLoader) as GifDecoder
                } else {
                    // Thrown for Animatable drawables of other types and caught at the end of the
                    // method, so the caller gets an empty list.
                    throw java.lang.IllegalArgumentException(
                        "不支持的图片类型，只能是webp,gif，drawable = " + drawable + " ,drawable must be Animatable"
                    )
                }

                val frameCount = gifDecoder.getFrameCount()
                Log.d("AppLog", "got $frameCount frames:")

                // Step between kept frames. Example: 250 frames give 250 / 100 + 1 = 3, keeping
                // indices 0, 3, ..., 249, which is 84 frames. 101 frames give a step of 2 and 51
                // kept frames, and 100 or fewer keep all.
                var limiter = 1;
                if (frameCount > 100) {
                    // 最多导出 100 帧
                    limiter = frameCount / 100 + 1
                }

                for (index in 0..<frameCount) { // 遍历gifDecoder，获取每一帧的图片
                    val delay = gifDecoder.getNextDelay() // 下一帧的延迟时间
                    // The frame is decoded before the skip test, so skipped frames are decoded
                    // too.
                    val output = gifDecoder.getNextFrame() // 解码成图片
                    if (limiter > 1 && index % limiter != 0) {
                        gifDecoder.advance() // 每一帧都会修改gifDecoder内的 frame_index，必须调用
                        continue;
                    }
                    // 将帧缩放到最长边 512 后加入列表
                    if (output != null) {
                        val maxSize = 512f;
                        // Maps the longer side to 512 and enlarges small frames: 1024x768 becomes
                        // 512x384, and 256x128 becomes 512x256.
                        val scale = maxSize / max(output.width, output.height)
                        val newBitmap: Bitmap?
                        if (!ImageUtils.isValidBitmap(output)) {
                            // An invalid frame still takes a slot in the list, as null.
                            newBitmap = null
                        } else {
                            val matrix = Matrix()
                            matrix.setScale(scale, scale)
                            newBitmap = Bitmap.createBitmap(output, 0, 0, output.width, output.height, matrix, true)
                            // The source is recycled only when createBitmap returned a new bitmap,
                            // so the stored frame is not the recycled one.
                            if (!output.isRecycled && newBitmap != output) {
                                output.recycle()
                            }
                        }
                        frames.add(newBitmap)
                        Log.d(
                            "AppLog", gifDecoder.getCurrentFrameIndex().toString() + " - " + delay + " " + newBitmap?.width + "x" + newBitmap?.height
                        )
                    }

                    gifDecoder.advance() // 每一帧都会修改gifDecoder内的 frame_index，必须调用
                }

                // stop play gif
                if (drawable is GifDrawable) { // 为gif的情况
                    drawable.stop()
                    drawable.recycle()
                } else if (drawable is WebpDrawable) { // 为webp的情况
                    drawable.stop()
                    drawable.recycle()
                }
            } else {
                frames = ArrayList();
                // A null drawable yields an empty list; a non-Animatable one yields a single
                // unscaled bitmap.
                val image: Bitmap? = drawable?.toBitmap()
                if (image != null) {
                    frames.add(image)
                }
            }

            return frames
        } catch (e: Throwable) {
            // Catching Throwable also covers reflection and cast failures and out-of-memory errors
            // while scaling.
            return ArrayList<Bitmap?>()
        }
    }


}

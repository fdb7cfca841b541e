/*
 * Loads one image and hands it frame by frame to a FrameListener, scaled so that no frame is wider
 * than the screen. run either uses the preset bitmap or fetches imageUri through Glide with both
 * caches bypassed, then passes the drawable to decodeDrawable. Animated GIF and WebP drawables are
 * stepped through their own frame decoder, and any other drawable becomes a single bitmap. The
 * listener gets onPrepare, then onStart with the frame count and size, onFrame for each decoded
 * frame, onError on failure, and finally onComplete with the count and the summed delays.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.signature.ObjectKey

/**
 * 功能:加载图片为bitmap
 */
class ImageFrameLoader(context: Context) : Runnable {

    companion object {

        /**
         * Returns a filtered copy of the bitmap at the given size and recycles the input whenever
         * a new instance was made. createScaledBitmap can return the same object when the size
         * already matches, and that object is not recycled. Either way, callers must stop using
         * their reference to the input.
         */
        @JvmStatic
        fun scaleBitmap(width: Int, height: Int, bitmap: Bitmap): Bitmap {
            return if (BitmapUtils.isEmpty(bitmap)) {
                null
            } else {
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
                if (!bitmap.isRecycled && scaledBitmap != bitmap) {
                    bitmap.recycle()
                }
                scaledBitmap
            }!!
        }
    }

    @JvmField
    val appContext: Context = context

    /**
     * Source that run loads when bitmap is null.
     */
    @JvmField
    var imageUri: Uri? = null

    /**
     * When set, run scales and emits this single bitmap instead of loading imageUri, and
     * scaleBitmap may recycle it in the process.
     */
    @JvmField
    var bitmap: Bitmap? = null

    /**
     * Fraction of the screen width a frame may take; 1 means the full width.
     */
    @JvmField
    val maxWidthRatio = 1F

    /**
     * Sum of frame delays in milliseconds, added to for every frame, including frames whose bitmap
     * is null. Nothing here resets it, so it keeps growing across repeated decodes on one
     * instance.
     */
    @JvmField
    var gifDuration: Long = 0

    @JvmField
    var started = false

    @JvmField
    var listener: FrameListener? = null

    /**
     * Emits the drawable's frames to the listener and returns how many the decoder reported, or 1
     * for a still drawable. Any exception, such as a missing private field, goes to onError and
     * yields 0.
     */
    fun decodeDrawable(drawable: Drawable): Int {
        return runCatching {
            var frameCount: Int = 1
            if (drawable is Animatable) {
                // Glide keeps the frame decoder private, so it is read via reflection
                val frameDecoder: GifDecoder =
                    when (drawable) {
                        is GifDrawable -> {
                            val drawableConstantState =
                                drawable.constantState!!
                            val frameLoaderField =
                                drawableConstantState.javaClass.getDeclaredField("frameLoader")
                            frameLoaderField.isAccessible = true
                            val frameLoaderObj = frameLoaderField[drawableConstantState]
                            val gifDecoderField =
                                frameLoaderObj.javaClass.getDeclaredField("gifDecoder")
                            gifDecoderField.isAccessible = true
                            gifDecoderField[frameLoaderObj] as StandardGifDecoder
                        }
                        is WebpDrawable -> {
                            val drawableConstantState =
                                drawable.constantState!!
                            val frameLoaderField =
                                drawableConstantState.javaClass.getDeclaredField("frameLoader")
                            frameLoaderField.isAccessible = true
                            val frameLoaderObj =
                                frameLoaderField[drawableConstantState] as WebpFrameLoader
                            val webpDecoderField =
                                frameLoaderObj.javaClass.getDeclaredField("webpDecoder")
                            webpDecoderField.isAccessible = true
                            webpDecoderField[frameLoaderObj] as GifDecoder
                        }
                        else -> {
                            throw IllegalArgumentException(
                                "不支持的图片类型，只能是webp,gif，" +
                                        "drawable = $drawable ,drawable must be Animatable"
                            )
                        }
                    }
                // The target size comes from the drawable's intrinsic dimensions, so every frame
                // is scaled to the same size.
                val (targetWidth, targetHeight) = calcTargetSize(
                    width = drawable.intrinsicWidth,
                    height = drawable.intrinsicHeight,
                )
                frameCount = frameDecoder.frameCount
                listener?.onStart(
                    size = frameDecoder.frameCount,
                    width = targetWidth,
                    height = targetHeight
                )
                Log.d("AppLog", "got ${frameDecoder.frameCount} frames:")
                // advance runs after each read even when the frame is null, so the loop moves
                // through exactly frameCount decoder positions.
                repeat(frameCount) {
                    val delay = frameDecoder.nextDelay
                    val originBitmap = frameDecoder.nextFrame
                    gifDuration += delay
                    if (originBitmap != null) {
                        val newBitmap = scaleBitmap(
                            width = targetWidth,
                            height = targetHeight,
                            bitmap = originBitmap
                        )
                        val currentFrameIndex = frameDecoder.currentFrameIndex
                        Log.d(
                            "AppLog",
                            "${currentFrameIndex} - ${delay} ${newBitmap.width}x${newBitmap.height}"
                        )
                        listener?.onFrame(bitmap = newBitmap, delayMs = delay)
                    } else {
                        Log.w("StickerHelper", "loadImageBitmap: 加载的bitmap存在null ,当前时间 gifDuration =$gifDuration")
                    }
                    frameDecoder.advance()
                }
                // Stops the animation and releases the drawable's frame resources once every frame
                // has been handed out.
                when (drawable) {
                    is GifDrawable -> {
                        drawable.stop()
                        drawable.recycle()
                    }
                    is WebpDrawable -> {
                        drawable.stop()
                        drawable.recycle()
                    }
                }
            } else {
                // A non-animated drawable is emitted once at its own bitmap size without
                // calcTargetSize scaling, and frameCount stays 1.
                val bitmap: Bitmap? = drawable.toBitmap()
                if (bitmap != null) {
                    listener?.onStart(size = 1, width = bitmap.width, height = bitmap.height)
                    listener?.onFrame(bitmap, 0)
                }
            }
            frameCount
        }.onFailure {
            listener?.onError(Exception(it))
        }.getOrDefault(0)
    }

    /**
     * Clamps the width to the screen width times maxWidthRatio and derives the height from the
     * aspect ratio. On a 1080-pixel screen, a 2160x1440 image gives 1080 by 1080*1440/2160 = 720,
     * while an 800x600 image stays 800x600. A zero width gives a NaN height, which toInt turns
     * into 0.
     */
    fun calcTargetSize(width: Int, height: Int): Pair<Int, Int> {
        val appScreenWidth = appContext.resources.displayMetrics.widthPixels
        val maxWidth = appScreenWidth * maxWidthRatio
        val targetWidth = if (width > maxWidth) {
            maxWidth.toInt()
        } else {
            width
        }
        val scaledHeight = (targetWidth * height.toFloat() / width).toInt()
        val targetHeight = scaledHeight
        return Pair(targetWidth, targetHeight)
    }

    /**
     * Must run off the main thread, because Glide's submit().get() blocks until the load finishes.
     * onComplete is sent after either outcome, with count 0 on failure.
     */
    override fun run() {
        listener?.onPrepare()
        val count = runCatching {
            if (bitmap == null) {
                // The signature mixes the URI hash with this loader's identity hash; with the
                // memory cache skipped and disk caching off, every run decodes the source afresh.
                val glideUrlKey = imageUri.hashCode() + hashCode()
                val drawable = Glide.with(appContext)
                    .load(imageUri)
                    .skipMemoryCache(true)
                    .signature(ObjectKey(glideUrlKey))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit().get()

                // decodeDrawable reports its own errors and returns 0 for them, so onError is not
                // sent twice for the same failure.
                decodeDrawable(drawable!!)
            } else {
                val (targetWidth, targetHeight) = calcTargetSize(
                    width = bitmap!!.width,
                    height = bitmap!!.height,
                )
                // Scales the preset bitmap to the screen width; if a new bitmap is created,
                // scaleBitmap recycles the preset one.
                val newBitmap = scaleBitmap(
                    width = targetWidth,
                    height = targetHeight,
                    bitmap = bitmap!!
                )
                listener?.onStart(size = 1, width = targetWidth, height = targetHeight)
                listener?.onFrame(bitmap = newBitmap, delayMs = 0)
                1
            }
        }.onFailure {
            listener?.onError(Exception(it))
        }.getOrDefault(0)
        listener?.onComplete(count = count, duration = gifDuration)
    }

    /**
     * Callbacks arrive on the thread that calls run. The size in onStart is the decoder's frame
     * count, so onFrame can be called fewer times when a frame decodes to null.
     */
    interface FrameListener {
        fun onStart(size: Int, width: Int, height: Int)
        fun onFrame(bitmap: Bitmap, delayMs: Int)
        fun onError(e: Exception)
        fun onComplete(count: Int, duration: Long)
        fun onPrepare()
    }
}

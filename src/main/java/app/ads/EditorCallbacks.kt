/*
 * Prepares the cutout fragment's editor view, fills it with a bitmap, and reports through the Rx
 * emitter whether the editor initialised. The view is sized first, to the screen width and the
 * fragment's cutout height, because the decodes below size against viewWidth and viewHeight. The
 * bitmap comes either from the fragment's sample asset or from the first image item's original
 * URI. It is cropped when the crop filter says so, and that same filter is handed to the view
 * before initEditor runs. One value is emitted and then completion, unless an exception other than
 * OutOfMemoryError escapes.
 */
package app.ads

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import zaltavik.ui.FileUtils
import app.imageedit.crop.CropFilter
import app.cutout.CutoutFragment
import app.image.DisplayUtils
import app.image.ImageUtils
import app.imageedit.item.ItemHolder
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity
import kotlin.math.max
import kotlin.math.round
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Loads the photo being cut out into the fragment's editor view, off the main thread, and emits
 * whether the editor accepted it.
 */
class EditorCallbacks(val target: Any) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // For any other target this cast throws ClassCastException. Because it is thrown inside
        // subscribe, Observable.create routes it to onError instead of onNext.
        val fragment = target as CutoutFragment

        fragment.cutoutEditorView?.setIsFreeStyleModel(true)
        fragment.cutoutEditorView?.setViewWidth(DisplayUtils.getScreenWidth(fragment.requireContext()))
        fragment.cutoutEditorView?.setViewHeight(fragment.cutoutHeight)
        fragment.cutoutEditorView?.setEraserMode(false)

        // When the host is a StickerEditActivity with a crop filter, that filter wins over the
        // first image item's. Both may be absent, which leaves this null and skips cropping.
        var cropFilter: CropFilter? = ItemHolder.getInstance().getFirstImageItem()?.cropFilter
        if (fragment.activity is StickerEditActivity && (fragment.activity as StickerEditActivity).cropFilter != null) {
            cropFilter = (fragment.activity as StickerEditActivity).cropFilter
        }

        // Becomes true only when the editor view accepted the new bitmap
        var loaded = false
        // Sample photos are decoded from the asset path held in source. A missing view or an empty
        // path leaves loaded false.
        if (fragment.photoModel != null && fragment.photoModel!!.isSample) {
            val view = fragment.cutoutEditorView
            if (view != null) {
                val assetPath = fragment.photoModel?.source
                if (!TextUtils.isEmpty(assetPath)) {
                    view.bitmap = ImageUtils.decodeAssetScaled(view.viewWidth, view.viewHeight, assetPath)
                    if (cropFilter != null && cropFilter.isCropped() && ImageUtils.isValidBitmap(view.bitmap)) {
                        view.bitmap = cropFilter.apply(view.bitmap)
                    }
                    view.cropFilter = cropFilter
                    loaded = view.initEditor()
                }
            }
        } else {
            val view = fragment.cutoutEditorView
            if (view != null) {
                val originalUri = ItemHolder.getInstance().getFirstImageItem()?.originalUri
                if (originalUri != null) {
                    // With no crop filter, the URI is decoded straight to the view size with both
                    // flags set.
                    if (cropFilter == null) {
                        view.bitmap = ImageUtils.decodeScaledUri(view.viewContext, view.viewWidth, view.viewHeight, originalUri, true, true)
                    } else {
                        val path = FileUtils.uriToPath(originalUri)
                        // Files with a nonzero EXIF rotation take the same decodeScaledUri call,
                        // with negative sizes clamped to 0. Only unrotated files use the manual
                        // two-pass decode below.
                        if (ImageUtils.getExifRotation(path) != 0) {
                            view.bitmap = ImageUtils.decodeScaledUri(view.viewContext, max(view.viewWidth, 0), max(view.viewHeight, 0), originalUri, true, true)
                        } else {
                            val ctx = view.viewContext
                            val w = max(view.viewWidth, 0)
                            val h = max(view.viewHeight, 0)
                            var decoded: Bitmap? = null
                            try {
                                // The first pass reads only the bounds, so the sample size is
                                // chosen before any pixels are allocated.
                                val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                                ImageUtils.decodeUriSafe(ctx, originalUri, opts)
                                val srcH = opts.outHeight
                                val srcW = opts.outWidth
                                if (srcW >= 0 && srcH >= 0) {
                                    // The longer view side is requested for both dimensions. For
                                    // example, a 1080×1600 view asks for 1600×1600 when
                                    // inSampleSize is computed.
                                    val reqSize = round(max(w, h).toFloat()).toInt()
                                    opts.inSampleSize = ImageUtils.calcInSampleSizeStrict(reqSize, reqSize, srcW, srcH)
                                    opts.inJustDecodeBounds = false
                                    // The second pass decodes with the computed sample size and
                                    // passes 2 as the retry argument.
                                    decoded = ImageUtils.decodeUriWithRetry(ctx, originalUri, opts, 2)
                                }
                            } catch (e: OutOfMemoryError) {
                                // An out-of-memory error leaves decoded null. The view then gets a
                                // null bitmap, and the validity check below skips cropping.
                                e.printStackTrace()
                            }
                            view.bitmap = decoded
                        }
                        // Cropping applies to the result of either decode branch, and only when
                        // that bitmap is valid.
                        if (cropFilter.isCropped() && ImageUtils.isValidBitmap(view.bitmap)) {
                            view.bitmap = cropFilter.apply(view.bitmap)
                        }
                    }
                    view.cropFilter = cropFilter
                    loaded = view.initEditor()
                }
            }
        }

        // loaded stays false when the view is null, the asset path is empty, or there is no
        // original URI.
        emitter.onNext(loaded)
        emitter.onComplete()
    }
}

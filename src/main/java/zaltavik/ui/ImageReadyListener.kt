/*
 * Glide request listener that reports the load outcome to onResult on the main thread. It returns
 * false, so Glide still applies the result or the error to the target itself.
 */
package zaltavik.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageReadyListener(private val onResult: (Boolean) -> Unit, imageView: ImageFilterView) :
    RequestListener<Drawable> {
    private val imageView = imageView

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The flag passed to onResult means "loaded": false here, true on success.
        AppUtils.runOnMainThread {
            onResult(false)
        }

        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // When the view's Activity is finishing or destroyed, returning true marks the event
        // handled, so Glide does not set the resource and onResult is not called. A context that
        // is not an Activity skips this check.
        if ((imageView.context as? Activity)?.isFinishing == true ||
            (imageView.context as? Activity)?.isDestroyed == true
        ) return true

        AppUtils.runOnMainThread {
            onResult(true)
        }

        return false
    }

}

/*
 * Same flow as ImageReadyListener but with the flag inverted: canVisible receives true when the
 * load fails and false when it succeeds, posted to the main thread.
 */
package zaltavik.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageReadyListenerAlt(private val canVisible: (Boolean) -> Unit, private val imageView: ImageView) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        AppUtils.runOnMainThread {
            canVisible(true)
        }

        // False leaves Glide's own failure handling in place.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // With a finishing or destroyed Activity the listener returns true, and canVisible is not
        // called for this success.
        if ((imageView.context as? Activity)?.isFinishing == true ||
            (imageView.context as? Activity)?.isDestroyed == true
        ) return true

        AppUtils.runOnMainThread {
            canVisible(false)
        }

        return false
    }
}

package app.adapter

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.backup.BackgroundTask
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import zaltavik.ui.AppUtils

/**
 * Hands a banner card its loaded background on the main thread. On a failed load the card gets
 * fallbackRes when one is given, else its animation instead of the background.
 */
class ImageLoadListener(private val holder: ZaltaVikHolder, private val fallbackRes: Int = 0) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        AppUtils.runOnMainThread(BackgroundTask(2, holder, resource))
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val fallback = if (fallbackRes != 0) ContextCompat.getDrawable(holder.binding.ivBg.context, fallbackRes) else null
        AppUtils.runOnMainThread(BackgroundTask(2, holder, fallback))
        return false
    }
}

package app.fragment

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTenorBinding
import zaltavik.ui.ViewUtils

/**
 * The image load of one GIF tile: when the picture arrives the loading frame goes and the
 * picture shows; on failure the loading frame stays.
 */
class SearchTagBindLambda(private val binding: ItemTenorBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        ViewUtils.setVisibleOrGone(binding.flLottie, false)
        ViewUtils.setVisibilityIfChanged(View.VISIBLE, binding.ivPhoto)
        return false
    }
}

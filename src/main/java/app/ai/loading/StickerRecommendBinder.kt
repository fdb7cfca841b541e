/*
 * Binds recommended search-tag rows on the sticker search screen. While Glide loads the tag image,
 * flLottie is shown and the image is hidden. The ready listener swaps them back. A debounced tap
 * on the row opens the AI style screen for that tag in cutout mode.
 */
package app.ai.loading

import android.content.Intent
import android.view.View
import zaltavik.ui.ImageReadyListenerAlt
import zaltavik.ui.ViewUtils
import app.ext.coroutines.ClickDebounce
import com.bumptech.glide.Glide
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemRecommendBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.StickerSearchActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag
import app.recycler.RecyclerAdapter
class StickerRecommendBinder(private val activity: StickerSearchActivity) : (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        val item = holder.itemViewType
        // Holders of any other view type return without binding.
        if (item != R.layout.item_recommend) {
            return
        }
        val binding = holder.binding as? ItemRecommendBinding ?: holder.getBinding<ItemRecommendBinding>()
        // The !! throws when the model is not a CategoriesTag.
        val sticker = (holder.model as? CategoriesTag)!!

        ViewUtils.setVisibleOrGone(binding.flLottie, true)
        // INVISIBLE keeps the image's layout space. A reused row therefore shows flLottie instead
        // of its previous image until the new load finishes.
        ViewUtils.setVisibilityIfChanged(View.INVISIBLE, binding.ivImage)

        val ivImage = binding.ivImage
        Glide.with(ivImage.context).load(sticker.image as Any).error(0)
            .listener(
                ImageReadyListenerAlt({
                    ViewUtils.setVisibleOrGone(binding.flLottie, false)
                    ViewUtils.setVisibilityIfChanged(View.VISIBLE, binding.ivImage)
                }, ivImage)
            ).into(ivImage)

        binding.tvLabel.text = sticker.searchterm
        val v = binding.root
        // A 300 ms interval is passed to ClickDebounce for taps on the whole row.
        ClickDebounce.debounce(300L, {
            activity.startActivity(
                Intent(activity, AIStyleActivity::class.java).apply {
                    putExtra("extra_ai_type", "ai_type_cutout")
                    putExtra("extra_source_type", 4)
                    // The model is read again from the holder at click time. The intent carries
                    // whatever tag the holder has when tapped, which is not necessarily the one
                    // bound in this call.
                    putExtra("extra_tag", holder.model as? CategoriesTag)
                }
            )
        }, v)
    }
}

/*
 * Binds one category chip in the categories list: rows of other view types are ignored, and the
 * view binding is created once and cached on the holder. Margins depend on the row's position, and
 * a placeholder stays visible until Glide has loaded the tag image. A debounced tap then hands the
 * chip's searchterm to the owning fragment's performSearch.
 */
package app.tenor

import zaltavik.ui.ImageReadyListenerAlt
import zaltavik.ui.ViewUtils
import utils.setVisibleOrGone
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.coroutines.clickDebounce
import app.image.DisplayUtils
import app.recycler.RecyclerAdapter
import com.bumptech.glide.Glide
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTagBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag

class CategoryTagBinder(
    private val adapter: RecyclerAdapter,
    private val tenorFragment: TenorFragment
) : (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        if (holder.itemViewType == R.layout.item_tag) {
            // The binding is stored on the holder, so a recycled row reuses it and binds the item
            // view only on its first use.
            val binding = holder.binding as ItemTagBinding?
                ?: ItemTagBinding.bind(holder.itemView).also { holder.binding = it }
            val model = holder.model<CategoriesTag>()
            val params: RecyclerView.LayoutParams =
                binding.container.layoutParams as RecyclerView.LayoutParams
            val spaceLeft = DisplayUtils.dpToPx(holder.context, 12f)
            val spaceRight = DisplayUtils.dpToPx(holder.context, 8f)
            // marginStart is reset on every bind because a recycled holder may still carry the
            // start margin it was given at position 0.
            params.marginStart = 0
            // At position 0 the chip gets 8dp start and 12dp end. The last chip gets 8dp end, and
            // every other chip gets 12dp end. With a single item, position 0 wins, so it takes the
            // first-chip margins.
            if (holder.modelPosition == 0) {
                params.marginStart = spaceRight
                params.marginEnd = spaceLeft
            } else if (holder.modelPosition == adapter.itemCount - 1) {
                params.marginEnd = spaceRight
            } else {
                params.marginEnd = spaceLeft
            }

            // The photo is made INVISIBLE rather than GONE, so it keeps its space while the
            // placeholder shows. The canVisible lambda swaps the two back once the image is ready.
            binding.flLottie.setVisibleOrGone(true)
            ViewUtils.setVisibilityIfChanged(View.INVISIBLE, binding.ivPhoto)

            Glide.with(binding.ivPhoto.context).load(model.image)
                .error(0)
                .listener(
                    ImageReadyListenerAlt(
                        canVisible = {
                            binding.flLottie.setVisibleOrGone(false)
                            ViewUtils.setVisibilityIfChanged(View.VISIBLE, binding.ivPhoto)
                        },
                        binding.ivPhoto
                    )
                )
                .into(binding.ivPhoto)

            // Taps within 300ms are collapsed into one search for the chip's searchterm.
            clickDebounce(300L, {
                tenorFragment.performSearch(model.searchterm)
            }, binding.root)
        }
    }
}

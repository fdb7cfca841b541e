/*
 * Binds one gallery cell whose model is not marked shared; cells with isShared true are skipped
 * entirely. For other cells it may toggle the fragment's multiple-selection layout, caches the
 * item binding, routes debounced clicks to fragment.onItemClick, and loads the thumbnail through
 * Glide with a GlideImageLoadListener. It can also hand the cell's root view to the fragment's
 * showViewHandler once per view model, so that a guide can be shown on it.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery

import android.view.View
import com.bumptech.glide.Glide
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGalleryBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemGalleryBinding
import app.ext.coroutines.debounce
import app.model.PhotoModel
import app.gallery.GalleryViewModel
import app.recycler.RecyclerAdapter

/**
 * Binder for a gallery media item.
 * Sets up click handling, Glide image loading with listener
 * and guide overlay display.
 */
internal class GalleryItemBinder(private val fragment: GalleryFragment) : (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        val galleryModel = holder.model<Any?>() as? PhotoModel
        if (galleryModel?.isShared != true) {
            // Only cells at positions 3 through 9 sync the fragment-level layoutMultiple: it is
            // visible in normal mode and gone otherwise, and visibility is written only when it
            // changes.
            if (holder.layoutPosition in 3..9) {
                val binding = fragment.binding as FragmentGalleryBinding
                if (fragment.viewModel.isNormalMode()) {
                    if (binding.layoutMultiple.visibility != View.VISIBLE) {
                        binding.layoutMultiple.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.layoutMultiple.visibility != View.GONE) {
                        binding.layoutMultiple.visibility = View.GONE
                    }
                }
            }

            // The binding is created once through the generated static bind(View) and cached on
            // the holder for later rebinds.
            val binding = holder.binding as ItemGalleryBinding?
                ?: (ItemGalleryBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ItemGalleryBinding)
                    .also { holder.binding = it }

            binding.root.debounce(200) {
                galleryModel?.let { fragment.onItemClick(it) }
            }
            // The duration label is always hidden for these cells.
            if (binding.tvDuration.visibility != View.GONE) {
                binding.tvDuration.visibility = View.GONE
            }

            val requestManager = Glide.with(binding.ivPhoto)
            // A null model passes null to Glide, and any ordinal above 3 throws
            // NoWhenBranchMatchedException.
            val optionsBuilder = requestManager.load(
                if (galleryModel != null) {
                    // Ordinals 0 and 3 load from the file path, the others from drawable resources
                    when (galleryModel.galleryType.ordinal) {
                        0 -> galleryModel.path
                        1 -> 2131230922
                        2 -> 2131231595
                        3 -> galleryModel.path
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
            )
            optionsBuilder.listener(GlideImageLoadListener(fragment, binding, galleryModel))
                .into(binding.ivPhoto)

            // This runs at most once per view model, because the first match sets isInitialized to
            // true. A match is position 2 in normal mode, or position 1 in face-swap mode while
            // aiPicTipShown is false.
            if (fragment.viewModel.isGuideVisible() && !(fragment.viewModel as GalleryViewModel).isInitialized) {
                val isNormalGuide = fragment.viewModel.isNormalMode() && 2 == holder.layoutPosition
                val isFaceSwapGuide =
                    fragment.viewModel.isFaceSwapMode() && !fragment.aiPicTipShown && 1 == holder.layoutPosition
                // If showViewHandler is null, isInitialized is still set below, so no later cell
                // gets the guide.
                val showViewBlock = fragment.showViewHandler

                if (isNormalGuide) {
                    (fragment.viewModel as GalleryViewModel).isInitialized = true
                    showViewBlock?.invoke(binding.root)
                } else if (isFaceSwapGuide) {
                    (fragment.viewModel as GalleryViewModel).isInitialized = true
                    showViewBlock?.invoke(binding.root)
                }
            }
        }
    }
}

/*
 * Binds category tag rows of a RecyclerAdapter for TenorActivity. For holders of the tag layout,
 * each call reuses or reflectively creates an ItemTagBinding and sets the row margins from its
 * position. It shows flLottie and hides the photo before Glide loads the tag image, then registers
 * a CategoryClickHandler on the root view through ClickDebounce.
 */
package app.tenor

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zaltavik.ui.ViewUtils
import zaltavik.ui.ImageReadyListenerAlt
import app.ext.coroutines.ClickDebounce
import app.image.DisplayUtils
import com.bumptech.glide.Glide
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTagBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag
import app.recycler.RecyclerAdapter

class TagItemBinder(
    val adapter: RecyclerAdapter,
    val activity: TenorActivity
) : (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        if (holder.itemViewType == R.layout.item_tag) {
            // Reuse the holder's cached binding, binding the item view on first use
            val binding = (holder.binding ?: (ItemTagBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemTagBinding).also {
                holder.binding = it
            }) as ItemTagBinding
            // The model must be a CategoriesTag; a null or any other type makes the !! throw.
            val item = (holder.model<Any?>() as? CategoriesTag)!!
            val params = binding.container.layoutParams as RecyclerView.LayoutParams
            val regularMargin = DisplayUtils.dpToPx(holder.context, 12f)
            val smallMargin = DisplayUtils.dpToPx(holder.context, 8f)

            // Every branch sets marginEnd, and start is reset here because recycled holders keep
            // old margins. With three items: position 0 gets start 8dp and end 12dp, position 1
            // gets start 0 and end 12dp, and position 2 gets start 0 and end 8dp. With one item,
            // the position 0 branch wins, so end is 12dp.
            params.marginStart = 0
            if (holder.modelPosition == 0) {
                params.marginStart = smallMargin
                params.marginEnd = regularMargin
            } else if (holder.modelPosition == adapter.itemCount - 1) {
                params.marginEnd = smallMargin
            } else {
                params.marginEnd = regularMargin
            }
            // The photo stays invisible while loading; the listener built from this binding
            // decides when the visibility changes after the load.
            ViewUtils.setVisibleOrGone(binding.flLottie, true)
            ViewUtils.setVisibilityIfChanged(View.INVISIBLE, binding.ivPhoto)
            val ivPhoto = binding.ivPhoto
            Glide.with(ivPhoto.context).load(item.image as Any).error(0)
                .listener(ImageReadyListenerAlt(LottieVisibilityToggle(binding), ivPhoto))
                .into(ivPhoto)
            ClickDebounce.debounce(
                300L, CategoryClickHandler(activity, holder), binding.root
            )
        }
    }

}

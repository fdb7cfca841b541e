/*
 * Binds one item_tenor row of the image grid and is used as ImageListFragment's onBind callback;
 * holders of other view types are left untouched. It sizes each cell to a third of the screen
 * width minus margins, sets margins by column, hides the photo and shows the lottie frame, then
 * starts a Glide load of the image's url with SearchTagBindLambda as listener. A 300 ms debounced
 * MergeImageClickHandler is attached to the row root.
 */
package app.fragment

import zaltavik.ui.ViewUtils
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ext.coroutines.ClickDebounce
import app.image.DisplayUtils
import app.recycler.RecyclerAdapter
import com.bumptech.glide.Glide
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTenorBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage

class TenorItemBinder(val fragment: ImageListFragment) :
    (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        val itemType = holder.itemViewType
        if (itemType != R.layout.item_tenor) {
            return
        }
        // the view binding is created reflectively on first bind and cached on the holder
        val binding =
            (holder.binding ?: (ItemTenorBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemTenorBinding)
                .also { holder.binding = it }) as ItemTenorBinding
        // Requires the holder's model to be a MergeImage; any other model makes the !! throw.
        val mergeImage = (holder.model as? MergeImage)!!

        val context = fragment.context


        val totalMarginPx = DisplayUtils.dpToPx(context, 18f)
        // Cell width: on a 1080 px screen at density 3, the 18 dp margin is 54 px, so each column
        // is (1080 - 54) / 3 = 342 px, and the cells are square.
        val columnWidth = (DisplayUtils.getScreenWidth(context) - totalMarginPx) / 3


        val itemLayoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        itemLayoutParams.width = columnWidth
        itemLayoutParams.height = columnWidth


        val marginStart = DisplayUtils.dpToPx(context, 3f)
        val marginEnd = DisplayUtils.dpToPx(context, 9f)
        val margin = marginStart
        // The column comes from the position: remainder 1 gets a 9 dp right margin, remainder 2
        // gets 3 dp, and remainder 0 gets 3 dp left and 9 dp right; every cell has a 9 dp bottom
        // margin.
        if (holder.modelPosition % 3 == 1) {
            itemLayoutParams.setMargins(0, 0, marginEnd, marginEnd)
        } else if (holder.modelPosition % 3 == 2) {
            itemLayoutParams.setMargins(0, 0, margin, marginEnd)
        } else {
            itemLayoutParams.setMargins(margin, 0, marginEnd, marginEnd)

        }
        binding.root.layoutParams = itemLayoutParams
        ViewUtils.setVisibleOrGone(binding.flLottie, true)
        ViewUtils.setVisibilityIfChanged(View.INVISIBLE, binding.ivPhoto)

        // The decoded image is a third of the column, for example 342 / 3 = 114 px square.
        val photoViewSize = columnWidth / 3
        // Clearing first cancels any load still pending on this recycled view before the new url
        // is requested.
        Glide.with(binding.ivPhoto).clear(binding.ivPhoto)
        Glide.with(binding.ivPhoto)
            .load(mergeImage.url)
            .override(photoViewSize, photoViewSize)
            .listener(
                SearchTagBindLambda(binding)
            )

            .into(binding.ivPhoto)

        val root: FrameLayout = binding.root
        val timeMillis = 300.toLong()
        ClickDebounce.debounce(timeMillis, MergeImageClickHandler(holder, fragment), root)
    }
}

/*
 * Binds one text-background preset cell for a TextDiversityBgListFragment, reading that fragment's
 * selectedPosition and progressMap to choose the selection frame and progress bar, and sending
 * clicks to a PresetClickListener.
 */
package app.cutout

import android.view.View
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTextDiversityBgBinding
import app.drawing.TextItemBean
import app.recycler.RecyclerAdapter
import zaltavik.ui.PreferenceUtils
import zaltavik.ui.ViewUtils

class TextDiversityBgBinder(val listFragment: TextDiversityBgListFragment) : (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        val item = holder.model<TextItemBean>()
        // The binding is made once through the generated static bind method by reflection and
        // cached on the holder, so a recycled holder reuses it.
        val binding = holder.binding as ItemTextDiversityBgBinding?
            ?: (ItemTextDiversityBgBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemTextDiversityBgBinding).also { holder.binding = it }
        // An item with an empty id is the "none" cell: it gets the empty-selection background and
        // hides the image, pro badge and progress bar.
        if (item.itemId.isEmpty()) {
            binding.container.setBackgroundResource(R.drawable.bg_text_selection_none)
            binding.ivBg.visibility = View.GONE
            binding.ivPro.visibility = View.GONE
            binding.squareProgressBar.visibility = View.GONE
        } else {
            binding.container.background = null
            binding.ivBg.visibility = View.VISIBLE
            ViewUtils.setVisibleOrGone(binding.ivPro, !PreferenceUtils.isProUser() && item.activeType == 1)
            val downloadProgress = listFragment.progressMap[item.itemId]
            // The frame shows only when this position is selected and no download is running for
            // it, meaning no progress entry or a value of 100; a selected item at 40 shows only
            // the bar.
            if (holder.layoutPosition == listFragment.selectedPosition && (downloadProgress == null || downloadProgress == 100)) {
                binding.container.setForeground(listFragment.appActivity.getDrawable(R.drawable.bg_text_selection))
            } else {
                binding.container.setForeground(null)
            }
            if (downloadProgress != null) {
                // Values 0..99 show the bar, while 100 and the failure value -1 hide it; the drawn
                // value is cacheIndex, which updateProgress copies from progressMap.
                ViewUtils.setVisibleOrGone(binding.squareProgressBar, downloadProgress in 0..99)
                binding.squareProgressBar.progress = item.cacheIndex
            } else {
                ViewUtils.setVisibleOrGone(binding.squareProgressBar, false)
            }
            binding.root.setOnClickListener(PresetClickListener(listFragment, item, holder))
        }
    }

}

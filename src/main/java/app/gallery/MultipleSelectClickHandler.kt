/*
 * Toggles multi-select mode in the gallery. It empties selectedMedia, zeroes selectedCount, hides
 * the max-count tip and flips isLimitEnabled. Every adapter item is then reset: its selection and
 * order number are cleared, and image and sample items take the new isLimitEnabled as
 * selectedState. The same pass hides or shows tvMultiple and pads layoutMultiple accordingly.
 */
package app.gallery

import android.util.Log
import android.view.View
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGalleryBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment
import app.model.MediaType2
import app.model.PhotoModel
import app.image.DisplayUtils
class MultipleSelectClickHandler(private val fragment: GalleryFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val fragment = this.fragment
        val viewModel = fragment.viewModel as GalleryViewModel
        // Selections are dropped before the flag flips, so neither mode starts with leftover
        // picks.
        viewModel.selectedMedia.clear()
        viewModel.selectedCount.set(0)
        fragment.setMaxCountTipVisible(false)
        viewModel.isLimitEnabled = !viewModel.isLimitEnabled
        fragment.setCompleteVisible(fragment.isVisible)
        // tvMultiple and the padding change only inside this loop; with null or empty items they
        // stay as they were.
        fragment.getGalleryAdapter().items?.iterator()?.forEach {
            it as PhotoModel
            it.selected = false
            it.orderState.set(null)
            val paddingDp: Int
            // With the limit on, tvMultiple is hidden and the horizontal padding is 16 dp; with it
            // off, tvMultiple is shown and the padding is 21 dp.
            if (viewModel.isLimitEnabled) {
                val tvMultiple = (fragment.binding as FragmentGalleryBinding).tvMultiple
                if (tvMultiple.visibility != View.GONE) {
                    tvMultiple.visibility = View.GONE
                }
                paddingDp = 16
            } else {
                val tvMultiple = (fragment.binding as FragmentGalleryBinding).tvMultiple
                if (tvMultiple.visibility != View.VISIBLE) {
                    tvMultiple.visibility = View.VISIBLE
                }
                paddingDp = 21
            }
            val limitEnabled = viewModel.isLimitEnabled
            val galleryType = it.galleryType
            if (galleryType == MediaType2.IMAGE || galleryType == MediaType2.SAMPLE) {
                it.selectedState.set(limitEnabled)
            } else {
                // Any type other than IMAGE or SAMPLE is never selectable, whatever the mode.
                it.selectedState.set(false)
            }
            Log.e("GalleryFragment", "点击多选按钮-" + viewModel.isLimitEnabled)
            // The dp value is converted to pixels for the activity's display before being applied
            // to both horizontal sides.
            val padding = DisplayUtils.dpToPx(fragment.appActivity, paddingDp.toFloat())
            (fragment.binding as FragmentGalleryBinding).layoutMultiple.setPadding(padding, 0, padding, 0)
        }
    }
}

/*
 * Binds one album row in the top album strip. It reads the bound PhotoFolder, titles the row with
 * the last path segment of the folder name, and highlights the row whose layout position equals
 * the fragment's currentAlbumIndex. Clicks go to a TopAlbumClickListener behind a 300 ms debounce.
 * The class is itself the bind function, so the adapter calls invoke once per bind.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery

import zaltavik.ui.PreferenceUtils
import android.graphics.Color
import android.view.View
import app.ext.coroutines.debounce
import app.repository.PhotoFolder
import app.recycler.RecyclerAdapter
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTopAlbumBinding

class AlbumItemBinder(val fragment: GalleryFragment) : (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        val viewBinding = holder.getBinding<ItemTopAlbumBinding>()
        var item = holder.getModel<PhotoFolder>()

        // dot on the portraits album while its first-show flag is still set
        viewBinding.circleView.visibility = if (item.name == (StickerApplication.getAppContext()?.getString(R.string.portraits) ?: "portraits") && PreferenceUtils.getPreference(
                true, "firstShowPortraits"
            ) as Boolean
        ) View.VISIBLE else View.GONE
        // A name such as "DCIM/Camera" shows as "Camera", and a name with no slash shows
        // unchanged.
        viewBinding.tvTitle.text = item.name.split("/").last()
        // The highlight is set only at bind time, so rows must be rebound after currentAlbumIndex
        // changes for it to move.
        if (holder.layoutPosition == fragment.currentAlbumIndex) {
            viewBinding.tvTitle.setBackgroundResource(R.drawable.sel_card_01)
            viewBinding.tvTitle.setTextColor(Color.WHITE)
        } else {
            viewBinding.tvTitle.setBackgroundResource(R.drawable.sel_card_00)
            viewBinding.tvTitle.setTextColor(Color.parseColor("#1D1E20"))
        }

        val view: View = viewBinding.root
        view.debounce(300L, TopAlbumClickListener(holder, fragment, viewBinding, item))
    }
}

/*
 * Binding callback for error-photo rows: it fills the title and image from the holder's
 * SettingBean item and mirrors the error icon for right-to-left layouts.
 */
package app.ai.loading

import androidx.recyclerview.widget.RecyclerView
import app.bean.SettingBean
import app.image.DisplayUtils
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemErrorPhotoBinding
import recycler.RecyclerAdapter

class ErrorPhotoBinder internal constructor(private val recyclerView: RecyclerView) :
    (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        val itemBinding = holder.binding as? ItemErrorPhotoBinding ?: holder.getBinding<ItemErrorPhotoBinding>()
        val item = holder.item as SettingBean
        itemBinding.tvTitle.setText(item.title)
        itemBinding.img.setImageResource(item.res)
        // A 180 degree Y rotation flips the icon for RTL. The else branch resets it to 0, because
        // a rotation set on a reused view stays set.
        if (DisplayUtils.isRtl(recyclerView.context)) itemBinding.ivError.setRotationY(
            180f
        )
        else itemBinding.ivError.setRotationY(0f)
    }
}

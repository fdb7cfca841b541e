/*
 * Binds one folder row in a RecyclerAdapter list: it gets the row's view binding, marks the row
 * whose position equals the fragment's currentAlbumIndex, and sets a debounced click that scrolls
 * the gallery to that folder and then calls hideTipAndShowMultiple.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery

import app.repository.PhotoFolder
import android.view.View
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemFolderBinding
import app.ext.coroutines.debounce
import app.recycler.RecyclerAdapter

/**
 * Binder for folder items in the folder list.
 */
internal class FolderItemBinder(private val fragment: GalleryFragment) : (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        // The binding is made once by calling the generated static bind(View) through reflection
        // and is then cached on the holder, so rebinding a recycled row skips reflection.
        val binding = holder.binding as ItemFolderBinding?
            ?: (ItemFolderBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemFolderBinding)
                .also { holder.binding = it }

        // A model that is not a PhotoFolder makes this line throw a NullPointerException.
        val photoFolder = (holder.model<Any?>() as? PhotoFolder)!!
        binding.ivFolderSelected.visibility =
            if (holder.layoutPosition == fragment.currentAlbumIndex) View.VISIBLE else View.GONE
        binding.root.debounce(300) {
            // layoutPosition is read inside the lambda, so it is the row's position when the click
            // happens, not when it was bound.
            GalleryFragment.scrollToAlbum(fragment, photoFolder, holder.layoutPosition)
            GalleryFragment.hideTipAndShowMultiple(fragment)
        }
    }
}

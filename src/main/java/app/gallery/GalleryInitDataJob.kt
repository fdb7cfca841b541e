/*
 * Builds the item list the gallery adapter shows for one folder and recomputes each item's
 * selection marks. Sample media comes first. Outside AI mode, when the view model's allFolderName
 * equals getAllFolderName, recently picked photos from the first visible folder follow, then a
 * single divider item. The folder's own photos come last. Items are then matched against
 * selectedMedia, and only the final submitList call is switched to the main dispatcher.
 */
package app.gallery

import app.model.MediaType2
import app.model.PhotoModel
import app.repository.PhotoFolder
import zaltavik.ui.PreferenceUtils
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryInitDataJob(
    private val fragment: GalleryFragment,
    private val folder: PhotoFolder
) {

    suspend fun load() {
        var list = ArrayList<PhotoModel>()
        list.addAll((fragment.viewModel as GalleryViewModel).getSampleMedia())

        // The recent-photos section is added only outside AI mode and only while the current
        // folder name equals the value getAllFolderName returns.
        if (!fragment.viewModel
                .isAiMode && (fragment.viewModel as GalleryViewModel).allFolderName == GalleryViewModel.getAllFolderName(
                fragment.viewModel as GalleryViewModel
            )
        ) {
            list.addAll((fragment.viewModel as GalleryViewModel).let { viewModel ->
                val list1 = ArrayList<PhotoModel>()
                val recentPic = PreferenceUtils.getPreference(
                    "",
                    "recentPic"
                ) as String
                // recently picked paths are stored joined by ",,,,"
                val recentPaths = recentPic.split(",,,,")

                if (recentPaths.isNotEmpty()) {
                    for (i in recentPaths) {
                        // Only the first visible folder is searched. With no visible folders the
                        // loop stops and the recent section stays empty, but the divider is still
                        // added.
                        if (viewModel.getVisibleFolders().isEmpty()) break
                        // With "a,,,,b" stored, photos whose path is "a" are added before those
                        // with path "b". Every photo with a matching path is added and marked
                        // isCropped, so duplicate paths yield duplicate items.
                        for (j in viewModel.getVisibleFolders()[0].photos) {
                            if (j.path == i) {
                                j.isCropped = true
                                list1.add(j)
                            }
                        }
                    }
                }
                list1
            })
            // The divider item has path "line", is typed SAMPLE and has isShared set.
            list.add((fragment.viewModel as GalleryViewModel).let { viewModel ->
                val photo = PhotoModel()
                photo.path = "line"
                photo.galleryType = MediaType2.SAMPLE
                photo.isShared = true
                photo
            })
        }

        // Folder photos are appended after the recent section, so a recently picked photo can
        // appear twice.
        list.addAll(folder.photos)
        // Every item's selection is cleared first, then restored from selectedMedia.
        // A match by equality, path, or non-empty source gets its list position plus one, so the
        // third selected element shows 3.
        list.forEach {
            // Only IMAGE and SAMPLE items take isLimitEnabled as their selectedState; other types
            // keep whatever value they already had.
            if (it.galleryType == MediaType2.IMAGE || it.galleryType == MediaType2.SAMPLE) {
                it.selectedState.set((fragment.viewModel as GalleryViewModel).isLimitEnabled)
            }
            it.selected = false
            it.orderState.set(null)
            val selectedMedia = (fragment.viewModel as GalleryViewModel).selectedMedia
            val iterator = selectedMedia.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                // Several selectedMedia elements can match one item; the last match in iteration
                // order sets the final orderState.
                if (it == element || (it.path == element.path || (it.source.isNotEmpty() && it.source == element.source))) {
                    it.selected = true
                    val index = selectedMedia.indexOf(element)
                    it.orderState.set(index + 1)
                }
            }
        }
        withContext(Dispatchers.Main) {
            fragment.getGalleryAdapter().submitList(list)
        }
    }
}

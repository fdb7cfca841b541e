/*
 * Keeps gallery picker state on top of PickerRepository and publishes the folder to display
 * through the folders LiveData. refreshMedia collects the repository's folder flow and posts the
 * folder named allFolderName, or an empty one if none matches. Portrait emissions rebuild the
 * companion list selectedItems as sample media followed by the emitted photos. That list is posted
 * as a folder only when allFolderName equals the portraits string. While refreshing is true, the
 * folder collector forces a loader refresh and collects portraits itself before clearing the flag.
 * selectedItems, isLoaded and lastPickedPhoto live in the companion object, so all instances share
 * them.
 */
package app.gallery

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.model.PhotoModel
import app.repository.PhotoFolder
import app.repository.PickerRepository
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GalleryViewModel : BaseGalleryViewModel() {
    @JvmField
    val state = PickerRepository.getInstance()
    @JvmField
    val folders = MutableLiveData<PhotoFolder>()
    @JvmField
    var refreshing = false
    @JvmField
    var allFolderName = getAllFolderName(this)

    override fun refreshMedia() {
       viewModelScope.launch {
            state.isForeground = isAiMode()
            // collect suspends until dataFlow completes, so the portrait collection below starts
            // only after that.
            state.dataFlow.collect(FolderListCollector(this@GalleryViewModel))
            // The portrait collection is skipped in AI mode or while refreshing is set.
            if (!isAiMode() && !refreshing) {
                state.portraitsFlow.collect(
                    AllPhotosEmitter(
                        this@GalleryViewModel
                    )
                )
            }
        }
    }

    /**
     * AI mode shows the repository's portraitList; otherwise it shows its data folders.
     */
    fun getVisibleFolders(): List<PhotoFolder> {
        return if (isAiMode()) {
            state.portraitList
        } else state.data
    }

    private class FolderListCollector(private val viewModel: GalleryViewModel) : FlowCollector<List<PhotoFolder>> {
        override suspend fun emit(value: List<PhotoFolder>) = collectFolders(value)

        private suspend fun collectFolders(list: List<PhotoFolder>) {
            // If no emitted folder has the current name, an empty PhotoFolder with that name is
            // posted instead.
            var data = list.find { it.name == viewModel.allFolderName }
            data = data ?: PhotoFolder(
                viewModel.allFolderName,
                ArrayList()
            )
            viewModel.folders.postValue(data)
            if (viewModel.refreshing) {
                PickerRepository.getInstance().loader.forceRefresh = true
                // The list was just cleared, so inserting at index 0 makes the sample media its
                // first entries.
                selectedItems.clear()
                selectedItems.addAll(
                    0,
                    viewModel.getSampleMedia()
                )
                // This emit suspends until portraitsFlow completes, so refreshing stays true until
                // then.
                viewModel.state.portraitsFlow.collect(
                    PortraitFolderEmitter(
                        viewModel
                    )
                )
                viewModel.refreshing = false
            }
        }


    }


    private class PortraitFolderEmitter(private val viewModel: GalleryViewModel) :
        FlowCollector<List<PhotoModel>> {
        suspend override fun emit(value: List<PhotoModel>) {
            selectedItems.clear()
            selectedItems.addAll(
                viewModel.getSampleMedia()
            )
            selectedItems.addAll(value)
            // When getAppContext returns null, the literal "portraits" is compared instead of the
            // resource string.
            if ((StickerApplication.getAppContext()?.getString(R.string.portraits)
                    ?: "portraits") == viewModel.allFolderName
            ) {
                // The posted folder is given the shared selectedItems list itself, which the next
                // emission clears and refills.
                viewModel.folders.postValue(
                    PhotoFolder(
                        StickerApplication.getAppContext()?.getString(R.string.portraits)
                            ?: "portraits", selectedItems
                    )
                )
            }
        }

    }


    private class AllPhotosEmitter(private val viewModel: GalleryViewModel) :
        FlowCollector<List<PhotoModel>> {

        suspend override fun emit(value: List<PhotoModel>) {
            selectedItems.clear()
            selectedItems.addAll(
                viewModel.getSampleMedia()
            )
            selectedItems.addAll(value)
            if ((StickerApplication.getAppContext()?.getString(R.string.portraits)
                    ?: "portraits") == viewModel.allFolderName
            ) {
                viewModel.folders.postValue(
                    PhotoFolder(
                        StickerApplication.getAppContext()?.getString(R.string.portraits)
                            ?: "portraits", selectedItems
                    )
                )
            }
        }
    }

    companion object {
        @JvmField
        var isLoaded = false

        @JvmField
        val lastPickedPhoto = MutableLiveData<PhotoModel>()

        @JvmField
        val selectedItems = ArrayList<PhotoModel>()

        /**
         * The viewModel parameter is not used; the result depends only on the application
         * context's string resource.
         */
        @JvmStatic
        fun getAllFolderName(viewModel: GalleryViewModel?): String {
            return StickerApplication.getAppContext().getString(2131952078);
        }
    }
}

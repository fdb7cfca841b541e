package app.repository

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.model.PhotoModel
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Repository class that provides the folders and portraits for the picker.
 */
class PickerRepository private constructor() {
    @JvmField
    val loader = PhotoFileScanner()

    var isForeground = false
    /**
     * This stays empty until data is collected, and portraitsFlow reads its first folder from
     * here.
     */
    var data: List<PhotoFolder> = ArrayList()
    var portraitList: List<PhotoFolder> = ArrayList()
    private var portraits: List<PhotoModel>? = null
    private var portraitsLoading = false

    /**
     * Instance of folders and their data.
     */
    val dataFlow: Flow<List<PhotoFolder>> = flow {
        val context: Context = StickerApplication.getAppContext()
        data = loader.loadFolders(context, false)
        // Both folder lists are always loaded and stored, but isForeground picks which one is
        // emitted.
        if (!isForeground) {
            emit(data)
        }
        portraitList = loader.loadFolders(StickerApplication.getAppContext(), true)
        if (isForeground) {
            emit(portraitList)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The instance of the portrait of first folder.
     */
    val portraitsFlow: Flow<List<PhotoModel>> = flow {
        try {
            // Nothing is emitted when a load is already in progress or no folders have been loaded
            // yet.
            if (!portraitsLoading && data.isNotEmpty()) {
                val photos = data[0].photos
                portraitsLoading = true
                portraits = loader.loadPortraits(photos)
                portraitsLoading = false
                emit(portraits!!)
            }
        } catch (ex: Exception) {
            portraitsLoading = false
            ex.printStackTrace()
            // Retry once after a short delay
            delay(200)
            // This is the only retry. An exception thrown here propagates to the collector.
            if (!portraitsLoading && data.isNotEmpty()) {
                val photos = data[0].photos
                portraitsLoading = true
                portraits = loader.loadPortraits(photos)
                portraitsLoading = false
                emit(portraits!!)
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Start loading data.
     */
    fun refresh(scope: LifecycleCoroutineScope) {
        scope.launch {
            // The emitted lists are ignored, since collecting only fills the cached folder lists.
            dataFlow.collect()
        }
    }

    companion object {

        // Singleton using lazy delegate with thread-safety
        private val instanceLazy: Lazy<PickerRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PickerRepository()
        }
        @JvmStatic
        fun getInstance(): PickerRepository = instanceLazy.value
    }
}

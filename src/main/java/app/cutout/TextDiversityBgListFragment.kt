/*
 * Shows one tab of text-background presets in a four-column grid and applies the picked preset to
 * the activity's StyleEditText. The selection is held as selectedPosition and selectedItem and
 * kept in step, by id, with the parent TextDiversityBgFragment's selectedTypeId and its other
 * pages. CloudStoreManager download callbacks feed per-item percentages into progressMap, which
 * TextDiversityBgBinder reads, and a finished font download re-applies the selected item. Item
 * data is set in onStateChanged, choosing the section whose itemType equals typeTag.
 */
package app.cutout

import android.os.Bundle
import android.view.View
import app.tallemex.PostedLayoutRunnable
import app.backup.LoadingDialog
import app.ui.base.BaseFragment
import cloudstore.CloudStoreManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextLayoutBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutRecycleviewBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText
import app.drawing.TextItemBean
import app.recycler.RecyclerSetup
import toast.ToastUtils
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.PreferenceUtils
import zaltavik.ui.ViewUtils
import kotlin.math.max

class TextDiversityBgListFragment : BaseFragment<LayoutRecycleviewBinding, LoadingDialog>(), CloudStoreManager.ProgressListener, CloudStoreManager.DownloadListener {

    override fun getScreenName(): String = "TextItemDiversityBgItems"

    @JvmField
    var styleEditText: StyleEditText? = null
    @JvmField
    var selectedItem: TextItemBean? = null
    var editTabFragment: ImageTextFragment? = null
    @JvmField
    var selectedPosition = -1
    @JvmField
    var initialPosition = -1
    @JvmField
    var typeTag: String = ""
    /**
     * Maps item id to download percent, with -1 after a failure; updateProgress only changes
     * entries that already exist and are not -1, so a failed item stays at -1.
     */
    @JvmField
    val progressMap = hashMapOf<String, Int>()
    /**
     * updateProgress ignores any key that has no entry here.
     */
    @JvmField
    val pendingDownloads = hashMapOf<String, Int>()
    val adapter get() = adapterLazy.value

    /**
     * Kept as a replaceable lazy so a recreated view gets an adapter bound to its own RecyclerView
     * instead of the old one.
     */
    private var adapterLazy = lazy { newListAdapter() }

    private fun newListAdapter() = run {
        val rvContent = binding.rvContent
        RecyclerSetup.setupGrid(rvContent, 4, 0, 14)
        rvContent.setHasFixedSize(true)
        RecyclerSetup.createAdapter(rvContent, TextPresetSetup(this)).apply {
            onBind = TextDiversityBgBinder(this@TextDiversityBgListFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getInt("type")
        styleEditText = appActivity.findViewById<StyleEditText>(R.id.style_edit_text)
        // With no store data yet, the store is initialized and this fragment registers for
        // progress callbacks; the list is filled later in onStateChanged.
        if (CloudStoreManager.getInstance().textItemDiversityBgs.isEmpty()) {
            CloudStoreManager.getInstance().initIfEmpty()
            CloudStoreManager.getInstance().addProgressListener(this)
        }
        FragmentNavigator.findFragment(appActivity, ImageTextFragment::class.java)?.let {
            if (it is ImageTextFragment) {
                editTabFragment = it
            }
        }
        val selectedId = (parentFragment as? TextDiversityBgFragment)?.selectedTypeId ?: ""
        // A lazy already built for an earlier view still points at that view's RecyclerView, so it
        // is replaced before first use.
        if (adapterLazy.isInitialized()) {
            adapterLazy = lazy { newListAdapter() }
        }
        // Reading adapter forces it to be built here, so selectById below can search its items.
        adapter
        selectById(selectedId)
        binding.rvContent.postDelayed(PostedLayoutRunnable(this, 1), 100)
    }

    /**
     * Only the current selection is applied, so a download that finishes after the user picked
     * another item changes nothing.
     */
    fun applySelection(item: TextItemBean) {
        if (selectedItem != item) {
            return
        }
        editTabFragment?.let {
            ViewUtils.setVisibleOrGone(
                (it.binding as FragmentTextLayoutBinding).proLayout,
                !PreferenceUtils.isProUser() && item.activeType == 1
            )
        }
        val applied = styleEditText!!.applyItem(item)
        // The item's attributes are shown only on the tab whose typeTag is "Hot".
        val isHot = typeTag == "Hot"
        styleEditText!!.itemAttributes.visible = isHot
        viewModel.dismissLoading()
        // On success the id is stored on the parent and pushed to every added page except the one
        // at currentPage, so their highlights match.
        if (applied) {
            (parentFragment as? TextDiversityBgFragment)?.apply {
                val selectedId = item.itemId
                selectedTypeId = selectedId
                for (index in pages.indices) {
                    (pages[index] as TextDiversityBgListFragment).takeIf { it.isAdded && index != currentPage }?.selectById(selectedId)
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            // On failure the selection rolls back to initialPosition and a toast is shown.
            selectedPosition = initialPosition
            selectedItem = null
            adapter.notifyDataSetChanged()
            ToastUtils.show(R.string.sticker_gallery_edit_activity_style_items_fail)
        }
    }

    /**
     * Matches by item id or font package name and stops at the first match. Progress never drops:
     * with 60 stored and an event of 40, max keeps 60, cacheIndex becomes 60, and since 60 > 40
     * the loop ends without a redraw.
     */
    fun updateProgress(progress: Int, key: String?) {
        if (key == null || pendingDownloads[key] == null) {
            return
        }
        adapter.items?.let { items ->
            items@ for (index in items.indices) {
                val item = items[index]
                if (item is TextItemBean) {
                    if (item.itemId == key || item.fontInfo?.packageName == key) {
                        if (progressMap[item.itemId] != -1 && progressMap[item.itemId] != null) {
                            when (progress) {
                                -1 -> {
                                    progressMap[item.itemId] = -1
                                }

                                else -> {
                                    progressMap[item.itemId] = max(progressMap[item.itemId] ?: 0, progress)
                                }
                            }
                            item.cacheIndex = progressMap[item.itemId] ?: 0
                            if (item.cacheIndex > progress && progress != -1 && progress != 100) {
                                break@items
                            }
                            adapter.notifyItemChanged(index)
                        }
                        break@items
                    }
                }
            }
        }
    }

    /**
     * Does nothing when this id is already selected; otherwise the old selection is cleared and
     * the first item with the id is chosen, so an unknown id leaves position -1.
     */
    fun selectById(id: String) {
        if (selectedItem?.itemId == id) {
            return
        }
        selectedPosition = -1
        selectedItem = null
        // With no items yet it returns before notifying, leaving the selection cleared.
        val items = adapter.items ?: return
        for (index in items.indices) {
            val preset = items[index]
            if (preset is TextItemBean && preset.itemId == id) {
                selectedPosition = index
                selectedItem = preset
                break
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both listener kinds are removed so store callbacks stop reaching a fragment without a
        // view.
        CloudStoreManager.getInstance().removeProgressListener(this)
        CloudStoreManager.getInstance().removeDownloadListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs with the parent's id on resume, since another page may have changed it.
        val selectedId = (parentFragment as? TextDiversityBgFragment)?.selectedTypeId ?: ""
        selectById(selectedId)
    }

    override fun onDownloadStart(id: String?) {
    }

    override fun onDownloadProgress(progress: Int, id: String?) {
        updateProgress(progress, id)
    }

    /**
     * After marking 100, the selected item is applied if its font package is the one finished and
     * its progress entry reached 100.
     */
    override fun onDownloadSuccess(id: String?) {
        updateProgress(100, id)
        if (selectedItem?.fontInfo?.packageName == id) {
            if (progressMap[selectedItem!!.itemId] == 100) {
                applySelection(selectedItem!!)
            }
        }
    }

    override fun onDownloadFailed(id: String?) {
        updateProgress(-1, id)
        ToastUtils.show(R.string.font_download_failed_message)
    }

    override fun onStateChanged(state: Int, isConnected: Boolean) {
        // On state 6 with a connection, the first store section whose itemType equals typeTag
        // becomes the adapter's models.
        if (state == 6 && isConnected) {
            for (index in CloudStoreManager.getInstance().textItemDiversityBgs.indices) {
                // 从选项卡获取数据并添加到adapter
                if (CloudStoreManager.getInstance().textItemDiversityBgs[index].itemType == typeTag) {
                    adapter.models = CloudStoreManager.getInstance().textItemDiversityBgs[index].items
                    break
                }
            }
        }
    }
}

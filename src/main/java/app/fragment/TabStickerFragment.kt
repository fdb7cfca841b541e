/*
 * Shows the sticker store as a list backed by the pack items of the CloudStoreManager singleton,
 * and opens or adds a pack to WhatsApp when tapped. A pack that is not yet downloaded is queued
 * with CloudStoreManager first. The download callbacks update progress views and, once the
 * download succeeds, repeat the original tap if the fragment is still showing that pack. The
 * stickerPacks list is rebuilt from CloudStoreManager on create, on every load callback and on
 * state changes, then sorted and pushed to the HomeAdapter. onActivityResult handles the reply for
 * request code 222, marking the selected pack as added or deleting it when validation fails.
 */
package app.fragment

import zaltavik.ui.AppUtils
import zaltavik.ui.FontManager
import zaltavik.ui.PermissionHelper
import zaltavik.ui.StickerPackUtil
import zaltavik.ui.ViewUtils
import zaltavik.ui.WhatsAppHelper
import zaltavik.ui.isNetworkConnected
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.tallemex.RandomTokenProvider
import app.base.BasePresenter
import app.base.BaseRatingFragment
import app.base.RatingCallbackAdapter
import app.bean.StyleBean
import app.image.Logger
import app.model.StickerPack
import app.settings.AppPrefs
import app.sticker.TabStickerPresenter
import app.sticker.home.ConfirmDialogFragment
import app.sticker.home.HomeAdapter
import app.stickers.tasks.LoadPacksTask
import app.stickers.tasks.TabStickerCallback
import cloudstore.CloudStoreManager
import cloudstore.FallbackComparator
import cloudstore.TypeComparator
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentStickerBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.StickerSearchActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity
import kotlinx.coroutines.delay
import app.analytics.Analytics
import tracking.EventTracker
import backup.BackupManager
import toast.ToastUtils
import java.util.Collections

class TabStickerFragment : BaseRatingFragment<FragmentStickerBinding, BasePresenter<*>>(), View.OnClickListener, CloudStoreManager.ProgressListener, TabStickerCallback, CloudStoreManager.DownloadListener, HomeAdapter.ItemActionListener {
    /**
     * Created in onViewCreated, so any callback that touches it before the view exists would throw
     * on the uninitialized lateinit.
     */
    lateinit var adapter: HomeAdapter

    private val TAG = "TabStickerFragment"
    /**
     * Set by onStickerClick just before enabling the pack, and read by onActivityResult to mark
     * the pack as added or delete it.
     */
    private var selectedPack: StickerPack? = null
    /**
     * True between onPause and onResume, and blocks onDownloadSuccess from repeating a tap while
     * the fragment is paused.
     */
    private var paused: Boolean = false
    /**
     * Tracks downloads that this fragment started, by packageName: 1 means onPackOpen started it
     * (open after download), 2 means onStickerClick started it (add after download). Entries are
     * removed on success or failure; packages not in this map are ignored by the progress and
     * start callbacks.
     */
    private val downloadStatus = HashMap<String, Int>()
    /**
     * A package is marked true only after onDownloadStart fires for a tracked download. Until
     * then, progress callbacks just rebind the pack row instead of driving a progress view.
     */
    private val downloadRequested = HashMap<String, Boolean>()
    /**
     * The last pack tapped through onStickerClick or onPackOpen. Only its finished download
     * continues automatically.
     */
    private var currentPackageName: String = ""

    /**
     * Rebuilt in place, never replaced, from CloudStoreManager.getInstance().stickerPackItems. The
     * same instance is passed to HomeAdapter.
     */
    private val stickerPacks = ArrayList<StickerPack>()
    private val notifyEnabled = true


    override fun createPresenter(): BasePresenter<*> {
        // onPause and onHiddenChanged cast the presenter to TabStickerPresenter, so the two must
        // stay in step.
        return TabStickerPresenter()
    }

    /**
     * Looks for packageName in stickerPacks and scrolls the list so the match is at the top. If
     * scroll is true, the pack is also opened, which may start a download.
     */
    suspend fun scrollToPack(packageName: String, scroll: Boolean) {
        if (packageName.isEmpty()) return
        // Waits 500 ms only once. If the list is still empty after that, the method gives up
        // without retrying.
        if (this.stickerPacks.isEmpty()) {
            // 列表为空时稍等再查找
            delay(500)
        }
        if (this.stickerPacks.isEmpty()) return

        val size = this.stickerPacks.size
        // A linear search that stops at the first pack with the same packageName. If nothing
        // matches, the method returns without scrolling.
        for (i in 0 until size) {
            if (this.stickerPacks[i].packageName != packageName) {
                continue
            }
            val layoutManager = (binding as FragmentStickerBinding).rcvStickerList.layoutManager as LinearLayoutManager
            // Scrolls to adapter position index plus two, with zero offset. For example, the pack
            // at index 3 goes to position 5.
            layoutManager.scrollToPositionWithOffset(i + 2, 0)
            if (scroll) {
                onPackOpen(this.stickerPacks[i])
            }
            return
        }
    }

    private fun refreshAdapter() {
        adapter.updatePacks()
    }

    /**
     * Switches between the list and the blank page. When the list is empty, the blank page's image
     * and texts depend on whether the network is connected.
     */
    private fun updateEmptyView() {
        if (stickerPacks.isEmpty()) {
            (binding as FragmentStickerBinding).layoutNoData.visibility = View.VISIBLE
            (binding as FragmentStickerBinding).rcvStickerList.visibility = View.GONE

            if (isNetworkConnected(context)) {
                Analytics.logEvent(requireContext(), EventName.PV_UV, "data_fail_blank_page")
                (binding as FragmentStickerBinding).ivNoData.setImageResource(R.mipmap.bg_store_error)
                (binding as FragmentStickerBinding).tvNoDataTitle.setText(R.string.error_content_not_available)
                (binding as FragmentStickerBinding).tvNoDataDesc.setText(R.string.error_content_empty_desc)
            } else {
                Analytics.logEvent(requireContext(), EventName.PV_UV, "no_network_blank_page")
                (binding as FragmentStickerBinding).ivNoData.setImageResource(R.mipmap.bg_network_error)
                (binding as FragmentStickerBinding).tvNoDataTitle.setText(R.string.no_network)
                (binding as FragmentStickerBinding).tvNoDataDesc.setText(R.string.error_network_desc)
            }
        } else {
            (binding as FragmentStickerBinding).layoutNoData.visibility = View.GONE
            (binding as FragmentStickerBinding).rcvStickerList.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the search screen and logs a Search click. Nothing is refreshed here.
     */
    override fun onRefresh() {
        Analytics.logEvent(context, EventName.StoreClick, "Search")
        Logger.log(TAG, "前往搜索")
        StickerSearchActivity.start(activity)
    }

    /**
     * Launches the AI style screen for styleId. An empty styleId logs the all-styles event instead
     * of the per-style pair.
     */
    override fun onPackRemoved(styleId: String) {
        if (styleId.isEmpty()) {
            Analytics.logEvent(context, EventName.StoreClick, "Store_Aiall")
        } else {
            Analytics.logEvent(context, EventName.StoreClick, "Store_Ai")
            Analytics.logEvent(context, EventName.StoreClick, "Store_Ai_$styleId")
        }
        AIStyleActivity.StyleLauncher.start(activity, styleId)
    }

    /**
     * Adds a pack to WhatsApp. A pack that is not downloaded is marked 2 and queued, and
     * onDownloadSuccess calls this method again once the download finishes.
     */
    override fun onStickerClick(stickerPack: StickerPack) {
        if (stickerPack.isAnimated) {
            Analytics.logEvent(context, EventName.StoreSticker_AddedToWhatsApp, "animated_StoreSticker_" + stickerPack.packName)
        } else {
            Analytics.logEvent(context, EventName.StoreSticker_AddedToWhatsApp, "regular_StoreSticker_" + stickerPack.packName)
        }
        currentPackageName = stickerPack.packageName
        if (!CloudStoreManager.isDownloaded(stickerPack)) {
            downloadStatus[stickerPack.packageName] = 2
            Logger.log(TAG, "贴纸包未下载，开始下载：" + stickerPack.packageName)
            // Unlike onPackOpen, this path runs no network check and no in-progress check, and
            // calls download with false.
            CloudStoreManager.getInstance().download(stickerPack, false)
            return
        }
        if (stickerPack.stickers.isEmpty()) {
            stickerPack.loadStickers()
        }
        // The UseApp preference is set only once, so the NewUser Send event is logged once per
        // install.
        if (AppUtils.FEATURE_FLAG_ALL_SEND && !AppPrefs.getPrefs(context).getBoolean("UseApp", false)) {
            AppPrefs.setUseApp(context)
            Analytics.logEvent(context, EventName.NewUser, "Send")
        }
        // Gives an empty pack name a default before the pack is handed to WhatsApp.
        if (TextUtils.isEmpty(stickerPack.packName)) {
            stickerPack.packName = "Own Sticker"
        }

        Analytics.logEvent(context, EventName.StoreClick, "Add")
        selectedPack = stickerPack
        // If ensureWhatsAppType() returns true, the pack is enabled directly. Otherwise a
        // ConfirmDialogFragment is shown with a RatingCallbackAdapter and kept in loadingDialog.
        if (WhatsAppHelper.ensureWhatsAppType()) {
            StickerPackUtil.enableStickerPack(activity, stickerPack)
        } else {
            val callback = RatingCallbackAdapter(this)
            val dialog = ConfirmDialogFragment()
            dialog.callback = callback
            loadingDialog = dialog
            dialog.showDialogFragment(parentFragmentManager)
        }
        EventTracker.getInstance(context).track("首页点击", "列表项添加")
    }

    /**
     * Opens a pack in StickerManageActivity. If the pack is not downloaded, it starts the download
     * and marks it 1 so that onDownloadSuccess reopens it.
     */
    override fun onPackOpen(stickerPack: StickerPack) {
        if (stickerPack.isAnimated) {
            Analytics.logEvent(context, EventName.StoreClick, "Store_pack_animated_StoreSticker_" + stickerPack.packName)
        } else {
            Analytics.logEvent(context, EventName.StoreClick, "Store_pack_regular_StoreSticker_" + stickerPack.packName)
        }
        currentPackageName = stickerPack.packageName
        if (!CloudStoreManager.isDownloaded(stickerPack)) {
            if (!isNetworkConnected(context)) {
                ToastUtils.show(R.string.no_network)
                return
            }
            // A second tap while this fragment's own download (status 1) is running shows a toast
            // instead of queuing the download again.
            if (downloadStatus[stickerPack.packageName] == 1) {
                ToastUtils.show(R.string.download_in_progress_please_wait)
                return
            }
            Logger.log(TAG, "贴纸包未下载，开始下载：" + stickerPack.packageName)
            downloadStatus[stickerPack.packageName] = 1
            CloudStoreManager.getInstance().download(stickerPack, true)
            return
        }
        if (stickerPack.stickers.isEmpty()) {
            stickerPack.loadStickers()
        }
        StickerManageActivity.start(activity, 1, stickerPack)
        EventTracker.getInstance(context).track("首页点击", "列表项")
    }

    /**
     * Copies the store's current items. The progress listener is registered only when the store
     * has no items yet, so that onStateChanged can fill the list later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionHelper(this)
        if (CloudStoreManager.getInstance().stickerPackItems.isEmpty()) {
            CloudStoreManager.getInstance().addProgressListener(this)
        }
        stickerPacks.clear()
        stickerPacks.addAll(CloudStoreManager.getInstance().stickerPackItems)
    }

    /**
     * Removes the listeners and the backup callback together with the view, because the callbacks
     * use binding and adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CloudStoreManager.getInstance().removeDownloadListener(this)
        CloudStoreManager.getInstance().removeProgressListener(this)
        BackupManager.getInstance().callbackHolder.callback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only request code 222. Every result is still passed to super afterwards.
        if (requestCode == 222) {
            if (resultCode == Activity.RESULT_OK) {
                Analytics.logEvent(context, EventName.Add_Success, "Yes")
                EventTracker.track(context, "成功添加到WhatsApp")
                if (selectedPack != null) {
                    selectedPack!!.isAdded = true
                    val comparator = FallbackComparator(TypeComparator())
                    // Re-sorts with the same comparator as onStickerPacksLoaded after the isAdded
                    // flag changes. Lists of zero or one item are not sorted.
                    if (stickerPacks.size > 1) {
                        Collections.sort(stickerPacks, comparator)
                    }
                    refreshAdapter()
                }
                // The feedback dialog is shown the first time, and the rating prompt on later
                // successes. With a stored share count of 3, maybeShowRating gets 4, and the count
                // saved below also becomes 4.
                if (!RandomTokenProvider.readBooleanPreference("isShowWhatsAppHelp", false)) {
                    AppPrefs.setShowWhatsAppHelp()
                    showFeedbackDialog()
                } else {
                    // 如果没有弹出反馈评价弹框，则弹出评价弹框，满足条件。
                    maybeShowRating(AppPrefs.getShareCount(context) + 1, true);
                }
                AppPrefs.setShareCount(context, AppPrefs.getShareCount(context) + 1)
            } else {
                // A cancel counts as a failure only when a validation_error extra is present. In
                // that case the selected pack is deleted asynchronously, and the error is logged
                // and recorded.
                if (resultCode == Activity.RESULT_CANCELED && data != null) {
                    val resultIntent = data
                    val validationError = resultIntent.getStringExtra("validation_error")
                    if (validationError != null) {
                        if (selectedPack != null) {
                            StickerPackUtil.deleteStickerPackAsync(selectedPack!!)
                        }
                        Analytics.logEvent(context, EventName.Add_Success, "No")
                        EventTracker.track(context, "添加到WhatsApp失败 " + validationError)
                        AppUtils.recordCrash(Throwable("添加到WhatsApp失败 $validationError"))
                        Logger.log(TAG, "Validation failed:$validationError")
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The page view is logged only if the fragment is visible. The load task runs on every start
     * with a snapshot array of the current packs and this fragment as its callback.
     */
    override fun onStart() {
        super.onStart()
        if (!isHidden) {
            Analytics.logEvent(requireContext(), EventName.PV_UV, "StorePage")
        }
        // 每次onStart都刷新
        LoadPacksTask(this).execute(*stickerPacks.toTypedArray())
    }

    override fun onPause() {
        super.onPause()
        // The list impressions are logged on pause, and also on hide in onHiddenChanged.
        paused = true
        (presenter as TabStickerPresenter).logStoreImpression((binding as FragmentStickerBinding).rcvStickerList)
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Analytics.logEvent(requireContext(), EventName.PV_UV, "StorePage")
        } else {
            (presenter as TabStickerPresenter).logStoreImpression((binding as FragmentStickerBinding).rcvStickerList)
        }
    }

    /**
     * Rebuilds the list from the store rather than from latestStickerPacks, and copies only
     * isAdded from any entry with the same packageName. For example, if the store has A and B and
     * latest holds only B with isAdded true, B becomes added and A keeps its own flag.
     */
    override fun onStickerPacksLoaded(latestStickerPacks: List<StickerPack>?) {
        stickerPacks.clear()
        stickerPacks.addAll(CloudStoreManager.getInstance().stickerPackItems)

        // A null or empty result leaves every isAdded flag as the store holds it. The nested loop
        // costs one comparison per pair of packs.
        if (latestStickerPacks != null && latestStickerPacks.size > 0) {
            for (stickerPack in stickerPacks) {
                for (latestStickerPack in latestStickerPacks) {
                    if (stickerPack.packageName == latestStickerPack.packageName) {
                        stickerPack.isAdded = latestStickerPack.isAdded
                        break
                    }
                }
            }
        }

        val comparator = FallbackComparator(TypeComparator())
        if (stickerPacks.size > 1) {
            Collections.sort(stickerPacks, comparator)
        }

        refreshAdapter()
    }

    /**
     * Types other than 3, 4 and 5 are ignored.
     */
    override fun onStateChanged(type: Int, hasMore: Boolean) {
        when (type) {
            3 -> {
                // Type 3 reloads and refreshes only when hasMore is true, but the empty view is
                // updated in every case.
                if (hasMore) {
                    this.stickerPacks.clear()
                    this.stickerPacks.addAll(CloudStoreManager.getInstance().stickerPackItems)
                    refreshAdapter()
                    LoadPacksTask(this)
                        .execute(*stickerPacks.toTypedArray())
                }
                updateEmptyView()
            }
            5 -> {
                adapter.featuredVisible = true
                val styleItems = adapter.featuredItems
                // Fills the featured items only if the adapter's list is empty, so later type-5
                // calls keep the current order. Non-bottom styles are shuffled, and bottom styles
                // are appended in store order. For example, X(bottom), Y, Z gives a shuffled Y/Z
                // followed by X.
                if ( styleItems.isEmpty()) {
                    val bottomItems = ArrayList<StyleBean>()
                    val cloudStyleItems = CloudStoreManager.getInstance().styleItems
                    for (cloudStyleItem in cloudStyleItems) {
                        if (!cloudStyleItem.isBottom) {
                            styleItems.add(cloudStyleItem)
                        } else {
                            bottomItems.add(cloudStyleItem)
                        }
                    }
                    Collections.shuffle(styleItems)
                    styleItems.addAll(bottomItems)
                }
                adapter.notifyDataSetChanged()
            }
            4 -> {
                if (notifyEnabled) {
                    // notifyEnabled is always true, so type 4 always rebinds adapter position 1.
                    adapter.notifyItemChanged(1)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Only the retry button on the blank page is handled. It asks the store to initialize if
        // it is empty.
        if (v == (binding as FragmentStickerBinding).btnRetry) {
            CloudStoreManager.getInstance().initIfEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the adapter exists. It reads only stickerPacks and binding.
        updateEmptyView()
        adapter = HomeAdapter(requireContext(), stickerPacks)
        // The store's packs are listed with their download state, the styles row and the footer.
        adapter.listMode = true
        adapter.bannerObserver = this
        adapter.itemActionListener = this
        (binding as FragmentStickerBinding).rcvStickerList.adapter = adapter
        // Registered per view and removed in onDestroyView, so download callbacks reach a live
        // adapter.
        CloudStoreManager.getInstance().addDownloadListener(this)
        FontManager.applyFont((binding as FragmentStickerBinding).tvNoDataTitle, "Montserrat-Bold-3.otf")
        FontManager.applyFont((binding as FragmentStickerBinding).btnRetry, "Montserrat-Bold-3.otf")
        FontManager.applyFont((binding as FragmentStickerBinding).tvNoDataDesc, "Montserrat-Light.otf")
        ViewUtils.setClickListener((binding as FragmentStickerBinding).btnRetry, this)
    }

    /**
     * Reacts only to tracked packages. Before onDownloadStart, it rebinds the pack row. After it,
     * the method updates every progress view whose tag equals packageName.
     */
    override fun onDownloadProgress(progress: Int, packageName: String?) {
        if (downloadStatus.containsKey(packageName)) {
            if (!downloadRequested.containsKey(packageName) || downloadRequested[packageName] == false) {
                adapter.notifyPackChanged(packageName)
                return
            }

            for (progressView in adapter.progressViews) {
                if (progressView.getTag() == null || !TextUtils.equals(progressView.getTag() as String, packageName)) {
                    continue
                }
                // Progress 100 or -1 hides the view, and any other value shows it with that value.
                // For example, 40 shows the view at 40.
                if (progress == 100 || progress == -1) {
                    progressView.visibility = View.GONE
                } else {
                    progressView.visibility = View.VISIBLE
                    (progressView as SquareProgressView).setProgress(progress)
                }
            }
        }
    }

    override fun onDownloadStart(packageName: String?) {
        // The key check means packageName is one of the non-null keys stored by the click
        // handlers, so the non-null assertion holds here.
        if (downloadStatus.containsKey(packageName)) {
            downloadRequested[packageName!!] = true
            adapter.notifyPackChanged(packageName)
        }
    }

    /**
     * Loads stickers for the matching pack even if the download was untracked. Only tracked
     * downloads rebind the row, repeat the original tap and clear their tracking.
     */
    override fun onDownloadSuccess(packageName: String?) {
        for (stickerPack in stickerPacks) {
            if (packageName != stickerPack.packageName) {
                continue
            }
            stickerPack.loadStickers()
            if (downloadStatus.containsKey(packageName)) {
                adapter.notifyPackChanged(packageName)
                // The tap is repeated only when the fragment is visible, not paused, and the pack
                // is the last one tapped. Otherwise the download finishes silently.
                if (!isHidden() && !paused && packageName == currentPackageName) {
                    // Status 1 reopens the pack and status 2 adds it. Because the pack now counts
                    // as downloaded, the repeated call goes past the download branch instead of
                    // looping.
                    if (downloadStatus.get(packageName) == 1) {
                        Logger.log(TAG, "下载成功，进入详情：$packageName")
                        onPackOpen(stickerPack) // 编辑
                    } else if (downloadStatus.get(packageName) == 2) {
                        Logger.log(TAG, "下载成功，添加到WhatsApp：$packageName")
                        onStickerClick(stickerPack) // 添加到WhatsApp
                    }
                }
                // Tracking is cleared after the repeated call, so that call cannot read a stale
                // status.
                downloadStatus.remove(packageName)
                if (downloadRequested.containsKey(packageName)) {
                    downloadRequested.remove(packageName)
                }
            }
            break
        }
    }

    /**
     * A failed tracked download refreshes the adapter and drops its status, so a later tap can
     * start it again. The requested flag is cleared even for untracked packages.
     */
    override fun onDownloadFailed(packageName: String?) {
        Logger.log(TAG, "下载失败：$packageName")
        if (downloadStatus.containsKey(packageName)) {
            refreshAdapter()
            downloadStatus.remove(packageName)
        }
        if (downloadRequested.containsKey(packageName)) {
            downloadRequested.remove(packageName)
        }
    }
}

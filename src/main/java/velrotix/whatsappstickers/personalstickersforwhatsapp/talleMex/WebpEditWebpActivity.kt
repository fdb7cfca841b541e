/*
 * Edits an animated WebP sticker. The file named in the intent plays in a surface view, and the
 * user adds text and sticker overlays through fragment panels. Text is rendered into a bitmap on
 * the IO dispatcher. That bitmap and any picked stickers then reach the surface as queued events,
 * which run on the surface's render thread before a redraw is requested. Selection state lives in
 * the shared ItemHolder singleton, and a tag on the surface view blocks repeated sticker picks.
 * The VideoEditRecorder is created lazily and is stopped on pause and on destroy.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import zaltavik.ui.AppConstants
import zaltavik.ui.FileUtils
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.SlideAnimator
import zaltavik.ui.ViewUtils
import app.ads.LinkClickTask
import app.ads.StickerReplaceRunnable
import app.tallemex.CreateButtonAction
import app.tallemex.FinishActivityAction
import app.tallemex.PickerListener
import app.tallemex.EditPlaybackListener
import app.tallemex.ShapeResetTask
import app.tallemex.StickerButtonClickListener
import app.tallemex.StickerEventListener
import app.tallemex.StickerLoadRunnable
import app.tallemex.SurfaceTimeChangeListener
import app.tallemex.TextButtonClickListener
import app.tallemex.WebpEditBaseActivity
import app.tallemex.WebpInitCoroutine
import app.cutout.BaseStickerPanel
import app.cutout.CutoutFragment
import app.cutout.ImageTextFragment
import app.cutout.StickerFragment
import app.image.DisplayUtils
import app.settings.AppPrefs
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityEditWebpBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity
import sticker.render.ShapeFilter
import sticker.render.StickerFilter
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.render.LogUtils
import sticker.model.BitmapStickerSource
import app.imageedit.item.ItemHolder
import app.imageedit.item.TextItem
import textview.TextItemView
import toast.ToastUtils
import app.analytics.Analytics
import webp.VideoEditRecorder

/**
 * Besides its base activity's duties, it receives text-panel callbacks (save, dismiss, network,
 * toolbar) and sticker picks from the sticker panel.
 */
class WebpEditWebpActivity : WebpEditBaseActivity(),
    ImageTextFragment.EditCallback,
    BaseStickerPanel.StickerPickListener {
    /**
     * Assigned at the start of onCreate, so every later method may use it; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var binding: ActivityEditWebpBinding
    /**
     * When true, onRestart shows a tip that depends on whether NewGalleryActivity has a pending
     * pack.
     */
    @JvmField
    var titleRefreshPending = false
    var savedTitle: String? = null
    var stickerUri: Uri? = null
    @JvmField
    var isEditMode = false
    /**
     * Keeps only the latest network-banner animation, so onNetworkUnavailable can cancel a running
     * one before it starts another.
     */
    var noNetworkJob: Job? = null
    val TAG = "WebpEditWebpActivity"
    companion object {
        const val NO_FLAG = 0
    }
    /**
     * Built on first access with the application context. The stop calls in onPause and onDestroy
     * also count as access, so they create it if nothing else has.
     */
    val cacheLazy = lazy {
        val context = application
        VideoEditRecorder(context)
    }
    /**
     * Starts empty and is replaced only when the intent's path exists on disk. It is also the
     * fallback when the intent has no "webpPath" extra.
     */
    var webpPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityEditWebpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Analytics.logEvent(this, EventName.PV_UV, "Animated_EditPage")

        // The flow event is logged only while the counter is exactly 3. Incrementing it to 4 keeps
        // later onCreate calls from logging it again.
        if (AppConstants.tempCounterC==3) {
            Analytics.logEvent(this, EventName.AnimatedSticker_Flow, "EditPage")
            AppConstants.tempCounterC++
        }

        // The new-text label shows when "isFirstShowNewText" is true. If that key was never
        // stored, the stored "isUpdateUser" value decides, and it defaults to false.
        ViewUtils.setVisibleOrGone(
            binding.labNewText,
            AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean(
                "isFirstShowNewText",
                AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean(
                    "isUpdateUser",
                    false
                )
            )
        )


        val newPath = intent.getStringExtra("webpPath") ?: webpPath
        isEditMode = intent.getBooleanExtra("isEdit", false)
        // The same toolbar button reads "save" when editing an existing sticker and "create"
        // otherwise.
        if (isEditMode) {
            binding.appToolbar.setRightText(getString(R.string.toast_edit_save_button))
        } else {
            binding.appToolbar.setRightText(getString(R.string.create))
        }
        // A missing file is logged as a load failure and handed to WebpInitCoroutine.
        // launchWhenResumed holds that coroutine until the activity reaches RESUMED.
        if (FileUtils.fileExists(newPath)) {
            webpPath = newPath
            binding.webpSurfaceView.setDataSource(newPath)
        } else {
            Analytics.logEvent(this, EventName.AnimatedStickerException, "LoadFailure_Edit")
            val coroutineScope = lifecycleScope
            val coroutineState = WebpInitCoroutine(this, null)
            coroutineScope.launchWhenResumed { coroutineState.invoke(this, null) }
        }
        // Every listener wraps this activity, so the behaviour of taps and surface callbacks lies
        // in those classes.
        binding.editSticker.setStickerEditListener(StickerEventListener(this))
        binding.appToolbar.setBackClick(FinishActivityAction(this))
        binding.appToolbar.setCreateClick(CreateButtonAction(this))
        getCache().listener = PickerListener(this)
        binding.layoutText.setOnClickListener(TextButtonClickListener( this))
        binding.layoutSticker.setOnClickListener(StickerButtonClickListener( this))
        binding.webpSurfaceView.setCallBack(SurfaceTimeChangeListener(this))
        binding.webpSurfaceView.setListener(EditPlaybackListener(this))
        // super.onCreate runs only after the binding, data source and all listeners are in place.
        super.onCreate(savedInstanceState)
    }

    override fun onRestart() {
        super.onRestart()
        if (titleRefreshPending) {
            // Shows "add to pack" if a pack is pending, otherwise "new pack". Unlike
            // resetShapeFilters, the edit-mode case is not checked here.
            showTip(getString(if (NewGalleryActivity.pendingPack != null) R.string.bottom_add_pack else R.string.bottom_new_pack))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webpSurfaceView.release()
        // Clears the singleton's items so the next editor opened does not inherit this session's
        // text items.
        ItemHolder.getInstance().clearItems()
        getCache().stop()
    }

    override fun onPause() {
        super.onPause()
        // Pausing is skipped while the surface is not ready.
        if (binding.webpSurfaceView.isReady()) binding.webpSurfaceView.pause()
        getCache().stop()
    }

    override fun onResume() {
        super.onResume()
        binding.webpSurfaceView.start()
    }

    fun getCache(): VideoEditRecorder {
        return cacheLazy.value
    }

    /**
     * Removes all three edit panels, so opening one afterwards leaves it as the only panel shown.
     */
    fun clearPanels() {
        FragmentNavigator.detachFragment(this, ImageTextFragment::class.java)
        FragmentNavigator.detachFragment(this, StickerFragment::class.java)
        FragmentNavigator.detachFragment(this, CutoutFragment::class.java)
    }

    /**
     * Returns the editor to its idle state: panels closed, overlay selection cleared, and a tip
     * shown. The tip picks save-pack in edit mode first, then add-to-pack if a pack is pending,
     * else new-pack.
     */
    fun resetShapeFilters() {
        clearPanels()
        binding.editSticker.clearSelection()
        showTip(
            getString(
                when {
                    isEditMode -> R.string.bottom_save_pack
                    NewGalleryActivity.pendingPack != null -> R.string.bottom_add_pack
                    else -> R.string.bottom_new_pack
                }
            )
        )
        // Keeps only the ShapeFilter instances from the surface's filter list; map returns each
        // filter unchanged.
        val shapeFilters =
            binding.webpSurfaceView.getFilter().filterIsInstance<ShapeFilter>().map { filter -> filter }
        // Every shape filter's crop is set to 1.0 before the redraw, and then ShapeResetTask is
        // launched.
        shapeFilters.forEach { shapeFilter -> shapeFilter.crop = 1.0f }
        binding.webpSurfaceView.requestRender()
        lifecycleScope.launch(block = ShapeResetTask(this))
    }


    /**
     * The tag is null until first set, and null never equals false, so the very first pick goes
     * through. A pick sets the tag to false; DelayedTagSetter sets it back to true.
     */
    override fun onStickerSelected(stickerUri: Uri) {
        // A false tag means a sticker is still being loaded; ignore repeated taps
        if (binding.webpSurfaceView.getTag(R.id.recordingTask) as? Boolean == false) {
            LogUtils.logInfo(TAG, ": onStickerSelect: 重复点击")
            return
        } else {
            binding.webpSurfaceView.setTag(R.id.recordingTask, false)
            ItemHolder.getInstance().resetSelection()
            // Loading runs as a queued event on the surface's render thread, and requestRender
            // then makes a frame draw it.
            binding.webpSurfaceView.queueEvent(StickerLoadRunnable(stickerUri,this))
            binding.webpSurfaceView.requestRender()
        }
    }

    /**
     * Reopens sticker picking by setting the surface tag to true after 300 ms. It must be called
     * from a coroutine, and cancelling that coroutine during the delay leaves the tag false.
     */
    class DelayedTagSetter(private val activity:WebpEditWebpActivity){
        suspend fun setTagAfterDelay() {
             kotlinx.coroutines.delay(300)
            activity.binding.webpSurfaceView.setTag(R.id.recordingTask, true)
        }
    }


    /**
     * Only stickers whose params is a BitmapStickerSource are hidden. The text panel opens only
     * when that source holds a TextItem, and onEditDismissed makes the sticker visible again.
     */
    fun handleStickerSelect(sticker: StickerFilter) {
        (sticker.params as? BitmapStickerSource)?.let { source ->
            sticker.visible = false
            val item = source.data
            if (item is TextItem) {
                val itemHolder = ItemHolder.getInstance()
                itemHolder.selectItem(item)
                clearPanels()
                FragmentNavigator.createFragment(
                    this,
                    ImageTextFragment::class.java,
                    null,
                    R.id.fragmentContainer,
                    true,
                    true
                )
            }
        }
        // Invalidates the overlay in every case, including when the sticker was not a bitmap
        // source.
        binding.editSticker.postInvalidate()
    }


    override fun onEditDismissed() {
        val selectedSticker = binding.editSticker.getHandlingSticker()
        if (selectedSticker != null) {
            selectedSticker.visible = true
        }
        binding.editSticker.postInvalidate()
        binding.webpSurfaceView.requestRender()
    }

    /**
     * Renders the selected TextItem into a bitmap on the IO dispatcher. Back in the lifecycle
     * scope, it either replaces the sticker being handled or adds a new one. A null or recycled
     * bitmap ends in a failure toast.
     */
    override fun onTextSaved(replaceExisting: Boolean) {
        lifecycleScope.launch {
            // Set inside the IO block so that the text item can be passed to the runnables after
            // the context switch.
            var textItem: TextItem? = null
            val bitmap = withContext(Dispatchers.IO) {
                var bitmap: Bitmap? = null
                val itemHolder = ItemHolder.getInstance()
                val selectedItem = itemHolder.getSelectedItem()
                textItem = selectedItem as? TextItem
                val renderItem = selectedItem as? TextItem
                if (renderItem != null) {
                    val itemView =
                        TextItemView(this@WebpEditWebpActivity, null, -1, -1)
                    renderItem.visible = true
                    renderItem.tmpVisible = true
                    itemView.setTextItem(renderItem)
                    itemView.setPadding(10, 10, 10, 10)
                    // UNSPECIFIED on both axes lets the view report its natural size.
                    itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // 34 dp of padding in pixels, added to the width always and to the height only
                    // when a frame is drawn.
                    val textInPx = DisplayUtils.dpToPx(appContext, 34.0f)
                    val sourceRect = renderItem.frameSourceRect
                    val lineWidth2 = renderItem.layoutWidth2

                    // The wider of the text width and the frame width. For example, text 300 px
                    // and frame 260 px gives 300.
                    val bitmapWidth = if (sourceRect != null && renderItem.hasFrame()) {
                        max(lineWidth2, sourceRect.width())
                    } else {
                        lineWidth2
                    }

                    // Center the frame inside the text area when a frame is shown
                    val left: Int
                    val top: Int
                    if (renderItem.hasFrame() && sourceRect != null) {
                        // Centres the frame within the text area. With text 300 px, frame 260 px,
                        // content height 120 and frame height 100, left = 20 and top = 10; when
                        // the frame is wider, left is 0.
                        left = (bitmapWidth - sourceRect.width()) / 2
                        top = ((renderItem.getContentHeight() - sourceRect.height()) / 2).toInt()
                    } else {
                        left = 0
                        top = 0
                    }

                    // Equals bitmapWidth plus the padding. With 300 px and padding 102 px (34 dp
                    // at density 3), the width is 402.
                    val finalWidth = (if (sourceRect != null && renderItem.hasFrame()) {
                        max(lineWidth2, sourceRect.width())
                    } else {
                        lineWidth2
                    }) + textInPx

                    val finalHeight =
                        renderItem.getContentHeight().toInt() + if (renderItem.hasFrame()) textInPx else 0

                    // Shifts the text by half the padding plus left. The vertical shift applies
                    // only when there is a frame; otherwise it stays 0.
                    renderItem.offsetY = 0
                    renderItem.offsetX = (textInPx / 2.0f).toInt() + left
                    if (renderItem.hasFrame()) {
                        renderItem.offsetY = (textInPx / 2.0f).toInt() + top
                    }
                    itemView.layout(left, top, left + finalWidth, top + finalHeight)

                    try {
                        // The view's drawing-cache settings are saved here and restored after
                        // capture.
                        val wasDrawingCacheEnabled = itemView.isDrawingCacheEnabled
                        val willNotCacheDrawing = itemView.willNotCacheDrawing()
                        itemView.setDrawingCacheEnabled(true)
                        itemView.setWillNotCacheDrawing(false)
                        val cachedBitmap = itemView.getDrawingCache()
                        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
                            bitmap = Bitmap.createBitmap(cachedBitmap)
                        } else {
                            // The fallback lays the view out at its measured size from 0,0, so the
                            // width, height and offsets computed above do not apply to this path.
                            itemView.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            itemView.layout(
                                0,
                                0,
                                itemView.getMeasuredWidth(),
                                itemView.getMeasuredHeight()
                            )
                            itemView.buildDrawingCache()
                            val fallbackBitmap = itemView.getDrawingCache()
                            if (fallbackBitmap != null && !fallbackBitmap.isRecycled) {
                                bitmap = Bitmap.createBitmap(fallbackBitmap)
                            } else {
                                // Last resort: draw straight onto a new bitmap. ARGB_8888 keeps
                                // the alpha channel, so the background stays transparent.
                                bitmap = Bitmap.createBitmap(
                                    itemView.getMeasuredWidth(),
                                    itemView.getMeasuredHeight(),
                                    Bitmap.Config.ARGB_8888
                                )
                                itemView.draw(Canvas(bitmap))
                            }
                        }
                        itemView.setWillNotCacheDrawing(willNotCacheDrawing)
                        itemView.setDrawingCacheEnabled(wasDrawingCacheEnabled)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    bitmap
                } else {
                    null
                }
            }

            if (bitmap != null && !bitmap.isRecycled) {
                ItemHolder.getInstance().resetSelection()
                LogUtils.logInfo(
                    "WebpEditActivity",
                    " 框高检查 : bitmap  textWidth= " + bitmap.width + "  textHeight = " + bitmap.height + " "
                )

                // Replacing needs a sticker being handled; if there is none, nothing is queued and
                // the bitmap goes unused. Otherwise the replacement is queued on the render thread
                // and the old sticker leaves the overlay.
                if (replaceExisting) {
                    val handlingSticker = binding.editSticker.getHandlingSticker()
                    if (handlingSticker != null) {
                        binding.webpSurfaceView.queueEvent(StickerReplaceRunnable(handlingSticker,bitmap,textItem,this@WebpEditWebpActivity))
                        binding.editSticker.removeSticker(handlingSticker)
                        binding.webpSurfaceView.requestRender()
                    }
                } else {
                    // A new text sticker is queued together with its TextItem, so it keeps a link
                    // to the text that produced it.
                    binding.webpSurfaceView.queueEvent( LinkClickTask(textItem,bitmap,this@WebpEditWebpActivity))
                    binding.webpSurfaceView.requestRender()
                }
            } else {
                ToastUtils.showToast(getString(R.string.textEditor_bitmapFail))
            }
        }
    }

    override fun onNetworkUnavailable() {
        // Cancelling the previous job during its 2-second delay skips its slide-out; the new job
        // slides the bar in and hides it itself.
        noNetworkJob?.cancel(null)
        noNetworkJob = lifecycleScope.launch {
            SlideAnimator.slideIn(binding.llNetErrorBar)
            delay(2000)
            SlideAnimator.getInstance().slideOut(binding.llNetErrorBar)
        }
    }

    override fun onToolbarVisibility(visible: Boolean) {
        // The back button and the right label are hidden or shown together, and GONE also releases
        // the space they take.
        binding.appToolbar.backButton.setVisibility(if (visible) View.VISIBLE else View.GONE)
        binding.appToolbar.rightLabel.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }
}

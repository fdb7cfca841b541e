/*
 * Runs the sticker editor screen. It waits for the item canvas's first layout, builds the
 * background image item off the main thread, and then sets up the canvas, crop view and bottom
 * toolbar. All editable items live in the shared ItemHolder singleton: index 0 holds the
 * background image, and text and sticker items sit after it. The editMode field records whether
 * the edit canvas (1) or the crop view (2) is showing, and the back key and buttons use it to
 * leave crop first. Saving goes to the presenter behind a permission request and a two-second
 * debounce, and showLoading locks every control while background work runs.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit

import ads.banner.BannerAd
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import editor.callbacks.CropLayoutListener
import editor.callbacks.PreCropTask
import editor.callbacks.CropErrorHandler
import editor.callbacks.CropResultHandler
import editor.callbacks.SaveCropCallback
import editor.callbacks.DispatchRunnable
import editor.callbacks.HideOverlayTask
import editor.callbacks.ItemSizeCallback
import editor.callbacks.LlBarUpdater
import editor.callbacks.GalleryPickListener
import editor.callbacks.HintListener
import app.image.ImageUtils
import app.image.Logger
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityStickerEditBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop.CropController
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop.CropImageView
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.ItemView
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity
import app.imageedit.crop.CropFilter
import app.cutout.ConfirmDiscardFragment
import app.cutout.CutoutFragment
import app.cutout.ImageTextFragment
import app.preview2.PreviewFragment
import app.cutout.CreateStickerPackSheet
import app.cutout.StickerFragment
import editor.callbacks.FunctionCallback
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.imageedit.item.ImageItem
import app.imageedit.item.StickerItem
import app.imageedit.item.ItemHolder
import app.imageedit.item.TextItem
import app.contract.StickerEditView
import app.model.PhotoModel
import app.model.Sticker
import app.base.BaseMvpActivity
import editor.callbacks.ResultCallback
import app.ui.base.StickerPackManager
import app.settings.AppPrefs
import app.sticker.StickerEditPresenter
import screen.ScreenAdapter
import integrity.SignatureVerifier
import imageview.BitmapHolder
import app.analytics.Analytics
import nav.FragmentChecker
import zaltavik.ui.AppUtils
import util.BitmapConstants
import util.FlowCounter
import zaltavik.ui.FontManager
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.GuideDialogHelper
import zaltavik.ui.SlideAnimator
import zaltavik.ui.PermissionHelper
import zaltavik.ui.resetStatusBarColor
import zaltavik.ui.setStatusBarColor
import zaltavik.ui.ViewUtils
import zaltavik.ui.PreferenceUtils
import java.util.Arrays
import kotlin.math.min

/**
 * Acts as the MVP view for StickerEditPresenter, as the click listener for every toolbar button,
 * and as the ItemView callback target for item gestures such as edit, double tap, copy, mirror and
 * delete.
 */
class StickerEditActivity : BaseMvpActivity<ActivityStickerEditBinding, StickerEditPresenter>(), View.OnClickListener,
    StickerEditView, ItemView.CutoutViewActionListener {
    /**
     * Created lazily by showNoNetworkTip and posted to llBar after a delay. Its pending callback
     * is removed before each new post and again in onDestroy.
     */
    private var llBarUpdater: LlBarUpdater? = null
    /**
     * Target view for the one-time guide in showGuideTip. That method clears it after every call,
     * so it must be set again before another guide can show.
     */
    @JvmField
    var anchorView: View? = null
    @JvmField
    var cropFilter: CropFilter? = null
    @JvmField
    var fromTenor: Boolean = false
    /**
     * Assigned in initViews. Both save paths run through it, so no click can be handled before
     * initViews has run.
     */
    private lateinit var permissionUtils: PermissionHelper
    /**
     * Created on the first loadPreviewImage call. It is released and set to null after a crop is
     * confirmed and in onDestroy, so the next crop entry builds a fresh controller.
     */
    private var cropHelper: CropController? = null
    /**
     * Holds the same Bitmap reference as the background item's displayBitmap, not a separate copy.
     * Recycling it therefore also affects that item.
     */
    private var orgBitmap: Bitmap? = null
    private var cropView: CropImageView? = null
    @JvmField
    var photo: PhotoModel? = null
    /**
     * Sizes the centered canvas rect and the ivBg background in updateItemBounds, and is passed to
     * the presenter as saveWidth.
     */
    @JvmField
    var stickerWidth = 0
    /**
     * Derived in updateItemBounds from the background image's width and ratio, capped at
     * itemViewHeight.
     */
    @JvmField
    var stickerHeight = 0
    /**
     * Captured once, on the item view's first global layout. It is the upper limit for
     * stickerHeight.
     */
    @JvmField
    var itemViewHeight = 0
    @JvmField
    var isAdd: Boolean = false
    var cpuCoolDown = false
    /**
     * Read from the intent. When true, saving calls saveEditedSticker and the create button shows
     * the save label.
     */
    private var isEdit = false
    private var isCreate = false
    var mProgressView: View? = null
    @JvmField
    val TAG = "StickerEditActivity"

    /**
     * 1 means the item canvas is showing and 2 means the crop view is showing. Back handling
     * treats 2 and 3 alike and returns to the edit canvas for either.
     */
    private var editMode = 1
    /**
     * Start time of the last accepted save or crop click, in milliseconds. Clicks within 2000 ms
     * of it are ignored. It is also set when the page closes, so a late click during finishing
     * falls inside the window.
     */
    private var lastClickTime: Long? = 0L

    /**
     * Bound to the looper of the thread that constructs the activity. onDestroy removes every
     * callback and message posted to it.
     */
    @JvmField
    val handler: Handler = Handler()

    /**
     * Inflates and sets the view binding when the base class has none. An inflation error is only
     * logged at first, but a binding that is still null then throws, so the activity never
     * continues without a binding.
     */
    override fun onBindingMissing() {
        if (binding == null) {
            try {
                binding = ActivityStickerEditBinding.inflate(layoutInflater)
            } catch (e: Exception) {
                Logger.e(TAG, "mBinding初始化失败带信息: ${e.localizedMessage}", e)
            }
            binding?.let {
                setContentView(it.root)
            }
            if (binding == null) {
                throw NullPointerException("$TAG:binding = null")
            }
        }
    }

    fun useBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        // Returns no layout resource, because the content view comes from the binding set in
        // onBindingMissing.
        return 0
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    /**
     * Returns a new presenter for each activity instance.
     */
    override fun createPresenter(): StickerEditPresenter {
        return StickerEditPresenter()
    }

    /**
     * Runs once the base class has a binding. It checks the app signature first, then reads the
     * launch flags, starts the layout wait that builds the editor, applies fonts and sets the
     * "new" labels on the cutout and text tools.
     */
    override fun initViews() {
        ScreenAdapter.setup(this)
        // Verifies the app signature; any mismatch or error ends in fail()
        try {
            // Takes a fixed 31-character slice of the signature string. A shorter string throws,
            // and the catch below handles that throw like a mismatch.
            val signature = SignatureVerifier.getSignature(this).substring(2630, 2661)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "5fc709db77dc15fd4e8c67b12282b00".toByteArray(Charsets.UTF_8)
            // On an even millisecond, only a prefix of the bytes is compared; its end index comes
            // from SignatureVerifier.seed, bounded by half the byte count, so about 15 for 31
            // bytes. On an odd millisecond, the whole arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkEnd = SignatureVerifier.seed.nextInt(0, actual.size / 2)
                for (i in 0..checkEnd) {
                    if (actual[i] != expected[i]) {
                        SignatureVerifier.haltJvm()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.haltJvm()
            }
        } catch (e: Exception) {
            // Every exception in the check, including an index error from substring, ends in
            // haltJvm.
            e.printStackTrace()
            SignatureVerifier.haltJvm()
        }
        permissionUtils = PermissionHelper(this)
        // These flags are read from the launching intent only. isAdd changes the confirm button,
        // the page-view event and pack handling, and isEdit chooses which presenter save method
        // runs.
        isAdd = intent.getBooleanExtra("isAdd", false)
        isEdit = intent.getBooleanExtra("isEdit", false)
        isCreate = intent.getBooleanExtra("isCreate", false)
        fromTenor = intent.getBooleanExtra("fromTenor", false)
        // The extra is optional, and the nullable cast lets a missing sticker reach the presenter
        // as null.
        presenter.sticker =
            intent.getSerializableExtra("sticker") as Sticker?
        if (!isAdd) Analytics.logEvent(
            this, EventName.PV_UV, "EditPage"
        )

        cropView = binding.cropView
        mProgressView = binding.progressbarLayout.root
        // Shows the loading overlay now. waitForLayout removes it once the background item is
        // built or has failed.
        waitForLayout()

        FontManager.applyFont(
            binding.tvCreate,
            "Montserrat-Bold-3.otf"
        )
        FontManager.applyFont(
            binding.tvTitle,
            "Montserrat-Regular.ttf"
        )
        FontManager.applyFont(
            binding.tvCrop,
            "Montserrat-Regular.ttf"
        )
        FontManager.applyFont(
            binding.tvText,
            "Montserrat-Regular.ttf"
        )
        FontManager.applyFont(
            binding.tvCutout,
            "Montserrat-Regular.ttf"
        )
        FontManager.applyFont(
            binding.tvSticker,
            "Montserrat-Regular.ttf"
        )
        val labNewCutout = binding.labNewCutout
        // Reads the stored version code, which defaults to 0 when it was never saved.
        val versionCode =
            AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("CollageVersionCode", 0)
        // True only for a stored code from 1 to 24999. For example, 0 gives false, 24000 gives
        // true and 25000 gives false. It serves only as the default when "isFirstShowCutout" has
        // never been written.
        val isFirstUpdate = versionCode < 25000 && versionCode > 0
        // The cutout "new" label stays visible until the cutout tool is first clicked, which
        // writes false to this key.
        ViewUtils.setVisibleOrGone(
            labNewCutout,
            AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean(
                "isFirstShowCutout",
                isFirstUpdate
            )
        )

        // The text "new" label uses "isUpdateUser" as its default and is hidden for good once the
        // text tool writes "isFirstShowNewText" as false.
        ViewUtils.setVisibleOrGone(
            binding.labNewText,
            AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean(
                "isFirstShowNewText",
                AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean(
                    "isUpdateUser", false
                )
            )
        )


    }

    /**
     * Flow analytics run only on a fresh start, not on a restore, so a recreation does not count
     * the step twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // When a flow is at step 2, the event is logged and the counter moves to 3. Each flow
            // records this page once, and later entries at other steps log nothing.
            if (FlowCounter.regularStickerStep == 2) {
                Analytics.logEvent(
                    this,
                    EventName.RegularSticker_Flow,
                    "EditPage"
                )
            }
            if (FlowCounter.regularStickerStep == 2) {
                FlowCounter.regularStickerStep++
            }
            if (FlowCounter.regularTenorStickerStep == 2) {
                Analytics.logEvent(
                    this,
                    EventName.RegularTenorSticker_Flow,
                    "TenorEditPage"
                )
            }
            if (FlowCounter.regularTenorStickerStep == 2) {
                FlowCounter.regularTenorStickerStep++
            }
        }
    }

    /**
     * Returns to the item canvas. It hides the crop and cutout views, shows the toolbar and
     * background, and sets editMode to 1.
     */
    fun showEditMode() {
        ViewUtils.setVisibleOrGone(binding.cropView, false)
        ViewUtils.setVisibleOrGone(binding.itemView, true)
        ViewUtils.setVisibleOrGone(binding.cutoutEditorView, false)
        ViewUtils.setVisibleOrGone(binding.layoutBottom, true)
        ViewUtils.setVisibleOrGone(binding.ivStickerPreview, true)
        // Add mode confirms with the tick icon. Otherwise the create button shows, labelled save
        // when editing an existing sticker and add-to-pack for a new one.
        if (isAdd) {
            ViewUtils.setVisibleOrGone(binding.ivSelected, true)
            ViewUtils.setVisibleOrGone(binding.tvCreate, false)
        } else {
            ViewUtils.setVisibleOrGone(binding.ivSelected, false)
            ViewUtils.setVisibleOrGone(binding.tvCreate, true)
        }
        if (isEdit) {
            binding.tvCreate.setText(R.string.save)
        } else {
            binding.tvCreate.setText(R.string.add_to_stickerpack)
        }
        ViewUtils.setVisibleOrGone(binding.tvTitle, false)
        editMode = 1
        ViewUtils.setVisibleOrGone(binding.ivBg, true)
    }

    /**
     * With crop set to true, only the crop view, the title and the tick icon remain, and editMode
     * becomes 2. For example, with isAdd false, tvCreate is hidden and ivSelected is shown. With
     * crop set to false, all visibility is reset through showEditMode.
     */
    fun setCropMode(crop: Boolean) {
        ViewUtils.setVisibleOrGone(binding.layoutBottom, !crop)
        ViewUtils.setVisibleOrGone(binding.tvCreate, !crop && !isAdd)
        ViewUtils.setVisibleOrGone(binding.ivSelected, crop || isAdd)
        if (crop) {
            ViewUtils.setVisibleOrGone(binding.cropView, true)
            ViewUtils.setVisibleOrGone(binding.itemView, false)
            ViewUtils.setVisibleOrGone(binding.ivStickerPreview, false)
            ViewUtils.setVisibleOrGone(binding.cutoutEditorView, false)
            ViewUtils.setVisibleOrGone(binding.tvTitle, true)
            editMode = 2
            ViewUtils.setVisibleOrGone(binding.ivBg, false)
        } else {
            showEditMode()
        }
    }

    /**
     * Writes the launch flags to the saved state. initViews reads the flags from the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isCreate", isCreate)
        outState.putBoolean("isEdit", isEdit)
        outState.putBoolean("isAdd", isAdd)
    }

    /**
     * Runs after the background item exists at index 0 of ItemHolder. updateItemBounds reads that
     * item without a null check, so this order is required.
     */
    private fun setupEditor() = with(binding) {
        presenter.saveWidth = stickerWidth
        updateItemBounds()
        itemView.setCutoutViewActionListener(this@StickerEditActivity)
        setCropMode(false)
        tvTitle.setText(R.string.reshape_the_sticker)
        ViewUtils.setClickListenerAll(
            this@StickerEditActivity,
            ivStickerPreview,
            layoutCrop,
            layoutCutout,
            layoutText,
            layoutSticker,
            ivBack,
            ivSelected,
            tvCreate,
            hintLayout
        )
        // The reshape hint reports its dismissal through HintListener. onDestroy detaches that
        // listener.
        viewStubReshapeHint.setHintDismissListener(HintListener(this@StickerEditActivity))
        // Loads the background bitmap into the crop view ahead of time, so the crop tool opens
        // with it ready.
        loadPreviewImage()
        val views = arrayListOf<View>().apply {
            add(layoutCrop)
            add(layoutCutout)
            add(layoutText)
            add(layoutSticker)
        }
        // The same four tool buttons go both to a posted DispatchRunnable and to an ad-layout
        // change listener, so both act on the same views.
        handler.post(DispatchRunnable(0, this@StickerEditActivity, views))
        adLayout.addOnLayoutChangeListener(CropLayoutListener(this@StickerEditActivity, views))
    }

    /**
     * Returns without change when there is no image item or its bitmap is not valid. The first
     * call creates the CropController and starts cropping on orgBitmap, and later calls swap in
     * the new source bitmap and refresh.
     */
    private fun loadPreviewImage() {
        val itemHolder = ItemHolder.getInstance().getFirstImageItem() ?: return
        if (!ImageUtils.isValidBitmap(itemHolder.displayBitmap)) return
        orgBitmap = itemHolder.displayBitmap
        cropView?.setImageBitmap(orgBitmap)
        cropView?.setBitmapHolder(BitmapHolder(orgBitmap), true)
        if (cropHelper == null) {
            cropHelper = CropController().apply {
                context = this@StickerEditActivity
                this.cropView = this@StickerEditActivity.cropView
            }
            cropView?.setCropImage(cropHelper)
            cropHelper!!.startCrop(orgBitmap)
        } else {
            cropHelper!!.sourceBitmap = orgBitmap
            cropHelper!!.refresh()
        }
    }

    /**
     * Defers the editor setup until the item view has a measured size. The background item is then
     * built on an IO thread from its previous crop filter, or from a default filter when there is
     * none.
     */
    @SuppressLint("CheckResult")
    private fun waitForLayout() {
        showLoading(true)
        binding.itemView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first call, so this setup runs once and not
                // on every later layout pass.
                binding.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                itemViewHeight = binding.itemView.height
                val itemHolder = ItemHolder.getInstance().getFirstImageItem()
                // Starts from a blank filter and replaces it with the existing background item's
                // filter, so that item's previous crop carries over to the rebuilt one.
                var cropFilterHolder = CropFilter()
                if (itemHolder != null) {
                    cropFilterHolder = itemHolder.cropFilter
                }
                val itemList = ItemHolder.getInstance().items
                // The old background item is taken off index 0 before the rebuild, so the new item
                // inserted below does not sit next to a stale copy.
                if (itemList.size != 0 && itemList[0] is ImageItem) {
                    itemList.removeAt(0)
                }
                Logger.d(TAG, "height: $itemViewHeight")
                // The filter is wrapped in a Ref so PreCropTask receives it as a mutable holder.
                // PreCropTask produces the new background item.
                Observable.create(PreCropTask(this@StickerEditActivity, Ref.ObjectRef<CropFilter?>().also { it.element = cropFilterHolder }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        showLoading(false)
                        // The new item goes to index 0 and is selected, which are the conditions
                        // that getFirstImageItem and setupEditor rely on.
                        ItemHolder.getInstance().items.add(0, it as StickerItem)
                        ItemHolder.getInstance().selectItem(it)
                        setupEditor()
                    }, {
                        showLoading(false)
                        Logger.d(
                            TAG,
                            "setOrgImageUri: exception: $it"
                        )
                        // Any error while building the item shows a toast, records a crash and
                        // closes the page, because the editor cannot work without a background.
                        Toast.makeText(this@StickerEditActivity, R.string.edit_init_failed, Toast.LENGTH_SHORT).show()
                        AppUtils.recordCrash(Throwable("编辑页初始化异常：$it"))
                        finish()
                    }, HideOverlayTask(this@StickerEditActivity))
            }
        })
    }

    /**
     * Builds a new Rect at the origin on each read, using the item view's current size. Before
     * layout, this is 0 by 0.
     */
    val itemViewRect: Rect
        get() = Rect(0, 0, binding.itemView.width, binding.itemView.height)

    /**
     * Returns to waitForLayout when no image item exists. When the item was laid out for a
     * different canvas size, it is rebuilt through ItemSizeCallback on an IO thread. When the
     * sizes already match, nothing happens.
     */
    @SuppressLint("CheckResult")
    fun loadEditImage() {
        val itemHolder = ItemHolder.getInstance().getFirstImageItem()
        if (itemHolder == null) {
            waitForLayout()
            return
        }
        if (itemHolder.layoutWidth != binding.itemView.width ||
            itemHolder.layoutHeight != binding.itemView.height
        ) {
            Observable.create(ItemSizeCallback(itemHolder, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showLoading(false)
                    // Only a true result continues to setupEditor. False or null records a crash
                    // and closes the page.
                    if (it == true) {
                        setupEditor()
                    } else {
                        AppUtils.recordCrash(Throwable("imageItem初始化失败"))
                        finish()
                    }
                }, {
                    showLoading(false)
                    Logger.d(
                        TAG,
                        "setOrgImageUri: exception: $it"
                    )
                    AppUtils.recordCrash(Throwable("编辑页初始化异常：$it"))
                    finish()
                }, HideOverlayTask(this@StickerEditActivity))
        }
    }

    /**
     * Only text items have an edit panel. A tap on any other item is logged and ignored.
     */
    override fun onClickEditItemAction(item: StickerItem?) {
        Logger.d(TAG, "onClickEditItemAction")
        if (item == null) return
        if (item is TextItem) {
            FragmentNavigator.createFragment(
                this,
                ImageTextFragment::class.java,
                null,
                R.id.textContainer,
                true,
                true
            )
        }
    }

    /**
     * Opens the text panel only when one is not already present. The other tool panels are removed
     * first, so at most one panel is open.
     */
    override fun onDoubleTapItemAction(item: StickerItem?) {
        Logger.d(TAG, "onDoubleTapItemAction")
        if (item is TextItem) {
            if (!FragmentChecker.containsActivity(
                    this, ImageTextFragment::class.java
                )
            ) {
                FragmentNavigator.removeFragment(this, ImageTextFragment::class.java)
                FragmentNavigator.removeFragment(this, StickerFragment::class.java)
                FragmentNavigator.removeFragment(this, CutoutFragment::class.java)
                FragmentNavigator.createFragment(
                    this,
                    ImageTextFragment::class.java,
                    null,
                    R.id.textContainer,
                    true,
                    true
                )
            }
        }
    }

    override fun refineStickerItem() {
        Logger.d(TAG, "refineStickerItem")
    }

    /**
     * Image items are never removed, so the background cannot be deleted. The view redraws in
     * every case.
     */
    override fun deleteItem(item: StickerItem) {
        Logger.d(TAG, "deleteItem")
        val itemHolder = ItemHolder.getInstance()
        if (item !is ImageItem) {
            Logger.d("ItemHolder", "deleteItem:$item")
            itemHolder.items.remove(item)
        }
        refreshItemView()
    }

    /**
     * The clone is appended to the item list and becomes the selected item. If cloning is not
     * supported, the error is printed and the view still redraws.
     */
    override fun copyItem(item: StickerItem) {
        Logger.d(TAG, "copyItem")
        val itemHolder = ItemHolder.getInstance()
        try {
            val copy = item.clone()
            if (copy != null) {
                itemHolder.items.add(copy)
                itemHolder.selectItem(copy)
                copy.selected = true
                itemHolder.items.indexOf(copy)
            }
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        refreshItemView()
    }

    /**
     * Toggling the flag means two mirrors return the item to its original orientation.
     */
    override fun mirrorItem(item: StickerItem) {
        Logger.d(TAG, "mirrorItem")
        item.hFlipped = !item.hFlipped
        refreshItemView()
    }

    /**
     * Shows or hides the progress overlay and disables the canvases, tool buttons, create button
     * and back button. It also locks item gestures. onBackPressed checks the same overlay to
     * ignore the back key.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) {
            setStatusBarColor(this, R.color.colorPrimary)
        } else {
            resetStatusBarColor(this)
        }
        ViewUtils.setVisibleOrGone(
            mProgressView, loading
        )
        ViewUtils.setEnabled(
            binding.cropView,
            !loading
        )
        ViewUtils.setEnabled(
            binding.cutoutEditorView,
            !loading
        )
        ViewUtils.setEnabled(
            binding.itemView,
            !loading
        )
        binding.itemView.setLock(loading)
        ViewUtils.setEnabled(
            binding.layoutCrop,
            !loading
        )
        ViewUtils.setEnabled(
            binding.layoutCutout,
            !loading
        )
        ViewUtils.setEnabled(
            binding.layoutText,
            !loading
        )
        ViewUtils.setEnabled(
            binding.layoutSticker,
            !loading
        )
        ViewUtils.setEnabled(
            binding.tvCreate,
            !loading
        )
        ViewUtils.setEnabled(
            binding.ivBack,
            !loading
        )
    }

    /**
     * For non-pro users, the banner is marked paused and its pending refresh callbacks are
     * cleared. onResume only clears the paused flag again.
     */
    override fun onPause() {
        super.onPause()
        if (!PreferenceUtils.isProUser()) {
            BannerAd.hasPaused = true
            BannerAd.refreshHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!PreferenceUtils.isProUser()) {
            BannerAd.hasPaused = false
        }
    }

    /**
     * Handles back in a fixed order, and each step returns after acting. The order is: loading
     * overlay, lasso hint, discard dialog, cutout panel, crop mode, text panel, then default back.
     * For example, with an edited cutout, the first back opens ConfirmDiscardFragment and the
     * second back removes only that dialog.
     */
    override fun onBackPressed() {
        if (ViewUtils.isViewVisible(mProgressView)) {
            return
        }
        if (ViewUtils.isViewVisible(binding.hintLayout)) {
            ViewUtils.setVisibleOrGone(
                binding.hintLayout, false
            )
            // Dismissing the hint with back also marks it as shown, the same as tapping it.
            AppPrefs.markLassoHintShown(this)
            return
        }
        if (FragmentChecker.containsActivity(
                this, ConfirmDiscardFragment::class.java
            )
        ) {
            FragmentNavigator.removeFragment(
                this, ConfirmDiscardFragment::class.java
            )
            return
        }
        if (FragmentChecker.containsActivity(this, CutoutFragment::class.java)) {
            // Unsaved cutout edits call for confirmation. A cutout with no edits closes directly
            // and returns to the canvas.
            if (binding.cutoutEditorView.isEdited) {
                FragmentNavigator.createFragment(
                    this,
                    ConfirmDiscardFragment::class.java,
                    null,
                    R.id.root,
                    true,
                    true
                )
            } else {
                FragmentNavigator.removeFragment(
                    this, CutoutFragment::class.java
                )
                showEditMode()
            }
            return
        }
        if (editMode == 2 || editMode == 3) {
            showEditMode()
            return
        }
        if (FragmentChecker.containsActivity(
                this, ImageTextFragment::class.java
            )
        ) {
            // Removes the text panel through the fragment's own host activity.
            val addNewAny = FragmentNavigator.findFragment(
                this,
                ImageTextFragment::class.java
            ) as ImageTextFragment
            FragmentNavigator.removeFragment(
                addNewAny.activity,
                ImageTextFragment::class.java
            )
        } else {
            super.onBackPressed()
            // super may only pop a back-stack fragment. Items are cleared only when this call
            // actually finishes the page.
            if (isFinishing) {
                lastClickTime = System.currentTimeMillis()
                ItemHolder.getInstance().clearItems()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bitmap is shared with the background item, so it is recycled only when that item
        // is pending release.
        if (ImageUtils.isValidBitmap(orgBitmap) && ItemHolder.getInstance()
                .getFirstImageItem() != null && ItemHolder.getInstance().getFirstImageItem().pending
        ) {
            orgBitmap?.recycle()
            orgBitmap = null
            if (cropView != null) {
                cropView?.setImageBitmap(null)
                cropView = null
            }
        }
        // Releases the crop controller whether or not the bitmap was recycled above.
        if (cropHelper != null) {
            cropHelper!!.release()
            cropHelper = null
        }
        // Listeners are detached before the views are released, so no gesture calls back into the
        // destroyed activity.
        binding.itemView.setCutoutViewActionListener(null)
        binding.viewStubReshapeHint.setHintDismissListener(null)
        binding.itemView.release()
        binding.cutoutEditorView.release()
        llBarUpdater?.let {
            binding.llBar.removeCallbacks(it)
        }
        System.gc()
        // Removes every pending post, including the DispatchRunnable queued in setupEditor.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Recycles the background bitmap here, except when it is already recycled or is the shared
     * BitmapConstants.empty instance.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (orgBitmap != null && !orgBitmap!!.isRecycled && orgBitmap != BitmapConstants.empty) { // 这里可能null
            orgBitmap!!.recycle()
            orgBitmap = null
        }
    }

    /**
     * Shows guide number 5 once, and only when an anchor view exists. The tip is pointed at the
     * tick icon in add mode and at the create button otherwise.
     */
    fun showGuideTip(activity: StickerEditActivity) = activity.run {
        if (AppPrefs.isFirstGuide(5) && anchorView != null) {
            AppPrefs.setFirstGuideShown(
                5
            )
            val descView: ViewGroup? = anchorView?.findViewById(R.id.container)
            val maskView: CropViewBackgroundView? = anchorView?.findViewById(R.id.guide_layout)
            if (isAdd) {
                GuideDialogHelper.replaceBottomTipAboveView(
                    this,
                    binding.ivSelected,
                    descView,
                    maskView
                )
            } else {
                GuideDialogHelper.replaceBottomTipAboveView(
                    this,
                    binding.tvCreate,
                    descView,
                    maskView
                )
            }
        }
        // Cleared in every case, so a later call needs a new anchor.
        anchorView = null
    }


    /**
     * Every toolbar click is ignored while the page is finishing or before the background item
     * exists.
     */
    override fun onClick(p0: View?) {
        if (isFinishing) return
        if (ItemHolder.getInstance().getFirstImageItem() == null) return
        // Every button except the text tool first selects the background item, so tools act on the
        // whole image. selectedItem below can only be a text item for the text tool.
        if (p0 != binding.layoutText) { // 如果是文字，则添加新文字，不需要同步当前item
            ItemHolder.getInstance().selectItem(ItemHolder.getInstance().getFirstImageItem())
            refreshItemView()
        }
        val selectedItem =
            if (ItemHolder.getInstance()
                    .getSelectedItem() is TextItem
            ) ItemHolder.getInstance()
                .getSelectedItem() as TextItem else null
        when (p0?.id) {
            R.id.iv_back -> {
                // In crop mode, the back arrow cancels the crop. Otherwise it clears all items and
                // closes the page.
                if (editMode == 2 || editMode == 3) {
                    Logger.d(TAG, "X - 裁切取消")
                    showEditMode()
                } else {
                    Logger.d(TAG, "X - 关闭编辑页")
                    lastClickTime = System.currentTimeMillis()
                    ItemHolder.getInstance().clearItems()
                    finish()
                }
            }
            R.id.iv_selected -> {
                permissionUtils.requestPermission {
                    // In crop mode, the tick confirms the crop. The filter is taken from orgBitmap
                    // before the crop view and controller are cleared, and the filter is then
                    // applied on an IO thread.
                    if (editMode == 2) {
                        Logger.d(TAG, "点击crop完成")
                        if (cropHelper == null) {
                            Logger.d(TAG, "mCrop = null")
                            return@requestPermission
                        }
                        if (ItemHolder.getInstance().getFirstImageItem() == null) {
                            waitForLayout()
                            return@requestPermission
                        }
                        showLoading(true)
                        val cropFilter = cropHelper?.getCropFilter(orgBitmap)
                        cropView?.let {
                            // The crop boxes and bitmap are dropped from the crop view before the
                            // controller is released, so the view keeps no reference to data that
                            // is being released.
                            it.cropBoxes.clear()
                            it.setBitmapHolder(
                                BitmapHolder(null),
                                true
                            )
                        }
                        cropHelper?.release()
                        cropHelper = null
                        // CropResultHandler handles success, CropErrorHandler handles errors, and
                        // HideOverlayTask runs on completion.
                        Observable.create(SaveCropCallback(cropFilter, this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                FunctionCallback(CropResultHandler(this@StickerEditActivity)),
                                ResultCallback(CropErrorHandler(this@StickerEditActivity)),
                                HideOverlayTask(this@StickerEditActivity)
                            )
                    } else if (editMode == 1) {
                        Logger.d(
                            TAG,
                            "点击编辑图片完成-新增到贴纸包"
                        )
                        // Debounces the save. For example, with lastClickTime at 10000 and now at
                        // 11500, the difference of 1500 is under 2000 and the click is ignored. At
                        // 12000 the save goes ahead.
                        if (System.currentTimeMillis() - lastClickTime!! < 2000) {
                            Logger.d(TAG, "快速点击-return")
                            return@requestPermission
                        }
                        if (isFinishing) {
                            Logger.d(
                                TAG,
                                "页面正在关闭中，return"
                            )
                            return@requestPermission
                        }
                        lastClickTime = System.currentTimeMillis()
                        if (isEdit) {
                            presenter.saveEditedSticker(
                                this,
                                isCreate
                            )
                        } else {
                            presenter.saveSticker(
                                this,
                                isAdd
                            )
                        }
                    }
                }
            }
            R.id.iv_sticker_preview -> {
                Logger.d(
                    TAG,
                    "点击预览"
                )
                Analytics.logEvent(
                    this, EventName.EditClick, "Preview"
                )
                // Without a background item, a failure toast shows and the image is reloaded
                // instead of opening the preview.
                if (ItemHolder.getInstance().getFirstImageItem() == null) {
                    Toast.makeText(this, R.string.loading_failed, Toast.LENGTH_SHORT).show()
                    loadEditImage()
                    return
                }
                // The preview bitmap is rendered on an IO thread and stored in the shared
                // companion field. The fragment is added only on the main thread, and only when
                // the bitmap is valid.
                lifecycleScope.launch(Dispatchers.IO) {
                    previewBitmap = presenter.getPreviewBitmap()
                    withContext(
                        Dispatchers.Main
                    ) {
                        if (ImageUtils.isValidBitmap(previewBitmap)) {
                            val screenLoc = IntArray(2)
                            p0!!.getLocationOnScreen(screenLoc)
                            // The x coordinate is moved to the button's horizontal center, while y
                            // stays at its top edge. Both go to PreviewFragment as arguments.
                            screenLoc[0] += p0.width / 2
                            val fragment = Fragment.instantiate(
                                this@StickerEditActivity,
                                PreviewFragment::class.java.name, null
                            )
                            val bundle = Bundle()
                            bundle.putInt("x", screenLoc[0])
                            bundle.putInt("y", screenLoc[1])
                            fragment.arguments = bundle
                            // commitAllowingStateLoss lets the add go through even if the state
                            // was saved while the bitmap was being rendered.
                            supportFragmentManager.beginTransaction()
                                .add(R.id.root, fragment, PreviewFragment::class.java.name)
                                .addToBackStack(null)
                                .commitAllowingStateLoss()
                        } else {
                            Toast.makeText(
                                this@StickerEditActivity,
                                R.string.loading_failed,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            R.id.layout_crop -> {
                Analytics.logEvent(
                    this, EventName.EditClick, "Crop"
                )
                // Uses the same 2000 ms window as saving, so the crop tool cannot open right after
                // a save or close.
                if (System.currentTimeMillis() - lastClickTime!! < 2000) {
                    Logger.d(TAG, "快速点击-return")
                    return
                }

                setCropMode(true)
                loadPreviewImage()
            }
            R.id.layout_cutout -> {
                Analytics.logEvent(
                    this,
                    EventName.EditClick,
                    "Cutout"
                )
                // Opening the cutout tool clears its "new" flag for good.
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putBoolean("isFirstShowCutout", false)
                    .apply()
                ViewUtils.setVisibleOrGone(binding.labNewCutout, false)
                val bundle = Bundle()
                bundle.putParcelable("photoModel", photo)
                // Receives the launch photo as "photoModel". editMode is left unchanged, and back
                // closes the panel through the cutout branch of onBackPressed.
                FragmentNavigator.createFragment(
                    this,
                    CutoutFragment::class.java,
                    bundle,
                    R.id.bottomContainer,
                    true,
                    true
                )
                ViewUtils.setVisibleOrGone(binding.cutoutEditorView, true)
                ViewUtils.setVisibleOrGone(binding.cropView, false)
                ViewUtils.setVisibleOrGone(binding.itemView, false)
                ViewUtils.setVisibleOrGone(binding.ivStickerPreview, false)
                ViewUtils.setVisibleOrGone(binding.tvTitle, false)
                ViewUtils.setVisibleOrGone(binding.layoutBottom, false)
                ViewUtils.setVisibleOrGone(binding.ivBg, false)
            }
            R.id.layout_sticker -> {
                Analytics.logEvent(
                    this,
                    EventName.EditClick, "Sticker"
                )
                // Removes every tool panel before adding the sticker panel, so only one panel is
                // open at a time.
                FragmentNavigator.removeFragment(
                    this, ImageTextFragment::class.java
                )
                FragmentNavigator.removeFragment(
                    this, StickerFragment::class.java
                )
                FragmentNavigator.removeFragment(this, CutoutFragment::class.java)
                FragmentNavigator.createFragment(
                    this,
                    StickerFragment::class.java,
                    null,
                    R.id.bottomContainer,
                    true,
                    true
                )
            }
            R.id.tv_create -> {
                permissionUtils.requestPermission {
                    // For a new user, only the first create click is logged. The flag is stored as
                    // false right after.
                    if (utils.AppState.isNewUser) {
                        if ((AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean("isFirstClickCreate", true))) {
                            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit()
                                .putBoolean("isFirstClickCreate", false).apply()
                            Analytics.logEvent(
                                this,
                                EventName.NewUser,
                                "Create"
                            )
                        }
                    }
                    Logger.d(
                        TAG,
                        "点击创建-新建贴纸"
                    )
                    if (System.currentTimeMillis() - lastClickTime!! < 2000) {
                        Logger.d(TAG, "快速点击-return")
                        return@requestPermission
                    }
                    // Unlike the tick path, the time is stored before the isFinishing check, so a
                    // click while finishing still resets the debounce window.
                    lastClickTime = System.currentTimeMillis()
                    if (isFinishing) {
                        Logger.d(
                            TAG,
                            "页面正在关闭中，return"
                        )
                        return@requestPermission
                    }
                    if (isEdit) {
                        presenter.saveEditedSticker(
                            this,
                            isCreate
                        )
                    } else {
                        // true when no pack can take another sticker
                        val noAvailablePack = StickerPackManager.stickerPacks.all {
                            // A pack is full at 30 stickers; ad entries and hidden packs take none.
                            // all() also returns true for an empty pack list, so with no packs the
                            // sticker is added directly.
                            it.stickers.size >= 30 || it.isAd || it.visibility == 0
                        }
                        // Saves at once when no pack can take the sticker, or when a pack is
                        // already pending while adding. Otherwise the pack sheet opens, and
                        // GalleryPickListener receives its result.
                        if (noAvailablePack || (NewGalleryActivity.pendingPack != null && isAdd)
                        ) {
                            presenter.saveSticker(
                                this,
                                isAdd
                            )
                        } else {
                            val fragment =
                                FragmentNavigator.createFragment(
                                    this,
                                    CreateStickerPackSheet::class.java,
                                    null,
                                    R.id.root,
                                    true,
                                    true
                                )
                            if (fragment is CreateStickerPackSheet) {
                                fragment.listener =
                                    GalleryPickListener(this)
                            }
                        }
                    }
                }
            }
            R.id.layout_text -> {
                Analytics.logEvent(
                    this,
                    EventName.EditClick,
                    "Text"
                )
                // When no text item is selected, the background is selected, so the text panel
                // adds new text.
                if (selectedItem == null) {
                    ItemHolder.getInstance().selectItem(ItemHolder.getInstance().getFirstImageItem())
                    refreshItemView()
                }
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit()
                    .putBoolean("isFirstShowNewText", false).apply()
                ViewUtils.setVisibleOrGone(binding.labNewText, false)
                // Closes any open text panel before opening a new one, so the panel restarts from
                // the current selection.
                FragmentNavigator.removeFragment(
                    this,
                    ImageTextFragment::class.java
                )
                FragmentNavigator.removeFragment(
                    this,
                    StickerFragment::class.java
                )
                FragmentNavigator.removeFragment(this, CutoutFragment::class.java)
                FragmentNavigator.createFragment(
                    this,
                    ImageTextFragment::class.java,
                    null,
                    R.id.textContainer,
                    true,
                    true
                )
            }
            R.id.hint_layout -> {
                Logger.d(
                    TAG,
                    "点击取消lasso绘制提示"
                )
                // Tapping the hint both hides it and marks it as shown, so it does not come back.
                ViewUtils.setVisibleOrGone(binding.hintLayout, false)
                AppPrefs.markLassoHintShown(this)
            }
        }
    }

    /**
     * Only invalidates the item view, which redraws all items from ItemHolder.
     */
    private fun refreshItemView() = binding.itemView.invalidate()
    /**
     * Needs the background item to exist and itemViewHeight to be set. Height is the minimum of
     * imageWidth times ratio and itemViewHeight. For example, width 512 with ratio 1.25 gives 640,
     * which a view height of 600 caps to 600.
     */
    fun updateItemBounds() {
        stickerHeight =
            min((ItemHolder.getInstance().getFirstImageItem().imageWidth.toDouble() * ItemHolder.getInstance().getFirstImageItem().ratio).toInt(), itemViewHeight)
        presenter.saveHeight = stickerHeight
        val r = binding.itemView.canvasRect
        val w = stickerWidth
        // Centers the canvas rect in the view. For example, a view 1080 wide with stickerWidth 512
        // gives left 284 and right 796.
        r.left = ((binding.itemView.width - w) / 2f)
        r.right = ((binding.itemView.width - w) / 2f + w)
        r.top = ((binding.itemView.height - stickerHeight) / 2f)
        r.bottom = ((binding.itemView.height - stickerHeight) / 2f + stickerHeight)
        binding.itemView.invalidate()
        val layoutParams = binding.ivBg.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = stickerWidth
        // ivBg matches the sticker width but is 2 pixels shorter than the sticker height.
        layoutParams.height = stickerHeight - 2
        binding.ivBg.layoutParams = layoutParams
        refreshItemView()
    }

    /**
     * Slides the bar in and schedules LlBarUpdater 2000 ms later. Any earlier pending run is
     * removed first, so repeated calls restart the two-second delay.
     */
    fun showNoNetworkTip() {
        Logger.d(TAG, "showNoNetworkTip: true")
        llBarUpdater?.let {
            binding.llBar.removeCallbacks(it)
        }
        SlideAnimator.slideIn(
            binding.llBar
        )
        if (llBarUpdater == null) {
            llBarUpdater =
                LlBarUpdater(
                    this
                )
        }
        binding.llBar.postDelayed(llBarUpdater, 2000L)
    }

    /**
     * The preview bitmap lives in the companion, so one value is shared by every instance of the
     * activity.
     */
    companion object StickerEditLauncher {
        @JvmField
        var previewBitmap: Bitmap? = null

        /**
         * Starts the editor for a result with request code 1101. Only photo, isAdd and fromTenor
         * are set, so isEdit and isCreate read as false and the sticker extra as null.
         */
        fun start(
            context: AppCompatActivity,
            photo: PhotoModel,
            isAdd: Boolean,
            fromTenor: Boolean = false
        ) {
            val intent = Intent(context, StickerEditActivity::class.java).apply {
                putExtra("photo", photo)
                putExtra("isAdd", isAdd)
                putExtra("fromTenor", fromTenor)
            }
            context.startActivityForResult(intent, 1101)
        }
    }
}

/*
 * Runs the photo cut-out editor inside the host activity: the user removes or restores parts of a
 * photo with AI, eraser, repair, lasso and shape tools, then saves the result. Most views,
 * including the CutoutEditorView, are looked up in the host activity rather than in this
 * fragment's layout. Tool buttons stay inert until the background editor setup reports success
 * through editEnabled. Undo and redo move BlendPath entries between the editor's savePaths and
 * cancelPaths and then post a CutoutModeEvent. onEvent handles that event to set the undo, redo
 * and clear buttons, and it also handles closing and missing-model downloads.
 */
package app.cutout

import app.ads.EditorCallbacks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import zaltavik.ui.AppUtils
import zaltavik.ui.FileUtils
import zaltavik.ui.FontManager
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.GuideDialogHelper
import zaltavik.ui.PreferenceUtils
import zaltavik.ui.ViewUtils
import zaltavik.ui.isNetworkConnected
import zaltavik.ui.resetStatusBarColor
import zaltavik.ui.setStatusBarColor
import app.analytics.Analytics
import app.base.BaseRatingFragment
import app.drawing.BlendPath
import app.drawing.CutoutMode
import app.drawing.PathState
import app.event.CloseEvent
import app.event.CutoutModeEvent
import app.event.ModelLoadEvent
import app.hint.HintDismissListener
import app.image.DisplayUtils
import app.image.ImageUtils
import app.image.Logger
import app.image.getScale
import integrity.SignatureVerifier
import app.model.PhotoModel
import app.model.PortraitModelInfo
import app.settings.AppPrefs
import app.shape.Holder
import app.sticker.ImageCutoutPresenter
import app.sticker.ui.ShapeListAdapter
import app.contract.ImageCutoutView
import cloudstore.CloudStoreManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentCutoutLayoutBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.ItemView
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.NewFeatureHintView
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.SeekBarWithTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Arrays

/**
 * 抠图编辑界面Fragment
 *
 * 主要功能：
 * - AI智能抠图
 * - 手动编辑：橡皮擦、修复、Lasso工具
 * - 形状抠图：预定义形状裁剪
 * - 撤销/重做操作
 * - 缺少抠图模型时触发模型下载
 */
class CutoutFragment :
    BaseRatingFragment<FragmentCutoutLayoutBinding, ImageCutoutPresenter>(),
    View.OnClickListener,
    SeekBarWithTextView.SeekBarChangeListener,
    ImageCutoutView {

    /**
     * 照片模型
     */
    @JvmField
    var photoModel: PhotoModel? = null

    /**
     * 当前选中的工具ID
     */
    private var selectedToolId = 0

    /**
     * 编辑功能是否启用
     * 抠图编辑器初始化成功后为true
     */
    private var editEnabled = false

    /**
     * 抠图编辑器视图
     */
    @JvmField
    var cutoutEditorView: CutoutEditorView? = null

    /**
     * Looked up in the host activity in onActivityCreated. No other use appears in this class.
     */
    @JvmField
    var itemView: ItemView? = null

    /**
     * Shown only while the editor holds saved paths that can be cleared. It has a touch listener
     * instead of a click listener, and the shape and lasso flows hide it explicitly.
     */
    private var btnClear: AppCompatImageView? = null

    /**
     * 返回按钮
     */
    private var btnBack: AppCompatImageView? = null

    /**
     * 完成按钮
     */
    private var btnSelected: View? = null

    /**
     * A loading view owned by the host activity, separate from viewLoading. It is hidden while
     * this fragment is set up and shown again in onDestroyView.
     */
    private var loadingView: View? = null

    /**
     * 底部工具栏
     */
    private var bottomLayout: View? = null

    /**
     * 撤销按钮
     */
    private var btnUndo: AppCompatImageView? = null

    /**
     * 重做按钮
     */
    private var btnRedo: AppCompatImageView? = null

    /**
     * 工具栏容器
     */
    private var layoutToolbar: ViewGroup? = null

    /**
     * 加载中遮罩视图
     */
    private var viewLoading: View? = null

    /**
     * 底部工具按钮列表（用于切换选中状态）
     */
    private val bottomToolList = ArrayList<LinearLayout>()

    /**
     * 状态栏高度
     */
    @JvmField
    var statusBarHeight = 0

    /**
     * 抠图区域高度
     */
    @JvmField
    var cutoutHeight = 0

    /**
     * 形状列表适配器
     */
    @JvmField
    var shapeListAdapter: ShapeListAdapter? = null

    /**
     * Paired with hideLoading. The save flow calls it before the background save starts, and every
     * failed outcome calls hideLoading.
     */
    override fun showLoading() {
        // 设置状态栏颜色
        setStatusBarColor(activity, R.color.black_70)
        // 显示加载视图
        ViewUtils.setVisibleOrGone(viewLoading, true)
    }

    /**
     * The non-null assertion throws if the editor has not yet been looked up in onActivityCreated,
     * or if the activity has no view with that id.
     */
    override fun getCutoutEditorView(): CutoutEditorView {
        return cutoutEditorView!!
    }

    override fun createPresenter(): ImageCutoutPresenter {
        return ImageCutoutPresenter()
    }

    /**
     * 异步初始化抠图编辑器
     */
    @SuppressLint("CheckResult")
    private fun initCutout() {
        // EditorCallbacks runs on the io scheduler and the result arrives on the main thread.
        // Until it reports true, editEnabled stays false and onClick ignores every tool button.
        Observable.create(EditorCallbacks(this@CutoutFragment))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    CallbackWrapper { result: Boolean ->
                        editEnabled = result
                        // On success, redraw the editor so that the prepared image appears.
                        if (result) {
                            cutoutEditorView?.invalidate()
                        } else {
                            // On failure, record a crash and close the fragment, because no tool
                            // can work without an initialised editor.
                            AppUtils.recordCrash(Throwable("cutout init error"))
                            FragmentNavigator.detachFragment(activity, CutoutFragment::class.java)
                        }
                    },
                    ConfigFetchCombiner(
                        { exception: Throwable ->
                            Logger.log(tagName, "setOrgImageUri: exception: $exception")
                        }
                    ),
                    KeyedTask(this@CutoutFragment)
            )
    }

    /**
     * 更新底部按钮显示
     * AI抠图和套索模式下使用
     */
    private fun updateBottomToolButton() {
        // Layout used by the AI and lasso tools. It hides the shape list, shape toolbar and brush
        // slider, and keeps the bottom tool row.
        ViewUtils.setVisibleOrGone(binding.rvShape, false)
        ViewUtils.setVisibleOrGone(binding.toolbar, false)
        ViewUtils.setVisibleOrGone(binding.seekBarLayout, false)
        ViewUtils.setVisibleOrGone(bottomLayout, true)
        ViewUtils.setVisibleOrGone(binding.llBottom, true)
        ViewUtils.setVisibleOrGone(binding.vLine, false)
        ViewUtils.setVisibleOrGone(binding.vLineShape, false)

        // The non-null assertion throws if the editor is missing. Clear is shown only when at
        // least one path has been saved.
        ViewUtils.setVisibleOrGone(btnClear, cutoutEditorView?.savePaths?.size!! > 0)

        // 设置Icon状态
        if (cutoutEditorView?.isMattingMode == true) {
            // In matting mode, undo stays off here and redo depends on the editor's own redo check
            // instead of the size of cancelPaths.
            btnUndo!!.setEnabled(false)
            btnRedo!!.setEnabled(cutoutEditorView?.hasRedoPaths() == true)
        } else {
            // Otherwise each button follows its stack. For example, 2 saved paths and 0 cancelled
            // paths enable undo and disable redo.
            btnUndo?.setEnabled(cutoutEditorView?.savePaths?.size!! > 0)
            btnRedo?.setEnabled(cutoutEditorView?.cancelPaths?.size!! > 0)
        }
    }

    /**
     * 显示画笔设置条
     * 在修复或橡皮擦模式下显示画笔大小调节
     */
    private fun showSeekBarLayout() {
        // Same as updateBottomToolButton except that it shows the brush slider and its divider
        // line. It also leaves the redo button as it is.
        ViewUtils.setVisibleOrGone(binding.rvShape, false)
        ViewUtils.setVisibleOrGone(binding.toolbar, false)
        ViewUtils.setVisibleOrGone(binding.seekBarLayout, true)
        ViewUtils.setVisibleOrGone(bottomLayout, true)
        ViewUtils.setVisibleOrGone(binding.llBottom, true)
        ViewUtils.setVisibleOrGone(binding.vLine, true)
        ViewUtils.setVisibleOrGone(binding.vLineShape, false)

        btnUndo?.setEnabled(cutoutEditorView?.savePaths?.size!! > 0)
        ViewUtils.setVisibleOrGone(btnClear, cutoutEditorView?.savePaths?.size!! > 0)
    }

    /**
     * 重置底部工具栏
     * 隐藏形状列表和画笔设置条，显示底部工具
     */
    private fun resetBottomBar() {
        // The neutral bar with no tool panel open. Only undo is refreshed here, and callers set
        // the clear button themselves.
        ViewUtils.setVisibleOrGone(binding.rvShape, false)
        ViewUtils.setVisibleOrGone(binding.toolbar, false)
        ViewUtils.setVisibleOrGone(binding.seekBarLayout, false)
        ViewUtils.setVisibleOrGone(binding.vLine, false)
        ViewUtils.setVisibleOrGone(binding.vLineShape, false)
        ViewUtils.setVisibleOrGone(bottomLayout, true)
        ViewUtils.setVisibleOrGone(binding.llBottom, true)

        // 设置Icon状态
        btnUndo?.setEnabled(cutoutEditorView?.savePaths?.size!! > 0)
    }

    /**
     * 设置编辑模式
     *
     * @param mode 编辑模式常量
     * -1: 无编辑工具
     * 0: 画笔（橡皮擦/修复）
     * 1: 形状
     * 3: 套索
     */
    private fun setCutoutMode(mode: Int) {
        // Mode values: -1 no tool, 0 brush, 1 shape, 3 lasso. Asking for the mode already in
        // editMode does nothing, except for lasso in matting mode. In that case the lasso is reset
        // and editMode is left unchanged.
        val editorView = cutoutEditorView
        if (editorView != null) {
            val normalMode = CutoutMode.NORMAL
            // Re-selecting lasso while matting drops any current path and returns the lasso paint
            // to an outline, so a new selection starts clean.
            if (mode == 3 && editorView.isMattingMode) {
                editorView.lassoPaint.style = Paint.Style.STROKE
                editorView.isFilled = false
                editorView.brushMode = normalMode
                editorView.currentPath = null
                if (!editorView.skipInvalidate) {
                    ViewCompat.postInvalidateOnAnimation(editorView)
                }
            } else if (mode != editorView.editMode) {
                val matrix: Matrix = editorView.transformTempMatrix
                // Entering shape mode resets the working matrix to the base one and zooms to 0.9,
                // but only when an RGB bitmap exists.
                if (mode == 1) {
                    if (editorView.hasRGBBitmap()) {
                        matrix.set(editorView.transformBaseMatrix)
                        editorView.transformZoomScale = 0.9f
                    }
                } else if (mode == 0 || mode == 3 || mode == -1) {
                    if (mode == 3) {
                        // When leaving shape mode for lasso with a lasso path and a current path,
                        // the lasso keeps its filled look. Otherwise the lasso state is reset to
                        // an outline.
                        if (editorView.hasLassoPath() && editorView.editMode == 1) {
                            if (editorView.currentPath != null) {
                                editorView.lassoPaint.style = Paint.Style.FILL
                                editorView.isFilled = true
                            }
                        } else {
                            editorView.lassoPaint.style = Paint.Style.STROKE
                            editorView.isFilled = false
                            editorView.brushMode = normalMode
                            editorView.currentPath = null
                        }
                    }

                    // 没有已保存路径时，用图案填充画布
                    if (mode == 0 && editorView.savePaths.size == 0) {
                        val paint = Paint()
                        paint.setColor(Color.BLUE)
                        if (ImageUtils.isValidBitmap(editorView.patternBitmap)) {
                            paint.shader = BitmapShader(
                                editorView.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT
                            )
                        }
                        val canvas = editorView.addCanvas
                        canvas.drawRect(
                            0.0f, 0.0f,
                            canvas.width.toFloat(), editorView.addCanvas.height.toFloat(),
                            paint
                        )
                    }
                    // When leaving shape mode, restore the base matrix and fit the bitmap to the
                    // display. For example, a 1080x1500 view over a 2160x2000 bitmap gives
                    // min(0.5, 0.75) = 0.5.
                    if (editorView.editMode == 1) {
                        matrix.set(editorView.transformBaseMatrix)
                        editorView.fixScale = Math.min(
                            editorView.displayWidth * 1.0f / editorView.bitmapWidth,
                            editorView.displayHeight * 1.0f / editorView.bitmapHeight
                        )
                    }
                }
                // Records the mode being left, but only when an RGB bitmap exists or the editor is
                // leaving shape mode. The shape toolbar's back button reads preCutoutEditMode to
                // return to it.
                if (editorView.hasRGBBitmap() || editorView.editMode == 1) {
                    editorView.preCutoutEditMode = editorView.editMode
                }
                editorView.editMode = mode
                // Redraw is deferred to the next animation frame, and skipped while the editor
                // asks to skip invalidation.
                if (!editorView.skipInvalidate) {
                    ViewCompat.postInvalidateOnAnimation(editorView)
                }
            }
        }
    }

    /**
     * 设置编辑范围（画笔大小）
     * 根据进度值计算实际画笔宽度
     *
     * @param progress 进度值（0-100）
     */
    private fun setCutoutSize(progress: Int) {
        // Progress 0..100 maps linearly onto 5..75 dp. For example, the default 20 gives 0.2*70+5
        // = 19 dp, which is then converted to pixels. onProgressChanged uses the same formula, so
        // both must change together.
        binding.seekBarLayout.setSeekBarCurrent(progress)
        // 计算实际宽度：5dp + 进度比例*70dp
        val wpx = DisplayUtils.dpToPx(context, (progress / 100f) * 70 + 5).toFloat()
        val paintWidth: Float? = cutoutEditorView?.brushWidth
        // The brush width is set only when it differs or cannot be read, which avoids needless
        // editor updates.
        if (paintWidth == null || (wpx != paintWidth)) {
            cutoutEditorView?.setBrushWidth(wpx)
        }
    }

    /**
     * Undoes showLoading by restoring the status bar colour and hiding the overlay.
     */
    override fun hideLoading() {
        // 恢复状态栏颜色
        resetStatusBarColor(activity)
        ViewUtils.setVisibleOrGone(viewLoading, false)
    }

    /**
     * 更新工具选中状态
     * 修改底部工具按钮的选中状态和颜色
     *
     * @param resId 工具所在的资源ID
     */
    override fun updateToolIcon(resId: Int) {
        // The shape button is never stored as the selected tool, so the shape toolbar's back
        // button can return to the tool used before it.
        if (resId != R.id.btn_shape) {
            selectedToolId = resId
        }
        val selectedColor = context.getColor(R.color.toolbar_selected_color)
        val normalColor = context.getColor(R.color.toolbar_color)

        // Each entry must have an ImageView as child 0 and a TextView as child 1, or the casts
        // throw. Only the entry whose id equals resId is tinted as selected. Passing 0, as the
        // shape confirm does, leaves every entry whose id is not 0 in the normal colour.
        for (item in bottomToolList) {
            // 更新图标
            val imageView = item.getChildAt(0) as ImageView
            imageView.setColorFilter(if(item.id == resId) selectedColor else normalColor)

            // 更新文字
            val textView = item.getChildAt(1) as TextView
            textView.setTextColor(if(item.id == resId) selectedColor else normalColor)
        }
    }

    override fun getHostActivity(): AppCompatActivity {
        return activity
    }

    /**
     * A restored instance detaches itself and returns before registering with EventBus or touching
     * any view. It is not rebuilt from saved state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            FragmentNavigator.detachFragment(activity, CutoutFragment::class.java)
            return
        }
        // Registered here and unregistered in onDestroyView. While registered, onEvent receives
        // the undo/redo, close and model-load events.
        EventBus.getDefault().register(this)
        cutoutEditorView = activity.findViewById(R.id.cutout_editor_view)
        itemView = activity.findViewById(R.id.cutout_item_vertex_view)
        btnClear = activity.findViewById(R.id.btn_clear)
        loadingView = activity.findViewById(R.id.loading_view)
        btnBack = activity.findViewById(R.id.btn_back)
        btnSelected = activity.findViewById(R.id.btn_selected)
        activity.findViewById<AppCompatImageView>(2131362289)
        bottomLayout = activity.findViewById(R.id.bottom_layout)
        btnUndo = activity.findViewById(R.id.icon_undo)
        btnRedo = activity.findViewById(R.id.icon_redo)
        viewLoading = activity.findViewById(R.id.view_loading)
        layoutToolbar = activity.findViewById(R.id.layout_cutout_toolbar)
        ViewUtils.setVisibleOrGone(layoutToolbar, true)
        ViewUtils.setVisibleOrGone(btnClear, false)
        ViewUtils.setVisibleOrGone(loadingView, false)
        ViewUtils.setClickListener(btnUndo, this)
        ViewUtils.setClickListener(btnRedo, this)
        ViewUtils.setClickListener(btnBack, this)
        ViewUtils.setClickListener(btnSelected, this)
        if (btnClear != null) {
            btnClear?.setOnTouchListener(
                ClearPathsTouchListener(this)
            )
        }
        // Start neutral: the bottom bar is visible and undo and redo are off until a path exists.
        resetBottomBar()
        btnUndo!!.setEnabled(false)
        btnRedo!!.setEnabled(false)
        statusBarHeight = DisplayUtils.getStatusBarHeight(context)
        // Before the first layout the editor height is 0. In that case wait for a global layout
        // pass, remove the listener so setup runs only once, and then call initCutout.
        if (cutoutEditorView?.height!! <= 0) {
            cutoutEditorView?.let {
                it.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The cut-out area is the editor height minus 128 dp. For example, 1600 px
                        // at density 3 gives 1600 - 384 = 1216 px.
                        cutoutHeight =
                            it.height - DisplayUtils.dpToPx(context, 128f)
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        initCutout()
                    }
                })
            }
        } else {
            cutoutHeight = cutoutEditorView?.height!! - DisplayUtils.dpToPx(context, 128f)
            initCutout()
        }
    }

    /**
     * Handles the bottom tools, undo and redo, save and back, and the two shape toolbar buttons.
     * The tool cases return early while editEnabled is false.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_shape -> {
                // 形状编辑模式
                if (!editEnabled) {
                    return
                }
                // Shape mode hides the main toolbar, bottom row, slider and clear button, and
                // shows only the shape list and its toolbar.
                Analytics.logEvent(context, EventName.CutoutEditClick, "Shape")
                updateToolIcon(R.id.btn_shape)
                setCutoutMode(1)
                // 显示形状选择工具栏
                ViewUtils.setVisibleOrGone(layoutToolbar, false)
                ViewUtils.setVisibleOrGone(binding.rvShape, true)
                ViewUtils.setVisibleOrGone(binding.toolbar, true)
                ViewUtils.setVisibleOrGone(binding.seekBarLayout, false)
                ViewUtils.setVisibleOrGone(bottomLayout, false)
                ViewUtils.setVisibleOrGone(btnClear, false)
                ViewUtils.setVisibleOrGone(binding.llBottom, false)
                ViewUtils.setVisibleOrGone(binding.vLine, true)
                ViewUtils.setVisibleOrGone(binding.vLineShape, true)
            }

            R.id.btn_cutout_ai -> {
                // AI智能抠图
                if (!editEnabled) {
                    return
                }
                Analytics.logEvent(context, EventName.CutoutEditClick, "AI")
                // When ensureModelsReady returns false, the tool highlight and bottom bar stay
                // unchanged.
                if (presenter.ensureModelsReady()) {
                    updateToolIcon(R.id.btn_cutout_ai)
                    updateBottomToolButton()
                }
            }

            R.id.btn_cutout_eraser -> {
                // 橡皮擦模式
                if (!editEnabled) {
                    return
                }
                // Order: open the slider, restore the eraser's saved brush size (default 20),
                // switch to brush mode, highlight the tool, then set eraser mode. These pref keys
                // are the same ones onProgressChanged writes.
                Analytics.logEvent(context, EventName.CutoutEditClick, "Eraser")
                showSeekBarLayout()
                setCutoutSize(
                    AppPrefs.getPrefs(StickerApplication.getAppContext())
                        .getInt("CutoutSeekBarProgress_eraser", 20)
                )
                setCutoutMode(0)
                updateToolIcon(R.id.btn_cutout_eraser)
                cutoutEditorView?.setEraserMode(true)
            }

            R.id.btn_cutout_repair -> {
                // 修复模式
                if (!editEnabled) {
                    return
                }
                // Repair shares brush mode 0 with eraser and differs in setEraserMode(false) and
                // its own saved size key.
                Analytics.logEvent(context, EventName.CutoutEditClick, "Repair")
                setCutoutSize(
                    AppPrefs.getPrefs(StickerApplication.getAppContext())
                        .getInt("CutoutSeekBarProgress_repair", 20)
                )
                setCutoutMode(0)
                updateToolIcon(R.id.btn_cutout_repair)
                cutoutEditorView?.setEraserMode(false)
                showSeekBarLayout()
            }

            R.id.btn_lasso -> {
                // Lasso套索工具
                if (!editEnabled) {
                    return
                }
                Analytics.logEvent(context, EventName.CutoutEditClick, "Lasso")
                // 显示新功能提示
                val activity = activity
                if (activity is StickerEditActivity) {
                    // The lasso hint is offered only while the first-photo pref is still unset (it
                    // defaults to true).
                    if (AppPrefs.getPrefs(activity).getBoolean("isFirstSelectedPhoto", true)
                    ) {
                        ViewUtils.setVisibleOrGone(activity.binding.hintLayout, true)
                        // The hint sits halfway up the screen after 200 dp is removed. For
                        // example, 2400 px at density 3 gives (2400 - 600) / 2 = 900 px of bottom
                        // margin.
                        val holdViewLoc = (DisplayUtils.getScreenMetrics(activity.applicationContext).heightPixels - DisplayUtils.dpToPx(activity, 200f)) / 2
                        val hint: NewFeatureHintView = activity.binding.viewStubReshapeHint
                        val hintText = activity.resources.getString(R.string.new_feature_lasso_cutout)
                        val zMargin = DisplayUtils.dpToPx(activity, 5f)
                        hint.layoutResource = 2131558612
                        hint.enableShowAnimator = true
                        hint.featureKey = "New_Feature_Lasso_Cutout"
                        val alreadyShown = if (TextUtils.isEmpty("New_Feature_Lasso_Cutout")) {
                            false
                        } else {
                            // The shown flag is read from prefs under the feature key, so a hint
                            // that was already seen is not inflated again.
                            AppPrefs.getPrefs(hint.context).getBoolean(hint.featureKey, false)
                        }
                        hint.isFeatureShown = alreadyShown
                        // The hint view is inflated into the stub's parent and anchored
                        // bottom-end, starting hidden. Its animator bobs it 5 dp down and back,
                        // once per second, repeating without end.
                        if (!alreadyShown) {
                            val parent = hint.parent as ViewGroup
                            hint.hintView = LayoutInflater.from(hint.context).inflate(hint.layoutResource, parent, false)
                            hint.hintView.setOnClickListener(HintDismissListener(hint))
                            hint.contentLayout = hint.hintView.findViewById<View>(2131362455) as ViewGroup
                            val arrowView: View? = hint.hintView.findViewById<ImageView>(2131362208)
                            val layoutParams = hint.contentLayout.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = Gravity.BOTTOM or Gravity.END
                            layoutParams.bottomMargin = holdViewLoc
                            // In right-to-left layouts the 5 dp gap goes on the left margin,
                            // because end alignment then falls on the left edge.
                            if (DisplayUtils.isRtl(hint.hintView.context)) {
                                layoutParams.leftMargin = zMargin
                            } else {
                                layoutParams.rightMargin = zMargin
                            }
                            hint.contentLayout.layoutParams = layoutParams
                            if (arrowView != null) {
                                val arrowParams = arrowView.layoutParams as LinearLayout.LayoutParams
                                arrowParams.gravity = Gravity.BOTTOM or Gravity.END
                                arrowView.layoutParams = arrowParams
                            }
                            val textView = hint.hintView.findViewById<TextView>(2131362210)
                            textView?.text = hintText
                            parent.addView(hint.hintView)
                            hint.animator = ObjectAnimator.ofFloat(
                                hint.hintView,
                                "translationY",
                                0.0f, DisplayUtils.dpToPx(hint.context, 5.0f).toFloat(), 0.0f
                            )
                            hint.animator.interpolator = AccelerateDecelerateInterpolator()
                            hint.animator.duration = 1000L
                            hint.animator.repeatCount = -1
                            hint.hintView.visibility = View.GONE
                        }
                        activity.binding.viewStubReshapeHint.setEnableShowAnimator(false)
                        val reshapeHint = activity.binding.viewStubReshapeHint
                        // The hint is made visible only if the feature is not marked shown, the
                        // view exists and it is not already visible. The animation restarts only
                        // while enableShowAnimator is set.
                        if (!reshapeHint.isFeatureShown) {
                            val shownView = reshapeHint.hintView
                            if (shownView != null && shownView.visibility != View.VISIBLE) {
                                reshapeHint.hintView.visibility = View.VISIBLE
                                val animator = reshapeHint.animator
                                if (animator != null && reshapeHint.enableShowAnimator) {
                                    animator.cancel()
                                    reshapeHint.animator.start()
                                }
                            }
                        }
                    }
                }
                // Lasso reuses the AI bottom layout, then hides clear, because clearing does not
                // apply while a lasso selection is being drawn.
                updateToolIcon(R.id.btn_lasso)
                setCutoutMode(3)
                updateBottomToolButton()
                ViewUtils.setVisibleOrGone(btnClear, false)
            }

            // Undo pops the newest saved path onto cancelPaths. It then posts mode 2 if the
            // history is now empty (undo off, redo on), or 3 if it is not (both on). For example,
            // one saved path becomes zero, which gives 2.
            R.id.icon_undo -> {
                val editorView = cutoutEditorView
                if (editorView != null) {
                    val savePaths: MutableList<BlendPath> = editorView.savePaths
                    if (savePaths.size > 0) {
                        val savePathSize = savePaths.size
                        val normalMode = CutoutMode.NORMAL
                        // Undoing the last remaining path in matting mode also resets the brush
                        // and drops the current path.
                        if (savePathSize == 1 && editorView.isMattingMode) {
                            editorView.brushMode = normalMode
                            editorView.currentPath = null
                        }
                        val pathModel = savePaths.removeAt(savePaths.size - 1)
                        if (editorView.isFilled && editorView.isFilled) {
                            editorView.lassoPaint.style = Paint.Style.FILL
                        } else {
                            editorView.lassoPaint.style = Paint.Style.STROKE
                        }
                        editorView.cancelPaths.add(pathModel)
                        val position = if (savePaths.size == 0) 2 else 3
                        // An undone lasso in matting mode returns the lasso to an empty outline.
                        // Any other path rebuilds the foreground from the remaining history.
                        if (pathModel.isLasso && editorView.isMattingMode) {
                            editorView.lassoPaint.style = Paint.Style.STROKE
                            editorView.isFilled = false
                            editorView.brushMode = normalMode
                            editorView.currentPath = null
                        } else {
                            editorView.setOriginForeground()
                        }
                        ViewCompat.postInvalidateOnAnimation(editorView)
                        // 修改 UNDO/REDO 按钮状态
                        EventBus.getDefault().post(CutoutModeEvent(position))
                    }
                }
            }

            // Redo moves the newest cancelled path back onto savePaths. It posts 1 when nothing is
            // left to redo (undo on, redo off), otherwise 3. For example, 2 cancelled paths become
            // 1, which gives 3.
            R.id.icon_redo -> {
                val editorView = cutoutEditorView
                if (editorView != null) {
                    val cancelPaths: MutableList<BlendPath> = editorView.cancelPaths
                    if (cancelPaths.size > 0) {
                        val pathModel = cancelPaths.removeAt(cancelPaths.size - 1)
                        editorView.savePaths.add(pathModel)
                        editorView.savePaths.size

                        // 恢复套索的填充状态
                        if (pathModel.isLasso && editorView.isMattingMode) {
                            editorView.lassoPaint.style = Paint.Style.FILL
                            editorView.isFilled = true
                        }

                        editorView.setOriginForeground()
                        val position = if (cancelPaths.size == 0) 1 else 3
                        ViewCompat.postInvalidateOnAnimation(editorView)
                        // 修改 UNDO/REDO 按钮状态
                        EventBus.getDefault().post(CutoutModeEvent(position))
                    }
                }
            }

            // Save does nothing without a photo model. The non-null assertion on savePaths throws
            // if the editor is missing.
            R.id.btn_selected -> {
                if (photoModel != null) {
                    Logger.log(tagName, "cutout processApply")
                    Analytics.logEvent(context, EventName.SaveFeature_Edit, "Cutout")
                    val savePaths: MutableList<out BlendPath> = cutoutEditorView?.savePaths!!
                    var hasAi = false
                    var hasEraser = false
                    var hasRepair = false
                    var hasLasso = false
                    var hasShape = false
                    // A path can set more than one flag. Only paths that are neither AI, shape nor
                    // lasso count as brush strokes, and they are split by mode: ERASE counts as
                    // eraser, anything else as repair.
                    for (path in savePaths) {
                        if (path.isAi) hasAi = true
                        if (path.isShape) hasShape = true
                        if (path.isLasso) hasLasso = true
                        // 普通画笔路径：区分橡皮擦和修复
                        if (!path.isAi && !path.isShape && !path.isLasso) {
                            if (path.mode == CutoutMode.ERASE) {
                                hasEraser = true
                            } else {
                                hasRepair = true
                            }
                        }
                    }
                    // AI use is logged only for users who are not pro. Each other tool is logged
                    // at most once per save, however many paths used it.
                    if (hasAi && !PreferenceUtils.isProUser()) {
                        Analytics.logEvent(context, EventName.SaveFeature_Cutout, "AI")
                    }
                    if (hasEraser) {
                        Analytics.logEvent(context, EventName.SaveFeature_Cutout, "Eraser")
                    }
                    if (hasRepair) {
                        Analytics.logEvent(context, EventName.SaveFeature_Cutout, "Repair")
                    }
                    if (hasLasso) {
                        Analytics.logEvent(context, EventName.SaveFeature_Cutout, "Lasso")
                    }
                    if (hasShape) {
                        Analytics.logEvent(context, EventName.SaveFeature_Cutout, "Shape")
                    }
                    showLoading()
                    // CutoutSaveTask runs on io. A loaded image closes the fragment with the
                    // overlay still up. A false result or an error records or logs the problem and
                    // hides the overlay, so the user can try again.
                    Observable.create(CutoutSaveTask(this@CutoutFragment))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                // The edited image is in place once it loaded; the cut-out screen
                                // then closes.
                                CallbackWrapper { loaded: Boolean ->
                                    if (loaded) {
                                        FragmentNavigator.detachFragment(activity, CutoutFragment::class.java)
                                    } else {
                                        AppUtils.recordCrash(Throwable("cutout save: image not loaded"))
                                        hideLoading()
                                    }
                                },
                                ConfigFetchCombiner { exception: Throwable ->
                                    Logger.log(tagName, "cutout save: exception: $exception")
                                    hideLoading()
                                },
                                KeyedTask(this@CutoutFragment)
                        )
                }
            }

            R.id.btn_back -> {
                // With unsaved edits, back asks for confirmation over the editor instead of
                // leaving.
                if (cutoutEditorView?.isEdited == true) FragmentNavigator.createFragment(
                    activity,
                    ConfirmDiscardFragment::class.java,
                    null,
                    R.id.root,
                    true,
                    true
                ) else FragmentNavigator.detachFragment(activity, CutoutFragment::class.java)
            }

            // 形状工具栏的返回按钮
            2131362291 -> {
                // Leaving the shape toolbar restores the main toolbar and tries to return to the
                // tool used before shape mode, based on selectedToolId and the newest saved path.
                ViewUtils.setVisibleOrGone(layoutToolbar, true)
                // The non-null assertions throw if the editor is missing. Both flags require a
                // non-empty history, and each checks only the newest path.
                val lastIsAi = selectedToolId == R.id.btn_cutout_ai &&
                    (cutoutEditorView?.savePaths?.size)!! > 0 &&
                    (cutoutEditorView?.savePaths?.get((cutoutEditorView?.savePaths?.size)!! - 1)?.isAi)!!
                val lastIsLasso = selectedToolId == 2131361981 &&
                    (cutoutEditorView?.savePaths?.size)!! > 0 &&
                    (cutoutEditorView?.savePaths?.get((cutoutEditorView?.savePaths?.size)!! - 1)?.isLasso)!!
                val toolId = selectedToolId
                // When AI was the last tool and produced the newest path, its click is replayed
                // (unless the lasso flag is set) and clear follows the undo state.
                if (toolId != 0 && toolId != R.id.btn_shape && lastIsAi) {
                    if (!lastIsLasso) {
                        onClick(activity.findViewById(toolId))
                    }
                    ViewUtils.setVisibleOrGone(btnClear, btnUndo!!.isEnabled)
                } else {
                    // Otherwise reset to the neutral bar. If the newest path is a shape, no tool
                    // is selected.
                    resetBottomBar()
                    updateToolIcon(selectedToolId)
                    val lastIsShape = (cutoutEditorView?.preCutoutEditMode)!! == 1 &&
                        (cutoutEditorView?.savePaths?.size)!! > 0 &&
                        (cutoutEditorView?.savePaths?.get((cutoutEditorView?.savePaths?.size)!! - 1)?.isShape)!!
                    if (lastIsShape) {
                        setCutoutMode(-1)
                        ViewUtils.setVisibleOrGone(btnClear, false)
                    } else {
                        // Returning to lasso ties both clear and undo to whether a lasso path
                        // exists. A previous shape mode falls back to no tool instead of reopening
                        // shapes.
                        if ((cutoutEditorView?.preCutoutEditMode)!! == 3) {
                            ViewUtils.setVisibleOrGone(btnClear, cutoutEditorView?.hasLassoPath() == true)
                            btnUndo!!.setEnabled(cutoutEditorView?.hasLassoPath() == true)
                        } else {
                            ViewUtils.setVisibleOrGone(btnClear, btnUndo!!.isEnabled)
                        }
                        if ((cutoutEditorView?.preCutoutEditMode)!! == 1) {
                            setCutoutMode(-1)
                        } else {
                            setCutoutMode((cutoutEditorView?.preCutoutEditMode)!!)
                        }
                    }
                }
                // 上一步是形状路径时恢复其形状选择，否则选中第一个形状
                val editorView = cutoutEditorView
                if (editorView != null) {
                    val paths = editorView.savePaths
                    if (paths.size > 0 && paths[paths.size - 1].isShape && paths[paths.size - 1].shapePath != null) {
                        val adapter = shapeListAdapter
                        if (adapter != null) {
                            // A negative remembered position falls back to the first list entry.
                            // The return skips the first-shape reset below, so a committed shape
                            // stays selected.
                            val lastShapePos = (cutoutEditorView?.lastSaveShapePos)!!
                            adapter.selectedPosition = if (lastShapePos >= 0) lastShapePos else 0
                            adapter.notifyDataSetChanged()
                        }
                        val lastShapeModel = cutoutEditorView?.lastSaveShapeModel
                        cutoutEditorView?.setShapeModel(lastShapeModel)
                        return
                    }
                }
                // With no shape as the newest path, the list and the editor go back to the
                // adapter's first item.
                val adapter = shapeListAdapter
                if (adapter != null) {
                    adapter.selectedPosition = 0
                    adapter.notifyDataSetChanged()
                }
                val firstShapeModel = shapeListAdapter?.items?.get(0)
                cutoutEditorView?.setShapeModel(firstShapeModel)
            }

            // 形状工具栏的确认按钮
            2131362355 -> {
                // The non-null assertion on the selected position throws if the adapter was never
                // created. A path is committed only if a shape path exists, or if there is history
                // and the mask is not empty.
                val editorView = cutoutEditorView
                if (editorView != null) {
                    val shapePosition = (shapeListAdapter?.selectedPosition)!!
                    if ((editorView.shapePath != null || editorView.savePaths.size != 0) &&
                        (editorView.shapePath != null || !editorView.isEmptyMask)
                    ) {
                        val shapeBrushPath = BlendPath(editorView.brushPaint)
                        editorView.currentPath = shapeBrushPath
                        shapeBrushPath.isShape = true
                        shapeBrushPath.shapePath = editorView.shapePath
                        shapeBrushPath.shapePosition = shapePosition
                        val shapeModel = editorView.shapeModel
                        if (shapeModel != null) {
                            try {
                                // The stored shape gets its own PathState carrying only the path
                                // and resId, so later changes to the editor's shapeModel object do
                                // not replace it.
                                val copy = PathState()
                                copy.path = shapeModel.path
                                copy.resId = shapeModel.resId
                                shapeBrushPath.shapeModel = copy
                            } catch (e: CloneNotSupportedException) {
                                editorView.currentPath.shapeModel = editorView.shapeModel
                                e.printStackTrace()
                            }
                        }
                        // Maps the shape from view space onto the full-size canvas by fitting
                        // whichever side limits the aspect ratio. For example, a 2000x1000 canvas
                        // in a 1000x1000 view at scale 1 takes the first branch: fitScale 2, dx 0,
                        // dy -(1000*2 - 1000)/2 = -500.
                        val scale = getScale(editorView.getCanvasMatrix(editorView.addCanvas, editorView.transformBaseMatrix))
                        val canvas = editorView.addCanvas
                        val matrix = Matrix(editorView.transformMatrix)
                        val width = canvas.width
                        val height = canvas.height
                        val viewWidth = editorView.displayWidth.toFloat()
                        val viewHeight = editorView.displayHeight.toFloat()
                        val canvasWidth = width.toFloat()
                        val canvasHeight = height.toFloat()
                        val fitScale: Float
                        val dx: Float
                        val dy: Float
                        // 将形状从视图坐标映射到画布坐标
                        if (canvasWidth * 1.0f / canvasHeight > viewWidth * 1.0f / viewHeight) {
                            fitScale = canvasWidth * 1.0f / viewWidth / scale
                            dx = (1.0f - scale) * -width / 2.0f
                            dy = -(viewHeight * fitScale - canvasHeight) / 2.0f
                        } else {
                            fitScale = canvasHeight * 1.0f / viewHeight / scale
                            dy = (1.0f - scale) * -height / 2.0f
                            dx = -(viewWidth * fitScale - canvasWidth) / 2.0f
                        }
                        // Scale comes before translate, so dx and dy act in canvas pixels after
                        // scaling.
                        matrix.postScale(fitScale, fitScale, 0.0f, 0.0f)
                        matrix.postTranslate(dx, dy)
                        editorView.currentPath.matrix = matrix
                        // Commit first so that the new path is in the history when the
                        // history-change notification runs.
                        editorView.commitCurrentPath()
                        editorView.notifyHistoryChanged(false)
                    }
                }
                // Whether or not a path was committed, return to the main toolbar with no tool
                // highlighted and no edit mode. Clear follows undo but is always hidden when the
                // mask is empty.
                ViewUtils.setVisibleOrGone(layoutToolbar, true)
                resetBottomBar()
                updateToolIcon(0)
                setCutoutMode(-1)
                ViewUtils.setVisibleOrGone(btnClear, btnUndo!!.isEnabled)
                if (cutoutEditorView?.isEmptyMask == true) {
                    ViewUtils.setVisibleOrGone(btnClear, false)
                }
            }
        }
    }

    /**
     * Shows the host's shared loading view, stops events, releases the editor and hides the
     * cut-out controls. It then returns a StickerEditActivity host to its normal edit mode.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.setVisibleOrGone(loadingView, true)
        EventBus.getDefault().unregister(this)
        if (cutoutEditorView != null) {
            cutoutEditorView!!.release()
        }
        ViewUtils.setVisibleOrGone(btnClear, false)
        ViewUtils.setVisibleOrGone(layoutToolbar, false)
        val hostActivity = activity
        if (hostActivity is StickerEditActivity) {
            hostActivity.showEditMode()
        }
        System.gc()
    }

    /**
     * Takes events of any type on the main thread and acts only on the three types tested below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is CutoutModeEvent) {
            // Event mode sets undo and redo: 2 = undo off and redo on, 1 = undo on and redo off, 0
            // = both off, 3 = both on. Other values leave them as they are.
            when (event.mode) {
                2 -> {
                    btnUndo!!.setEnabled(false)
                    btnRedo!!.setEnabled(true)
                }

                1 -> {
                    btnUndo!!.setEnabled(true)
                    btnRedo!!.setEnabled(false)
                }

                0 -> {
                    btnUndo!!.setEnabled(false)
                    btnRedo!!.setEnabled(false)
                }

                3 -> {
                    btnUndo!!.setEnabled(true)
                    btnRedo!!.setEnabled(true)
                }
            }
            // Matting mode overrides that table. Undo is allowed only with a lasso path and
            // nothing to redo, and redo follows the editor's redo check.
            if (cutoutEditorView != null && cutoutEditorView!!.isMattingMode) {
                btnUndo!!.setEnabled(
                    cutoutEditorView?.hasLassoPath() == true && cutoutEditorView?.hasRedoPaths() == false
                )
                btnRedo!!.setEnabled(cutoutEditorView?.hasRedoPaths() == true)
            }
            // Clear mirrors undo only when an RGB or shape bitmap exists, and the empty-mask check
            // after it hides clear in every case.
            if (cutoutEditorView?.hasRGBBitmap() == true || cutoutEditorView?.hasShapeBitmap() == true) {
                ViewUtils.setVisibleOrGone(btnClear, btnUndo!!.isEnabled)
            }

            // 遮罩为空时隐藏
            if (cutoutEditorView != null && cutoutEditorView!!.isEmptyMask) {
                ViewUtils.setVisibleOrGone(btnClear, false)
            }
        } else if (event is CloseEvent) {
            FragmentNavigator.detachFragment(activity, CutoutFragment::class.java)
        } else if (event is ModelLoadEvent) {
            // With a network connection, each missing model file is downloaded unless a download
            // with that file name is already running. The presenter is then added as a download
            // listener.
            val cutoutPresenter = presenter
            if (isNetworkConnected(cutoutPresenter.context)) {
                if (!FileUtils.fileExists(cutoutPresenter.mattingModelPath) &&
                    !CloudStoreManager.getInstance().isDownloading("portrait_matting_v5.1.model")
                ) {
                    CloudStoreManager.getInstance().download(PortraitModelInfo.createPortraitInfo(false), false)
                }
                if (!FileUtils.fileExists(cutoutPresenter.segModelPath) &&
                    !CloudStoreManager.getInstance().isDownloading("portrait_seg_v5.1.model")
                ) {
                    CloudStoreManager.getInstance().download(PortraitModelInfo.createPortraitInfo(true), false)
                }
                CloudStoreManager.getInstance().addDownloadListener(cutoutPresenter)
            }
        }
    }

    /**
     * Both integrity checks run before anything else. Any mismatch or exception halts through
     * SignatureVerifier, so the rest of setup runs only after they pass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostActivity = activity
        // 校验签名片段
        try {
            // A substring out of range throws, and the catch below halts.
            val signature = SignatureVerifier.getSignature(hostActivity).substring(2154, 2185)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "8ec0f3dd7e8808058533e56ec659c00".toByteArray(Charsets.UTF_8)
            // Depending on the parity of the current millisecond, the check compares bytes from
            // index 0 up to a random end index bounded by half the array length, or it compares
            // the whole array.
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkEnd = SignatureVerifier.seed.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    // The loop stops at the first mismatching byte or after passing checkEnd. Each
                    // exit leaves its own value in result.
                    if (index > checkEnd) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // Halts unless result holds the value set when the loop passed checkEnd without a
                // mismatch.
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.haltJvm()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.haltJvm()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.haltJvm()
        }
        try {
            // Same scheme as the check above, using SignatureVerifier and a different slice and
            // expected value.
            val signature = SignatureVerifier.getSignature(hostActivity).substring(1269, 1300)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "e9a4f6b68f1b2bf1689125312ae3d6a".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkEnd = SignatureVerifier.seed.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > checkEnd) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.haltJvm()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.haltJvm()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.haltJvm()
        }
        // Logs the page view. A missing or wrongly typed photoModel argument becomes null and
        // closes the fragment before any button is wired.
        Analytics.logEvent(context, EventName.PV_UV, "CutoutEditPage")
        photoModel = arguments?.getParcelable<Parcelable>("photoModel") as? PhotoModel
        if (photoModel == null) {
            FragmentNavigator.detachFragment(activity, CutoutFragment::class.java)
            return
        }
        // These are the entries updateToolIcon recolours. Their ids must match the ones it is
        // passed.
        bottomToolList.addAll(
            listOf(
                binding.btnCutoutAi,
                binding.btnCutoutEraser,
                binding.btnCutoutRepair,
                binding.btnShape,
                binding.btnLasso
            )
        )
        ViewUtils.setClickListener(binding.btnCutoutAi, this)
        ViewUtils.setClickListener(binding.btnCutoutEraser, this)
        ViewUtils.setClickListener(binding.btnCutoutRepair, this)
        ViewUtils.setClickListener(binding.btnShape, this)
        ViewUtils.setClickListener(binding.btnLasso, this)
        ViewUtils.setClickListener(binding.ivBack, this)
        ViewUtils.setClickListener(binding.ivSelected, this)
        FontManager.applyFont(binding.tvAi, "Montserrat-Regular.ttf")
        FontManager.applyFont(binding.tvEraser, "Montserrat-Regular.ttf")
        FontManager.applyFont(binding.tvRepair, "Montserrat-Regular.ttf")
        FontManager.applyFont(binding.tvLasso, "Montserrat-Regular.ttf")
        FontManager.applyFont(binding.tvShape, "Montserrat-Regular.ttf")

        // Shapes scroll horizontally in a single row.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvShape.layoutManager = linearLayoutManager
        val ctx = context
        val list = ArrayList<PathState>()
        // Entry 0 carries only a resource id and no path.
        val emptyShape = PathState().apply { resId = 2131231199 }
        list.add(emptyShape)
        // Each shape keeps its drawable id and a path loaded from that same drawable.
        val heartShape = PathState(R.drawable.ic_shape_heart).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_heart, ctx) }
        val starShape = PathState(R.drawable.ic_shape_star).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_star, ctx) }
        val houseShape = PathState(R.drawable.ic_shape_polygon_house).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_polygon_house, ctx) }
        val circleShape = PathState(R.drawable.ic_shape_circle).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_circle, ctx) }
        val happyShape = PathState(R.drawable.ic_shape_happy).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_happy, ctx) }
        val milkShape = PathState(R.drawable.ic_shape_milk).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_milk, ctx) }
        val elephantShape = PathState(R.drawable.ic_shape_elephant).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_elephant, ctx) }
        val cloudsShape = PathState(R.drawable.ic_shape_clouds).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_clouds, ctx) }
        val butterflyShape = PathState(R.drawable.ic_shape_butterfly).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_butterfly, ctx) }
        val angelShape = PathState(R.drawable.ic_shape_angel).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_angel, ctx) }
        val crownShape = PathState(R.drawable.ic_shape_king_crown).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_king_crown, ctx) }
        val loverShape = PathState(R.drawable.ic_shape_lover_and_human).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_lover_and_human, ctx) }
        val animalShape = PathState(R.drawable.ic_shape_animal).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_animal, ctx) }
        val mickeyShape = PathState(R.drawable.ic_shape_mickey).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_mickey, ctx) }
        val likeShape = PathState(R.drawable.ic_shape_like).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_like, ctx) }
        val plantShape = PathState(R.drawable.ic_shape_plant).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_plant, ctx) }
        val shellShape = PathState(R.drawable.ic_shape_shell).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_shell, ctx) }
        val shirtShape = PathState(R.drawable.ic_shape_shirt).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_shirt, ctx) }
        val pokerShape = PathState(R.drawable.ic_shape_poker).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_poker, ctx) }
        val earthShape = PathState(R.drawable.ic_shape_earth).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_earth, ctx) }
        val diamondShape = PathState(R.drawable.ic_shape_diamond).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_diamond, ctx) }
        val drinkShape = PathState(R.drawable.ic_shape_drink).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_drink, ctx) }
        val hamburgerShape = PathState(R.drawable.ic_shape_hamburger).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_hamburger, ctx) }
        val chickenShape = PathState(R.drawable.ic_shape_chicken).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_chicken, ctx) }
        val musicShape = PathState(R.drawable.ic_shape_music).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_music, ctx) }
        val carShape = PathState(R.drawable.ic_shape_car).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_car, ctx) }
        val shoeShape = PathState(R.drawable.ic_shape_shoe).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_shoe, ctx) }
        val glassShape = PathState(R.drawable.ic_shape_glass).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_glass, ctx) }
        val ballShape = PathState(R.drawable.ic_shape_ball).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_ball, ctx) }
        val flowerShape = PathState(R.drawable.ic_shape_flower).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_flower, ctx) }
        val pawShape = PathState(R.drawable.ic_shape_paw).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_paw, ctx) }
        val bookShape = PathState(R.drawable.ic_shape_book).apply { path = DisplayUtils.loadDrawable(R.drawable.ic_shape_book, ctx) }

        // The list order here, not the declaration order above, sets each shape's adapter
        // position. Committed shapes store that position, so reordering or inserting entries
        // changes which shape a stored position selects.
        list.add(heartShape)
        list.add(starShape)
        list.add(houseShape)
        list.add(likeShape)
        list.add(plantShape)
        list.add(shellShape)
        list.add(shirtShape)
        list.add(circleShape)
        list.add(happyShape)
        list.add(milkShape)
        list.add(elephantShape)
        list.add(pokerShape)
        list.add(earthShape)
        list.add(diamondShape)
        list.add(drinkShape)
        list.add(cloudsShape)
        list.add(butterflyShape)
        list.add(angelShape)
        list.add(crownShape)
        list.add(hamburgerShape)
        list.add(chickenShape)
        list.add(shoeShape)
        list.add(glassShape)
        list.add(loverShape)
        list.add(animalShape)
        list.add(mickeyShape)
        list.add(ballShape)
        list.add(flowerShape)
        list.add(musicShape)
        list.add(carShape)
        list.add(pawShape)
        list.add(bookShape)

        shapeListAdapter = ShapeListAdapter(context, list)
        binding.rvShape.adapter = shapeListAdapter
        // Created after the list is complete. Shape picks from the adapter are reported through
        // Holder.
        shapeListAdapter?.listener = Holder(this@CutoutFragment)
        binding.seekBarLayout.setOnSeekBarChangeListener(this)

        // The guide is marked shown before it is displayed, so it appears only on the first visit
        // even if the dialog is dismissed.
        if (AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean("isFirstGuide8", true)) {
            AppPrefs.setFirstGuideShown(8)
            GuideDialogHelper.showCropDialog(activity, binding.btnCutoutAi, R.layout.guide_dialog_layout, null)
        }
    }

    /**
     * The non-null assertion throws if the editor is missing. Brush mode ERASE saves under the
     * eraser key, and any other mode saves under the repair key.
     */
    override fun onProgressChanged(view: SeekBarWithTextView?, progress: Int, fromUser: Boolean) {
        val isEraserMode: Boolean? = cutoutEditorView?.let { it.brushMode == CutoutMode.ERASE }
        val key = when {
            isEraserMode!! -> {
                "CutoutSeekBarProgress_eraser"
            }

            else -> {
                "CutoutSeekBarProgress_repair"
            }
        }
        // Each change is persisted at once, so reopening a brush tool restores its last size
        // through setCutoutSize.
        AppPrefs.getPrefs(StickerApplication.getAppContext())
            .edit {
                putInt(key, progress)
            }
        // Same 5..75 dp mapping as setCutoutSize. For example, progress 50 gives 0.5*70+5 = 40 dp.
        val wpx = DisplayUtils.dpToPx(context, (progress / 100f) * 70 + 5).toFloat()
        cutoutEditorView?.setBrushWidth(wpx)
    }
}

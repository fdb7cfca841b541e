/*
 * Hosts an image picker with two views: a category page of featured images and a search page with
 * autocomplete suggestions. Picking an image downloads it through the view model before moving on.
 * View-model LiveData results reach the adapters through handler objects that get this activity;
 * the companion functions take it as `that` so those handlers can call back. The shared
 * `viewModel.loadingMore` flag is set when the network drops or a network error is shown, and the
 * network monitor reads it on reconnect to reload whichever visible page is still empty. A
 * `ValueHolder` event with value 4 closes the screen.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.recycler.RecyclerSetup
import app.analytics.Analytics
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import android.accounts.NetworkErrorException
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ext.coroutines.ClickDebounce
import app.image.DisplayUtils
import app.render.LogUtils
import app.sticker.manage.ValueHolder
import app.tenor.ActivityAutocompleteHandler
import app.tenor.ActivityBackHandler
import app.tenor.ActivityDateRequestHandler
import app.tenor.ActivityDateSelectedHandler
import app.tenor.ActivityDownloadSuccess
import app.tenor.ActivityErrorHandler
import app.tenor.ActivityLoadMoreHandler
import app.tenor.AutocompleteTextAction
import app.tenor.CategoriesCallback
import app.tenor.CategoriesLoadedHandler
import app.tenor.CloseClickAction
import app.tenor.DownloadFailureHandler2
import app.tenor.ErrorOrAdapterSetupHandler
import app.tenor.ItemTenorVisibility
import app.tenor.MergeImageActivitySetup
import app.tenor.MergeImageAdapterSetup
import app.tenor.ResetToCategoriesAction
import app.tenor.ScrollToTopAction
import app.tenor.SearchAdapterSetup
import app.tenor.SearchClickAction
import app.tenor.SearchFocusAction
import app.tenor.SearchLoadMoreAction
import app.tenor.SearchSubmitAction
import app.tenor.SearchViewModel
import app.tenor.StaggeredGridScrollRefresher
import app.tenor.TenorScrollRefresher
import app.tenor.TenorImageClickHandler
import zaltavik.ui.ImageLoader
import zaltavik.ui.NetworkMonitor
import zaltavik.ui.LinkedMapFactory
import zaltavik.ui.ViewUtils
import base.BaseActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTenorBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api.TenorApi
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.`DialogHelper$1`
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.`NetworkObserver$registerNet$1`
import org.greenrobot.eventbus.ThreadMode
import app.recycler.RecyclerAdapter
class TenorActivity : BaseActivity() {
    @JvmField
    val TAG = "TenorActivity"
    /**
     * Assigned in onCreate; any read before that throws, so the init-block lambdas touch it only
     * when network callbacks fire later.
     */
    lateinit var binding: ActivityTenorBinding
    val viewModel: SearchViewModel by viewModels()

    /**
     * All three adapters stay null until initListeners creates them, which is why every read of
     * them is null-safe.
     */
    var trendingAdapter: RecyclerAdapter? = null
    var searchResultAdapter: RecyclerAdapter? = null
    var autocompleteAdapter: RecyclerAdapter? = null

    // 返回键拦截与处理
    @JvmField
    var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Runs during construction, before onCreate, so it only builds observers and attaches them to
     * the lifecycle; the lazy viewModel and lateinit binding are read only inside callbacks.
     */
    init {
        `DialogHelper$1`(LinkedMapFactory()).also { lifecycle.addObserver(it) }
        // 网络状态监听器：恢复连接时自动重新加载空白页面
        NetworkMonitor().also {
            // A reload happens only if the flag was raised by onLost or a network-error status.
            // Example: the connection drops while the category page shows an empty trending list;
            // on reconnect loadCategories runs. The flag is cleared afterwards in every case.
            it.onAvailable = {
                if (viewModel.loadingMore) {
                    if (binding.coorCategories.isShown
                        && trendingAdapter?.items.isNullOrEmpty()
                    ) {
                        LogUtils.logInfo(TAG, ": 自动刷新首页")
                        loadCategories()
                    } else if (binding.pageSearchResult.isShown
                        && searchResultAdapter?.items.isNullOrEmpty()
                    ) {
                        LogUtils.logInfo(TAG, ": 自动搜索结果")
                        // Non-silent, so the results page is reset and earlier requests are
                        // cleared before the current query is searched again.
                        search(this, binding.searchTenor.text, silent = false)
                    }
                }
                viewModel.loadingMore = false
            }
            it.onLost = {
                viewModel.loadingMore = true
            }
        }.also {
            `NetworkObserver$registerNet$1`(it).also { lifecycle.addObserver(it) }
        }
    }

    /**
     * The content view comes from the binding inflated in onCreate, not from this id.
     */
    override fun getLayoutId(): Int = DEFAULT_FLAG

    override fun initViews() {
        // Registered disabled, so back presses take the default path until the callback is
        // enabled; it is kept in a field so it can be toggled later.
        backPressedCallback =
            onBackPressedDispatcher.addCallback(this, false, ActivityBackHandler(this))
        binding.searchTenor.setEditChange(SearchClickAction(this))
        binding.searchTenor.setFocusChange(SearchFocusAction(this))
        // Clicks on the back and album buttons are debounced by 300 ms to drop rapid repeats.
        ClickDebounce.debounce(300L, CloseClickAction(this), binding.btnBack)
        ClickDebounce.debounce(300L, ScrollToTopAction(this), binding.btnAlbum)
        binding.searchTenor.clearEnabled = ResetToCategoriesAction(this)
        binding.searchTenor.queryChange = SearchSubmitAction(this)
        binding.searchTenor.setTextChange(AutocompleteTextAction(this))
        // The trending page and the search page are each given their own load-more hook.
        binding.pageTrending.c1 = SearchLoadMoreAction(this)
        binding.pageSearchResult.c1 = ActivityLoadMoreHandler(this)
    }

    override fun initData() {
        viewModel.categoriesLiveData.observe(this, Observer(CategoriesLoadedHandler(this)))
        viewModel.featuredLiveData.observe(this, Observer(ActivityDateSelectedHandler(this)))
        viewModel.searchLiveData.observe(this, Observer(ActivityDateRequestHandler(this)))
        binding.pageTrending.S0?.b = ErrorOrAdapterSetupHandler(this, 0)
        binding.pageSearchResult.S0?.b = ActivityErrorHandler(this)
        viewModel.autocompleteLiveData.observe(this, Observer(ActivityAutocompleteHandler(this)))
        // Checking first skips a redundant visibility write when the app bar is already gone.
        if (binding.appBarLayout.visibility != View.GONE) {
            binding.appBarLayout.visibility = View.GONE
        }
        // The first load of categories and featured images starts once all observers are attached.
        loadCategories()
    }

    override fun initListeners() {
        // The search results and trending lists each get an adapter built from a MergeImage setup,
        // plus a scroll listener of their own.
        RecyclerSetup.reset(binding.rvSearchResult).also {
            searchResultAdapter =
                RecyclerSetup.setup(it, MergeImageActivitySetup(this))
        }
        RecyclerSetup.setupLinear(binding.rvAutocomplete, 1, 14).also {
            autocompleteAdapter = RecyclerSetup.setup(it, SearchAdapterSetup(this))
        }
        binding.rvSearchResult.addOnScrollListener(StaggeredGridScrollRefresher())
        RecyclerSetup.reset(binding.rvTrending).also {
            trendingAdapter =
                RecyclerSetup.setup(it, MergeImageAdapterSetup(this))
        }
        binding.rvTrending.addOnScrollListener(TenorScrollRefresher())
        binding.pageTrending.b1 = false
        binding.pageTrending.H = false
        binding.pageSearchResult.b1 = false
        binding.pageSearchResult.H = false
    }

    companion object {

        const val DEFAULT_FLAG = 0

        // 显示搜索结果
        @JvmStatic
        fun search(that: TenorActivity, query: String? = null, silent: Boolean = false) {
            // A silent search skips the UI reset: autocomplete stays visible, the page keeps its
            // loaded state and earlier requests are not cleared.
            if (!silent) that.apply {
                hideAutocomplete()
                binding.pageSearchResult.setLoaded(false)
                viewModel.clearPreviousRequests(that)
            }
            // A null or empty query falls back to the default search; for example, "" goes to
            // searchDefault and "cat" goes to viewModel.search.
            when (query.isNullOrEmpty()) {
                true -> SearchViewModel.searchDefault(that.viewModel, null, silent, true, 5)
                false -> that.viewModel.search(query, silent, true)
            }
        }

        // 选中图片
        @JvmStatic
        fun onImageSelected(that: TenorActivity, image: MergeImage){
            // The keyboard is hidden and pending requests are cleared before the download starts,
            // so earlier results cannot land during it; success and failure each go to their own
            // handler.
            that.binding.searchTenor.hideKeyboard()
            that.viewModel.clearPreviousRequests(that)
            that.viewModel.downloadThenGoNext(image,
                ActivityDownloadSuccess(that),
                DownloadFailureHandler2(that, image))
        }

        // 状态显示
        @JvmStatic
        fun showStatus(that: TenorActivity, e: Throwable?, binding: ViewGroup) {
            // The views are looked up inside the passed container, so the same routine serves both
            // pages. A null error means an empty result, shown without the title line or retry
            // button.
            val ivState = binding.findViewById<ImageView>(R.id.ivState)
            val t1State = binding.findViewById<TextView>(R.id.t1State)
            val t2State = binding.findViewById<TextView>(R.id.t2State)
            val bState = binding.findViewById<TextView>(R.id.btn_retry)
            when (e) {
                null -> {
                    if (t1State.visibility != View.INVISIBLE) {
                        t1State.visibility = View.INVISIBLE
                    }
                    if (bState.visibility != View.GONE) {
                        bState.visibility = View.GONE
                    }
                    ivState.setImageResource(R.drawable.no_search)
                    t2State.setText(that.getString(R.string.str_No_results_found))
                }

                is NetworkErrorException -> {
                    // 显示重新加载界面
                    that.viewModel.loadingMore = true
                    // Raising the flag lets the network monitor reload this page once the
                    // connection returns.
                    if (t1State.visibility != View.VISIBLE) {
                        t1State.visibility = View.VISIBLE
                    }
                    if (bState.visibility != View.VISIBLE) {
                        bState.visibility = View.VISIBLE
                    }
                    ivState.setImageResource(R.drawable.no_networks)
                    // The string is split at its newline: the first part becomes the title and the
                    // second the message. For "A\nB", t1 is "A" and t2 is "B"; with no newline, t2
                    // falls back to text_try_again.
                    val strings = that.getString(R.string.str_No_Internet).split("\n")
                    t1State.text = strings.firstOrNull() ?: that.getString(R.string.text_No_Internet)
                    t2State.text = strings.getOrNull(1) ?: that.getString(R.string.text_try_again)
                }

                else -> {
                    // Any other error shows the retry button and the loading-failure image, but
                    // leaves the flag unchanged, so reconnecting does not reload the page.
                    if (t1State.visibility != View.VISIBLE) {
                        t1State.visibility = View.VISIBLE
                    }
                    if (bState.visibility != View.VISIBLE) {
                        bState.visibility = View.VISIBLE
                    }
                    ivState.setImageResource(R.drawable.no_loading)
                    t1State.setText(that.getString(R.string.text_No_Internet))
                    t2State.setText(that.getString(R.string.text_try_again))
                }
            }
        }

        // 显示并清空搜索提示
        @JvmStatic
        fun resetAutocomplete(that: TenorActivity) {
            // The list is shown and emptied; if the adapter is still null, nothing is cleared.
            if (that.binding.rvAutocomplete.visibility != View.VISIBLE) {
                that.binding.rvAutocomplete.visibility = View.VISIBLE
            }
            (that.autocompleteAdapter?.items as MutableList?)?.clear()
            that.autocompleteAdapter?.notifyDataSetChanged()
        }

        // 绑定网格 item：按屏宽三等分设置尺寸与边距，加载图片并设置点击
        @JvmStatic
        fun bindGridItem(that: TenorActivity, holder: RecyclerAdapter.BindingHolder) {
            // Reflection runs only on a holder's first bind. The result is cached in
            // holder.binding and reused afterwards.
            val binding = (if (holder.binding == null) ItemTenorBinding::class.java.getMethod(
                "bind",
                View::class.java
            ).invoke(null, holder.itemView) as ItemTenorBinding
            else holder.binding as ItemTenorBinding).also {
                // The binding is cached on the holder, so reflection runs only on a holder's first
                // bind.
                holder.binding = it
            }
            // The model must be a MergeImage; any other model makes the !! throw.
            val item = (holder.model<Any?>() as? MergeImage)!!
            val padding = DisplayUtils.dpToPx(that.appContext, 9f)
            val littlePadding = DisplayUtils.dpToPx(that.appContext, 3f)
            // Cells are square, sized as a third of the screen width less 18 dp. Example: a 1080
            // px screen at density 3 gives (1080 − 54) / 3 = 342 px.
            val w = (DisplayUtils.screenWidth(that.appContext) - DisplayUtils.dpToPx(that.appContext, 18f)) / 3
            val margin = binding.root.layoutParams as RecyclerView.LayoutParams
            margin.width = w
            margin.height = w
            when {
                // Side margins depend on position modulo 3: remainder 1 gets only a 9 dp right
                // margin, remainder 2 a 3 dp right margin, and remainder 0 gets 3 dp left and 9 dp
                // right. Every cell gets a 9 dp bottom margin. Position 4 takes the first case.
                holder.modelPosition % 3 == 1 -> margin.setMargins(0, 0, padding, padding)
                holder.modelPosition % 3 == 2 -> margin.setMargins(0, 0, littlePadding, padding)
                else -> margin.setMargins(littlePadding, 0, padding, padding)
            }
            binding.root.layoutParams = margin
            // The lottie view is shown and the photo made invisible before the load starts;
            // ItemTenorVisibility receives the binding for the load's outcome.
            ViewUtils.setVisibleOrGone(binding.flLottie, true)
            ViewUtils.setVisibilityIfChanged(View.INVISIBLE, binding.ivPhoto)
            // The image is requested at a third of the cell size, for example 342 / 3 = 114 px
            // square.
            val squareSize = w / 3
            ImageLoader.loadImage(binding.ivPhoto, item.url, squareSize, squareSize,
                ItemTenorVisibility(binding))
            ClickDebounce.debounce(300L,
                TenorImageClickHandler(that, holder),
                binding.root
            )
        }
    }

    // 显示分类，加载分类
    fun loadCategories() {
        // Earlier requests are cleared first; category tags then arrive through CategoriesCallback
        // into the view model, and featured images load alongside them.
        viewModel.clearPreviousRequests(this)
        TenorApi.categories(CategoriesCallback(viewModel)) // 加载分类标签
        viewModel.loadFeatured(false) // 加载分类推荐
    }

    // 隐藏搜索提示
    fun hideAutocomplete() {
        if (binding.rvAutocomplete.visibility != View.GONE) {
            binding.rvAutocomplete.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and content view are set before super.onCreate runs, so anything reached
        // from it finds binding initialised.
        binding = ActivityTenorBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Registration here is paired with unregister in onDestroy, so events stop when the
        // activity is destroyed.
        EventBus.getDefault().register(this)
        Analytics.logEvent(this, EventName.PV_UV, "TenorPage")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; only value 4 closes the activity, and all other values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: ValueHolder) {
        if (event.value == 4) {
            finish()
        }
    }
}

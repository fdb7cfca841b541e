/*
 * Hosts the image search screen with four lists: trending images, search results, autocomplete
 * suggestions and category chips. Each list is fed by observing LiveData on SearchViewModel.
 * onViewCreated reads the sticker type and isAdd flag from the arguments, wires observers,
 * adapters, scroll listeners and search-box callbacks, then clears earlier requests before loading
 * categories and the first featured page. Chip taps, autocomplete taps and search submits all go
 * through performSearch, and load-more calls it again with next set. Tapping an image either opens
 * LoadAnimActivity or downloads the image through the view model, depending on the sticker type.
 */
package app.tenor

import zaltavik.ui.isNetworkConnected
import zaltavik.ui.ImageLoader
import zaltavik.ui.ViewUtils
import utils.setVisibleOrGone
import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.analytics.logEvent
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.drake.brv.PageRefreshLayout
import app.ext.coroutines.clickDebounce
import app.image.DisplayUtils
import app.recycler.RecyclerAdapter
import app.recycler.grid
import app.recycler.prepare
import app.recycler.setup
import app.ui.base.BaseFragment
import toast.ToastUtils
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTenorBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.LoadAnimActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api.TenorApi
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem

class TenorFragment :
    BaseFragment<FragmentTenorBinding, SearchViewModel>() {

    /**
     * All observers and load calls in this class go through this instance.
     */
    val viewModel2 by viewModels<SearchViewModel>()

    /**
     * These adapters are null until onViewCreated sets them up. Later code reaches them through
     * safe calls.
     */
    var trendingAdapter: RecyclerAdapter? = null
    var searchResultAdapter: RecyclerAdapter? = null
    @JvmField
    var autocompleteAdapter: RecyclerAdapter? = null

    /**
     * isRegularType selects the path onImageSelected takes. isAdd is only forwarded to
     * LoadAnimActivity.
     */
    private var isRegularType = false
    private var isAdd = false

    override fun getScreenName(): String {
        return "TenorFragment"
    }

    var backCallback: OnBackPressedCallback? = null

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appActivity.logEvent(EventName.PV_UV, "TenorPage")
        // A missing type key counts as regular. With no arguments Bundle at all, null == 0 is
        // false, so the screen is treated as not regular.
        isRegularType = arguments?.getInt("SELECT_STICKER_TYPE", 0) == 0
        // Without an arguments Bundle the elvis operator gives false.
        isAdd = arguments?.getBoolean("isAdd", false) ?: false
        if (isRegularType) {
            appActivity.logEvent(EventName.PV_UV, "Regular_TenorPage")
        }

        // Each emission runs setup on rvCategories again with a new CategoryTagBinder and replaces
        // the whole model list.
        viewModel2.categoriesLiveData.observe(viewLifecycleOwner) {
            binding.rvCategories.setup {
                addType<CategoriesTag>(R.layout.item_tag)
                onBind(CategoryTagBinder(this, this@TenorFragment))
            }.models = it
        }

        viewModel2.featuredLiveData.observe(viewLifecycleOwner) {
            // The update functions are launched in the view lifecycle scope, so they stop when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { tenorFragmentTrendingUpdate(it) }
        }

        viewModel2.searchLiveData.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { tenorFragmentSearchUpdate(it) }
        }

        // S0 is nullable. When it is null, no error handler is attached.
        binding.pageTrending.S0?.onError = FragmentErrorHandler(this)

        binding.pageSearchResult.S0?.onError = FragmentSearchErrorHandler(this)

        // A new handler is created for every autocomplete emission.
        viewModel2.autocompleteLiveData.observe(viewLifecycleOwner) { FragmentAutocompleteHandler(this).invoke(it) }

        if (binding.appBarLayout.visibility != View.GONE) {
            binding.appBarLayout.visibility = View.GONE
        }

        // Earlier requests are cleared before the categories call and the first featured page are
        // started.
        viewModel2.clearPreviousRequests(appActivity)
        val categoriesViewModel = viewModel2
        TenorApi.categories(CategoriesCallback(categoriesViewModel))
        // false requests the first page. The load-more callback below passes true.
        viewModel2.loadFeatured(false)

        // The adapter is kept in a field so other code can reach the search results.
        binding.rvSearchResult.let {
            it.prepare()
            this@TenorFragment.searchResultAdapter = it.setup {
                addType<MergeImage>(R.layout.item_tenor)
                onBind {
                    bindTenorItem(this)
                }
            }
        }

        binding.rvAutocomplete.let {
            it.grid(1)
            // Tapping a suggestion writes its target into the search box and searches for it right
            // away.
            this@TenorFragment.autocompleteAdapter = it.setup {
                addType<SearchItem>(R.layout.item_autocomplete)
                onClick(R.id.root) {
                    val words = model<SearchItem>().target
                    this@TenorFragment.binding.searchTenor.binding.etSearch.setText(words)
                    performSearch(words)
                }
            }
        }

        binding.rvSearchResult.addOnScrollListener(StaggeredGridScrollRefresher())
        binding.rvTrending.let {
            it.prepare()
            this@TenorFragment.trendingAdapter = it.setup {
                addType<MergeImage>(R.layout.item_tenor)
                onBind {
                    bindTenorItem(this)
                }
            }
        }
        binding.rvTrending.addOnScrollListener(TenorScrollRefresher())
        binding.pageTrending.b1 = false
        binding.pageTrending.H = false
        binding.pageSearchResult.b1 = false
        binding.pageSearchResult.H = false

        // The callback is registered disabled and is tied to the view lifecycle. When run, it
        // hides the suggestions, clears focus and disables itself, so the next back press goes on
        // to normal handling.
        backCallback = appActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            binding.rvAutocomplete.visibility = View.GONE
            binding.searchTenor.clearFocus()
            backCallback?.isEnabled = false
        }

        // Editing the text while no suggestions are held makes the list visible again and empty,
        // ready for new results.
        binding.searchTenor.setEditChange {
            if (autocompleteAdapter?.itemCount == 0) {
                resetAutocomplete()
            }
        }
        // The suggestion list is hidden on focus loss only if the box is empty. Typed text keeps
        // it shown.
        binding.searchTenor.setFocusChange { hasFocus ->
            if (!hasFocus && binding.searchTenor.binding.etSearch.text.toString().isEmpty()) {
                binding.rvAutocomplete.visibility = View.GONE
            }
        }
        binding.searchTenor.clearEnabled = ResetResultsAction(this)
        binding.searchTenor.queryChange = SearchSubmitHandler(this)
        binding.searchTenor.setTextChange(SearchTextChangeHandler(this))

        // This load-more callback returns true only when it started a new featured page. While
        // viewModel2.loading is set, it does nothing and returns false.
        binding.pageTrending.c1 = {
            val lastMode = viewModel2.loading
            if (!lastMode) viewModel2.loadFeatured(true)
            !lastMode
        }
        // This is the same guard for search results. It reruns the stored viewModel2.query with
        // next set, so earlier requests and the loaded state are kept.
        binding.pageSearchResult.c1 = {
            val lastMode = viewModel2.loading
            if (!lastMode) performSearch(viewModel2.query, true)
            !lastMode
        }

        binding.lifecycleOwner = this
    }

    private fun hideAutoComplete() {
        if (binding.rvAutocomplete.visibility != View.GONE) {
            binding.rvAutocomplete.visibility = View.GONE
        }
    }

    /**
     * The models are cleared in place and the whole list is redrawn. The cast fails if models is
     * not a MutableList.
     */
    fun resetAutocomplete() {
        if (binding.rvAutocomplete.visibility != View.VISIBLE)
            binding.rvAutocomplete.visibility = View.VISIBLE
        (autocompleteAdapter?.models as MutableList?)?.clear()
        autocompleteAdapter?.notifyDataSetChanged()
    }

    private fun onImageSelected(item: MergeImage) {
        // With no connection, the method shows a toast and returns before any navigation or
        // download.
        if (!isNetworkConnected(context)) {
            ToastUtils.showToast(R.string.Text_Poor_Network)
            return
        }
        if (isRegularType) {
            // The activity is started from the host activity with request code 1101, so the result
            // returns to the activity, not to this fragment.
            val activity = appActivity
            val intent = Intent(activity, LoadAnimActivity::class.java)
            intent.putExtra("imageUri", item.downloadUrl)
            intent.putExtra("isAdd", isAdd)
            activity.startActivityForResult(intent, 1101)
        } else {
            // The non-regular path cancels earlier requests, then downloads. Both callbacks return
            // early if the fragment is no longer added, since they touch binding.
            binding.searchTenor.hideKeyboard()
            viewModel2.clearPreviousRequests(appActivity)
            viewModel2.downloadThenGoNext(
                item,
                {
                    if (!isAdded) return@downloadThenGoNext
                    binding.searchTenor.clearFocus()
                    SearchDownloadSuccess(this).invoke(it)
                }
            ) {
                if (!isAdded) return@downloadThenGoNext

                PageRefreshLayout.I(binding.pageSearchResult, it)
            }
        }
    }

    /**
     * Fills the shared error layout in parent in one of three states. With a null error, the
     * "template unavailable" state shows with tip 1 hidden and no refresh button. A
     * NetworkErrorException gives the no-internet icon. Any other throwable gives the server icon
     * with fixed network strings.
     */
    fun updateErrorView(e: Throwable?, parent: ViewGroup) {
        val ivError = parent.findViewById<ImageView>(R.id.iv_error)
        val tips1 = parent.findViewById<TextView>(R.id.tv_tip_1)
        val tips2 = parent.findViewById<TextView>(R.id.tv_tip_2)
        val btn = parent.findViewById<TextView>(R.id.btn_refresh)
        if (e == null) {
            if (tips1.visibility != View.INVISIBLE) {
                tips1.visibility = View.INVISIBLE
            }
            if (btn.visibility != View.GONE) {
                btn.visibility = View.GONE
            }
            ivError.setImageResource(R.mipmap.img_no_internet)
            tips2.text = getString(R.string.EHS_Text_Template_Unavailable)
        } else {
            if (e is NetworkErrorException) {
                // A network error sets viewModel2.loadingMore to true.
                viewModel2.loadingMore = true
                if (tips1.visibility != View.VISIBLE) {
                    tips1.visibility = View.VISIBLE
                }
                if (btn.visibility != View.VISIBLE) {
                    btn.visibility = View.VISIBLE
                }
                ivError.setImageResource(R.mipmap.icon_no_internet)

                // The text is split on newlines. If clip_load_fail has no newline, the split gives
                // one element, so tips1 gets the whole text and tips2 falls back to the
                // no-connection string.
                var errorTips = getString(R.string.clip_load_fail).split("\n")

                tips1.text = errorTips.firstOrNull() ?: getString(R.string.EHS_Text_Network_Abnormal)
                tips2.text =
                    errorTips.getOrNull(1) ?: getString(R.string.EHS_Text_No_Internet_Connection)
            } else {
                if (tips1.visibility != View.VISIBLE) {
                    tips1.visibility = View.VISIBLE
                }
                if (btn.visibility != View.VISIBLE) {
                    btn.visibility = View.VISIBLE
                }
                ivError.setImageResource(R.mipmap.icon_server)
                tips1.text = getString(R.string.EHS_Text_Network_Abnormal)
                tips2.text = getString(R.string.EHS_Text_No_Internet_Connection)
            }
        }
    }

    /**
     * Binds a grid cell as a square one third of the screen width minus 18dp. At density 3 on a
     * 1080px screen: 18dp is 54px, and (1080 − 54) / 3 gives 342px cells.
     */
    private fun bindTenorItem(holder: RecyclerAdapter.BindingHolder) {
        val binding =
            (holder.binding as ItemTenorBinding?
                ?: ItemTenorBinding.bind(holder.itemView).also { holder.binding = it })
        val model = holder.model<MergeImage>()

        val screenWidth = DisplayUtils.screenWidth(context) - DisplayUtils.dpToPx(context, 18f)
        val width = screenWidth / 3

        val params = binding.root.layoutParams as RecyclerView.LayoutParams
        params.width = width
        params.height = width
        val space = DisplayUtils.dpToPx(context, 9f)
        val spaceX = DisplayUtils.dpToPx(context, 3f)
        // The margins depend on position % 3. At density 3, 9dp is 27px and 3dp is 9px. Position 0
        // gets left 9, right 27. Position 1 gets right 27. Position 2 gets right 9. Every cell
        // gets bottom 27.
        if (holder.modelPosition % 3 == 1) {
            params.setMargins(0, 0, space, space)
        } else if (holder.modelPosition % 3 == 2) {
            params.setMargins(0, 0, spaceX, space)
        } else {
            params.setMargins(spaceX, 0, space, space)
        }
        // The params are assigned back so the view applies the changed size.
        binding.root.layoutParams = params

        binding.flLottie.setVisibleOrGone(true)
        ViewUtils.setVisibilityIfChanged(View.INVISIBLE, binding.ivPhoto)
        // The image is requested at a third of the cell width, which is 114px in the example
        // above. The callback hides the placeholder and shows the photo.
        ImageLoader.loadImage(binding.ivPhoto, model.url, width / 3, width / 3) {
            binding.flLottie.setVisibleOrGone(false)
            ViewUtils.setVisibilityIfChanged(View.VISIBLE, binding.ivPhoto)
        }
        clickDebounce(300L, {
            onImageSelected(model)
        }, binding.root)
    }

    /**
     * A new search (next false) hides suggestions, resets the loaded state and clears earlier
     * requests. A next-page call skips all three so it adds to the current results.
     */
    fun performSearch(searchValue: String? = null, next: Boolean = false) {
        if (!next) {
            hideAutoComplete()
            binding.pageSearchResult.setLoaded(false)

            viewModel2.clearPreviousRequests(appActivity)
        }

        val search = searchValue
        // An empty or null value goes to searchDefault rather than search.
        if (search.isNullOrEmpty()) {
            SearchViewModel.searchDefault(viewModel2, null, next, true, 5)
        } else {
            viewModel2.search(search, next, true)
        }
    }
}

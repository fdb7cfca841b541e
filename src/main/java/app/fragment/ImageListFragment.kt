/*
 * Shows image search results as MergeImage items in a staggered grid, loads more when scrolling
 * nears the end, and opens an image by downloading it first. The SearchViewModel's searchLiveData
 * drives the list: each result clears the loading flag, notifies the view model, then either
 * appends data for load-more or replaces it and toggles the empty view. searchText and needSearch
 * can be set before the view exists; the pending search runs once, in onViewCreated or onResume,
 * whichever first sees a non-empty text. The loading flag keeps scrolling from requesting more
 * pages until the next result arrives.
 */
package app.fragment

import zaltavik.ui.isNetworkConnected
import android.accounts.NetworkErrorException
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.coroutines.launchWithLifecycle
import app.image.Logger
import app.recycler.RecyclerAdapter
import app.recycler.RecyclerSetup
import app.tenor.SearchViewModel
import app.ui.base.BaseFragment
import toast.ToastUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager as HoverStaggeredGridLayoutManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentImageListBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage
import java.lang.reflect.Modifier
import kotlinx.coroutines.delay

class ImageListFragment : BaseFragment<FragmentImageListBinding, SearchViewModel>() {

    @JvmField

    var adapter: RecyclerAdapter? = null
    /**
     * True from a load-more request until the observer handles the next result.
     */
    var loading = false
    @JvmField
    var animated = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to true and is passed to every search and default search.
        animated = arguments?.getBoolean("animated", true) ?: true



        val rv = binding.rvImage
        RecyclerSetup.applyDefaults(rv)
        // MergeImage is registered under item_tenor in the multi-type map if it is an interface
        // and in the single-type map otherwise, and TenorItemBinder binds each row.
        adapter = RecyclerSetup.setupAdapter(rv) {
            // interface types are registered in the multi-type map
            if (Modifier.isInterface(MergeImage::class.java.modifiers)) {
                this.multiTypeBindings[MergeImage::class] = { _: Any, _: Int -> R.layout.item_tenor }
            } else {
                this.singleTypeBindings[MergeImage::class] = { _: Any, _: Int -> R.layout.item_tenor }
            }
            onBind = TenorItemBinder(this@ImageListFragment)
        }



        val liveData = viewModel.searchLiveData
        liveData.observe(viewLifecycleOwner) { searchResult ->
            launchWithLifecycle {
                Logger.d("ImageListFragment", "onViewCreated: searchResult: $searchResult")

                // Network failures wait 500 ms before the UI is updated.
                if (searchResult.throwable is NetworkErrorException) {
                    delay(500)
                }
                loading = false
                viewModel.onRequestDone()

                // For a fresh (non-load-more) result, the branch below sets both views again from
                // whether the data is empty, so this error state lasts only for empty data or for
                // load-more.
                if (searchResult.throwable != null) {
                    Logger.d("ImageListFragment", "request failed: ${searchResult.throwable?.message}")
                    //show error
                    binding.errorNoData.root.visibility = View.VISIBLE
                    binding.rvImage.visibility = View.GONE
                }

                if (searchResult.loadMore) {
                    // Load-more appends to the existing items; otherwise the list is replaced and
                    // the empty view shows only when there is no data.
                    adapter?.addData(searchResult.data)
                } else {
                    binding.errorNoData.root.visibility =
                        if (searchResult.data.isEmpty()) View.VISIBLE else View.GONE
                    binding.rvImage.visibility =
                        if (searchResult.data.isEmpty()) View.GONE else View.VISIBLE
                    adapter?.setData(searchResult.data)
                }
            }
        }

        binding.rvImage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager =
                    (recyclerView.layoutManager as HoverStaggeredGridLayoutManager)
                val childCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                // 获取最后可见条目的位置
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(IntArray(3))

                //reach the end
                if (!loading && (lastVisibleItemPositions[0] >= totalItemCount - 3)) {
                    search(null, true)
                    // Set after the request so later scroll events are ignored until a result
                    // resets the flag.
                    loading = true
                }


            }


        })

        if (searchText.length > 0 && needSearch) {
            Logger.d("ImageListFragment", "onViewCreated: searchText is not empty: $searchText")
            // Clearing the flag first stops onResume from repeating the same search.
            needSearch = false
            search(searchText, false)
        }
        //hide error view
        binding.errorNoData.root.visibility = View.GONE


    }

    @JvmField

    var searchText = ""
    @JvmField
    var needSearch = false


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches observers bound to this view lifecycle so a recreated view does not keep the
        // old ones.
        viewModel.searchLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        Logger.d("ImageListFragment", "onResume: searchText: $searchText  isAnim: $animated needSearch: $needSearch")
        if (needSearch && searchText.length > 0) {
            needSearch = false
            search(searchText, false)
        }
    }

    fun search(text: String?, loadMore: Boolean) {
        // Only the first non-empty text is kept: with searchText set to "cat", search("dog",
        // false) queries "dog" but leaves searchText as "cat".
        if (searchText.isEmpty()) {
            searchText = text ?: ""
        }

        if (!loadMore) {
            // A fresh search cancels earlier requests through the view model; load-more keeps
            // them.
            viewModel.clearPreviousRequests(appActivity)
        }

        // A non-empty text performs a keyword search; a null or empty text falls back to the
        // default search with 1 as its last argument.
        if (text?.isNotEmpty() == true) {
            viewModel.search(text, loadMore, animated)
        } else {
            SearchViewModel.searchDefault(viewModel, null, loadMore, animated, 1)
        }
    }

    companion object {
        @JvmStatic
        fun handleImageClick(mergeImage: MergeImage, fragment: ImageListFragment) {
            if (!isNetworkConnected(fragment.appActivity)) {
                ToastUtils.showToast(R.string.network_error)
                return
            }
            Logger.d("dbg", "url: ${mergeImage.url}" + "  isAnim: ${fragment.animated}")

            fragment.viewModel.clearPreviousRequests(fragment.appActivity)
            fragment.viewModel.downloadThenGoNext(mergeImage, DownloadSuccessHandler(fragment), DownloadFailureHandler(mergeImage, fragment))
        }
    }

    override fun getScreenName(): String {
        return "ImageListFragment"
    }
}

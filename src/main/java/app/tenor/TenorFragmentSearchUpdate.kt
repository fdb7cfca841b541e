/*
 * Applies a finished Tenor search request to the fragment's search page, following the same steps
 * as the activity version but through viewModel2, backCallback and a binding cast to
 * FragmentTenorBinding at each use. The 500 ms wait after a NetworkErrorException and
 * onRequestDone() come first for every result. Then the page state, keyboard, visibility and
 * adapter data are set. An empty first page is handed to PageRefreshLayout.I with the throwable.
 * Success is logged only for a first page with results.
 */
package app.tenor

import android.accounts.NetworkErrorException
import android.view.View

import com.drake.brv.PageRefreshLayout

import app.recycler.RecyclerAdapter
import app.analytics.Analytics
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.RequestDate
import kotlinx.coroutines.delay

//搜索加载完成
suspend fun TenorFragment.tenorFragmentSearchUpdate(requestDate: RequestDate){
    requestDate.run {
        // Unlike trending, search waits and calls onRequestDone() for load-more results too, before
        // the page state is set.
        if (this.throwable is NetworkErrorException){
            delay(500)
        }
        this@tenorFragmentSearchUpdate.viewModel2.onRequestDone()
        if (this.loadMore) {
            // A load-more page with valid plus removed below 20 takes r(); for example, 10 valid
            // and 5 removed gives 15. A first page always takes q(true), whatever its count.
            if (this.validCount + this.removeCount < 20) {
                (this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).pageSearchResult.r()
            } else {
                (this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).pageSearchResult.q(true)
            }
        } else {
            (this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).pageSearchResult.q(true)
        }
        //当前视图操作
        (this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).searchTenor.hideKeyboard()
        this@tenorFragmentSearchUpdate.backCallback?.isEnabled = true
        // Like every binding access here, this casts binding to FragmentTenorBinding, and it
        // throws ClassCastException if binding holds another type.
        if ((this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).coorCategories.visibility != View.INVISIBLE){
            (this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).coorCategories.visibility = View.INVISIBLE
        }
        if ((this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).pageSearchResult.visibility != View.VISIBLE){
            (this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).pageSearchResult.visibility = View.VISIBLE
        }
        // Appending on load-more keeps earlier rows, while setData on a first page replaces them.
        if (this.loadMore) {
            this@tenorFragmentSearchUpdate.searchResultAdapter?.let {
                it.addData(this.data)
            }
        } else {
            this@tenorFragmentSearchUpdate.searchResultAdapter?.setData(this.data)
        }
        // An empty load-more page goes to H() rather than I(), so only a first page with no valid
        // items passes its throwable on.
        if (this.validCount == 0 && !this.loadMore) {
            PageRefreshLayout.I((this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).pageSearchResult, this.throwable)
        } else {
            PageRefreshLayout.H((this@tenorFragmentSearchUpdate.binding as FragmentTenorBinding).pageSearchResult)
        }
        if (this.validCount > 0) {
            // The event is logged against the fragment's appActivity, whereas the activity version
            // passes itself.
            if (!this.loadMore) {
                //增加tenor搜索首页访问次数
                Analytics.logEvent(
                    this@tenorFragmentSearchUpdate.appActivity,EventName.TenorAPI
                    ,"TenorAPI_Search_SuccessCount"
                )
            }
        }
    }
}

/*
 * Applies a finished Tenor search request to the activity's search page. It marks the request done
 * in the view model, sets the page's loading state, hides the keyboard, enables the back callback
 * and swaps the categories view for the results. It then appends or replaces the adapter data. An
 * empty first page goes to PageRefreshLayout.I with the request's throwable, and only a first page
 * with results is counted in analytics.
 */
package app.tenor

import android.accounts.NetworkErrorException
import android.view.View

import com.drake.brv.PageRefreshLayout

import app.recycler.RecyclerAdapter
import app.analytics.Analytics
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.RequestDate
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity
import kotlinx.coroutines.delay

/**
 * 搜索数据加载完毕
 */
suspend fun TenorActivity.searchPageUpdate(requestDate: RequestDate){
    requestDate.run {
        // Waits and calls onRequestDone() for both first and load-more results, unlike trending.
        if (this.throwable is NetworkErrorException){
            delay(500)
        }
        this@searchPageUpdate.viewModel.onRequestDone()
        if (this.loadMore) {
            // A load-more page takes r() when fewer than 20 items came back, valid plus removed.
            // For example, 15 valid and 3 removed gives 18, while 17 and 3 gives 20 and takes
            // q(true).
            if (this.validCount + this.removeCount < 20) {
                this@searchPageUpdate.binding.pageSearchResult.r()
            } else {
                this@searchPageUpdate.binding.pageSearchResult.q(true)
            }
        } else {
            this@searchPageUpdate.binding.pageSearchResult.q(true)
        }
        //当前视图操作
        this@searchPageUpdate.binding.searchTenor.hideKeyboard()
        this@searchPageUpdate.backPressedCallback?.isEnabled = true
        if (this@searchPageUpdate.binding.coorCategories.visibility != View.INVISIBLE){
            this@searchPageUpdate.binding.coorCategories.visibility = View.INVISIBLE
        }
        if (this@searchPageUpdate.binding.pageSearchResult.visibility != View.VISIBLE){
            this@searchPageUpdate.binding.pageSearchResult.visibility = View.VISIBLE
        }
        // Load-more appends to the existing list, while a first page replaces it, so a new search
        // drops the rows of the previous one.
        if (this.loadMore) {
            this@searchPageUpdate.searchResultAdapter?.let {
                it.addData(this.data)
            }
        } else {
            this@searchPageUpdate.searchResultAdapter?.setData(this.data)
        }
        // Only an empty first page is handed to I() with the throwable. An empty load-more page
        // goes to H() instead, and the earlier rows stay in the adapter.
        if (this.validCount == 0 && !this.loadMore) {
            PageRefreshLayout.I(this@searchPageUpdate.binding.pageSearchResult, this.throwable)
        } else {
            PageRefreshLayout.H(this@searchPageUpdate.binding.pageSearchResult)
        }
        if (this.validCount > 0) {
            if (!this.loadMore) {
                //增加tenor搜索首页访问次数
                Analytics.logEvent(
                    this@searchPageUpdate, EventName.TenorAPI
                    ,"TenorAPI_Search_SuccessCount"
                )
            }
        }
    }
}

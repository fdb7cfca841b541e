/*
 * Applies a finished Tenor trending request to the activity's trending page. It sets the page's
 * loading state, appends or replaces trendingAdapter data, and shows the app bar only when a first
 * page has results. Unlike search, it leaves the keyboard, back callback and categories view
 * alone, and a load-more page never reaches the view model's onRequestDone().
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
 * Tenor趋势数据加载完毕
 */
suspend fun TenorActivity.trendingPageUpdate(requestDate: RequestDate){
    requestDate.apply {
        if (this.loadMore) {
            // This uses the same 20-item threshold as search, and removed items count toward a
            // full page, so 12 valid plus 8 removed still takes q(true).
            if (this.validCount + this.removeCount < 20) {
                this@trendingPageUpdate.binding.pageTrending.r()
            } else {
                this@trendingPageUpdate.binding.pageTrending.q(true)
            }
        } else {
            // The 500 ms wait and onRequestDone() run only for a first load, never for load-more.
            if (this.throwable is NetworkErrorException){
                delay(500)
            }
            this@trendingPageUpdate.viewModel.onRequestDone()
            this@trendingPageUpdate.binding.pageTrending.q(true)

        }
        if (this.loadMore) {
            this@trendingPageUpdate.trendingAdapter?.let {
                it.addData(this.data)
            }
        } else {
            this@trendingPageUpdate.trendingAdapter?.setData(this.data)
        }
        // An empty first page hides the whole app bar as well as passing the throwable to I(). Any
        // later non-empty or load-more result makes the app bar visible again.
        if (this.validCount == 0 && !this.loadMore) {
            val binding = this@trendingPageUpdate.binding.appBarLayout
            if (binding.visibility != View.GONE){
                binding.visibility = View.GONE
            }
            PageRefreshLayout.I(this@trendingPageUpdate.binding.pageTrending, this.throwable)
        } else {
            val binding = this@trendingPageUpdate.binding.appBarLayout
            if (binding.visibility != View.VISIBLE){
                binding.visibility = View.VISIBLE
            }
            PageRefreshLayout.H(this@trendingPageUpdate.binding.pageTrending)
        }
        if (this.validCount > 0) {
            // A first page that has results but arrived with a NetworkErrorException is still
            // shown, but it is not counted as a success.
            if (!this.loadMore && this.throwable !is NetworkErrorException) {
                //增加tenor趋势首页访问次数
                Analytics.logEvent(
                    this@trendingPageUpdate, EventName.TenorAPI
                    , "TenorAPI_Trendingterms_SuccessCount")
            }
        }
    }
}

/*
 * Applies a finished Tenor trending request to the fragment's trending page, mirroring the
 * activity version through viewModel2 and a binding cast to FragmentTenorBinding. It sets the
 * loading state first, then appends or replaces trendingAdapter data. An empty first page hides
 * appBarLayout and hands the throwable to PageRefreshLayout.I, while any other result shows it and
 * calls H(). The success event counts only first pages with results and no NetworkErrorException.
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

//趋势加载完成
suspend fun TenorFragment.tenorFragmentTrendingUpdate(requestDate: RequestDate){
    requestDate.apply {
        if (this.loadMore) {
            // Valid plus removed below 20 on a load-more takes r(); for example, 19 valid and 0
            // removed does, while 18 valid and 2 removed takes q(true).
            if (this.validCount + this.removeCount < 20) {
                (this@tenorFragmentTrendingUpdate.binding as FragmentTenorBinding).pageTrending.r()
            } else {
                (this@tenorFragmentTrendingUpdate.binding as FragmentTenorBinding).pageTrending.q(true)
            }
        } else {
            // Only a first load waits 500 ms after a NetworkErrorException; load-more results skip
            // both the wait and onRequestDone().
            if (this.throwable is NetworkErrorException){
                delay(500)
            }
            this@tenorFragmentTrendingUpdate.viewModel2.onRequestDone()
            (this@tenorFragmentTrendingUpdate.binding as FragmentTenorBinding).pageTrending.q(true)

        }
        // A load-more page is added to what is already listed, while only a first page clears the
        // adapter through setData.
        if (this.loadMore) {
            this@tenorFragmentTrendingUpdate.trendingAdapter?.let {
                it.addData(this.data)
            }
        } else {
            this@tenorFragmentTrendingUpdate.trendingAdapter?.setData(this.data)
        }
        // The app bar is hidden only for an empty first page, and an empty load-more page leaves
        // it visible.
        if (this.validCount == 0 && !this.loadMore) {
            val binding = (this@tenorFragmentTrendingUpdate.binding as FragmentTenorBinding).appBarLayout
            if (binding.visibility != View.GONE){
                binding.visibility = View.GONE
            }
            PageRefreshLayout.I((this@tenorFragmentTrendingUpdate.binding as FragmentTenorBinding).pageTrending, this.throwable)
        } else {
            val binding = (this@tenorFragmentTrendingUpdate.binding as FragmentTenorBinding).appBarLayout
            if (binding.visibility != View.VISIBLE){
                binding.visibility = View.VISIBLE
            }
            PageRefreshLayout.H((this@tenorFragmentTrendingUpdate.binding as FragmentTenorBinding).pageTrending)
        }
        if (this.validCount > 0) {
            // A first page that shows results despite a NetworkErrorException is not logged as a
            // success.
            if (!this.loadMore && this.throwable !is NetworkErrorException) {
                //增加tenor趋势首页访问次数
                Analytics.logEvent(
                    this@tenorFragmentTrendingUpdate.appActivity,EventName.TenorAPI
                    ,"TenorAPI_Trendingterms_SuccessCount"
                )
            }
        }
    }
}

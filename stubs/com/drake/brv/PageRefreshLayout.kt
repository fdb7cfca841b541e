// Stand-in for the paging layout of the list library the app was built on (not served here),
// under the member names the app's code calls. It holds one list and, as its other child, the
// page's error view: a failed load shows that view and hands it to the error callback, and
// scrolling the list to its end asks for the next page.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The page's state: its error callback. */
    @JvmField
    val S0: StateLayout? = StateLayout()

    /** Pull-to-refresh; the list has no refresh gesture here, so it only records the setting. */
    @JvmField
    var H = true

    /** Ask for the next page even while the list does not fill the page. */
    @JvmField
    var b1 = true

    /** Loads the next page. */
    @JvmField
    var c1: (PageRefreshLayout.() -> Unit)? = null

    private var loading = false
    private var noMoreData = false

    private val list: RecyclerView? get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is RecyclerView } as RecyclerView?
    private val errorView: View? get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RecyclerView }

    override fun onFinishInflate() {
        super.onFinishInflate()
        errorView?.visibility = GONE
        list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (loading || noMoreData || recyclerView.canScrollVertically(1)) return
                if (!b1 && !recyclerView.canScrollVertically(-1)) return
                val block = c1 ?: return
                loading = true
                block()
            }
        })
    }

    /** A new first page: more pages may follow again. */
    fun setLoaded(loaded: Boolean) {
        if (!loaded) noMoreData = false
    }

    /** The request is done; success false leaves the page as it was. */
    fun q(success: Boolean) {
        loading = false
    }

    /** The request is done and was the last page. */
    fun r() {
        loading = false
        noMoreData = true
    }

    class StateLayout {
        /** Called with the error view as receiver and the error. */
        var onError: (View.(Any?) -> Any?)? = null

        /** The same callback under the other name the code gives it. */
        var b: (View.(Any?) -> Any?)?
            get() = onError
            set(value) {
                onError = value
            }
    }

    companion object {
        /** Shows the list. */
        @JvmStatic
        fun H(page: PageRefreshLayout) {
            page.errorView?.visibility = GONE
            page.list?.visibility = VISIBLE
        }

        /** Shows the error view in place of the list and passes it the error. */
        @JvmStatic
        fun I(page: PageRefreshLayout, error: Any?) {
            val view = page.errorView ?: return
            page.list?.visibility = GONE
            view.visibility = VISIBLE
            page.S0?.onError?.invoke(view, error)
        }
    }
}

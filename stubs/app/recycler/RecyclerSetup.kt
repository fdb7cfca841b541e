// Working replacement for the list helpers of the list-adapter library (not served here), under
// the names the app's Java code calls: layout managers with spacing, and adapter set-up.
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerSetup {
    /** A new adapter on the list, configured by the setup function (adapter, list). */
    @JvmStatic
    fun setup(recyclerView: RecyclerView, setup: RecyclerAdapter.(RecyclerView) -> Unit): RecyclerAdapter =
        recyclerView.setup { setup.invoke(this, it) }

    @JvmStatic
    fun setupAdapter(recyclerView: RecyclerView, setup: RecyclerAdapter.(RecyclerView) -> Unit): RecyclerAdapter =
        setup(recyclerView.prepare(), setup)

    @JvmStatic
    fun createAdapter(recyclerView: RecyclerView, setup: RecyclerAdapter.(RecyclerView) -> Unit): RecyclerAdapter =
        setup(recyclerView, setup)

    @JvmStatic
    fun reset(recyclerView: RecyclerView): RecyclerView {
        recyclerView.adapter = null
        return recyclerView.prepare()
    }

    @JvmStatic
    fun applyDefaults(recyclerView: RecyclerView): RecyclerView = recyclerView.prepare()

    /** A list in the orientation given (0 horizontal, 1 vertical) with spacingDp between items. */
    @JvmStatic
    fun setupLinear(recyclerView: RecyclerView, orientation: Int, spacingDp: Int): RecyclerView {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, false)
        return space(recyclerView, spacingDp)
    }

    @JvmStatic
    fun configure(recyclerView: RecyclerView, orientation: Int, spacingDp: Int): RecyclerView =
        // The call passes the list library's defaults mask last: bit 0 set keeps its default, vertical, orientation.
        setupLinear(recyclerView, if (spacingDp and 1 != 0) RecyclerView.VERTICAL else orientation, spacingDp)

    @JvmStatic
    fun setupGrid(recyclerView: RecyclerView, spanCount: Int, orientation: Int, spacingDp: Int): RecyclerView {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount, orientation, false)
        return space(recyclerView, spacingDp)
    }

    private fun space(recyclerView: RecyclerView, spacingDp: Int): RecyclerView {
        val px = (spacingDp * recyclerView.resources.displayMetrics.density).toInt()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(px / 2, px / 2, px / 2, px / 2)
            }
        })
        return recyclerView
    }
}

// Working replacement for the list-adapter library the app was built on (not served here),
// under the names the app's code gives it: a RecyclerView adapter over a list of models, each
// model class mapped to the layout it shows in, with bind and click callbacks per row.
package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

open class RecyclerAdapter : RecyclerView.Adapter<RecyclerAdapter.BindingHolder>() {
    /** Layout of each model class, exact class first; the function gets the model and its position. */
    val multiTypeBindings = LinkedHashMap<KClass<*>, Function2<Any, Int, Int>>()

    /** Layout of models matched by supertype (interfaces, base classes). */
    val singleTypeBindings = LinkedHashMap<KClass<*>, Function2<Any, Int, Int>>()

    private val bindCallbacks = ArrayList<BindingHolder.() -> Unit>()
    private val clickCallbacks = LinkedHashMap<Int, BindingHolder.(Int) -> Unit>()

    @JvmField
    var onBind: ((BindingHolder) -> Unit)? = null

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The same list under the name other callers give it. */
    var items: List<Any?>?
        get() = models
        set(value) {
            models = value
        }

    /** Rows before and after the models, as the list library shows them. */
    val headers = ArrayList<Any?>()
    val footers = ArrayList<Any?>()

    val modelCount: Int get() = models?.size ?: 0

    /** The list this adapter is attached to. */
    @JvmField
    var recyclerView: RecyclerView? = null

    fun isHeader(position: Int): Boolean = position < headers.size

    fun isFooter(position: Int): Boolean = position >= headers.size + modelCount

    private fun rowAt(position: Int): Any? = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headers.size - modelCount]
        else -> models!![position - headers.size]
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun submitList(list: List<Any?>?) {
        models = list
    }

    fun setData(list: List<Any?>?) {
        models = list
    }

    /** Appends a page of models. */
    fun addData(list: List<Any?>) {
        models = (models ?: emptyList()) + list
    }

    inline fun <reified M> addType(layout: Int) {
        multiTypeBindings[M::class] = { _: Any, _: Int -> layout }
    }

    fun onBind(block: BindingHolder.() -> Unit) {
        bindCallbacks.add(block)
    }

    fun onClick(id: Int, block: BindingHolder.(Int) -> Unit) {
        clickCallbacks[id] = block
    }

    override fun getItemCount(): Int = headers.size + modelCount + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = rowAt(position) ?: throw IllegalStateException("no model at $position")
        val layout = multiTypeBindings[model::class]
            ?: singleTypeBindings.entries.firstOrNull { it.key.java.isInstance(model) }?.value
            ?: multiTypeBindings.entries.firstOrNull { it.key.java.isInstance(model) }?.value
            ?: throw IllegalStateException("no layout for ${model::class.java.name}")
        return layout(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingHolder(view)
        // A data-binding row is bound once here; each bind hands it its model.
        holder.binding = runCatching { DataBindingUtil.bind<ViewDataBinding>(view) }.getOrNull()
        for ((id, block) in clickCallbacks) {
            (if (id == view.id) view else view.findViewById<View>(id))?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.model = rowAt(position)
        (holder.binding as? ViewDataBinding)?.apply {
            setVariable(MODEL_ID, holder.model)
            executePendingBindings()
        }
        for (block in bindCallbacks) holder.block()
        onBind?.invoke(holder)
    }

    companion object {
        /** The variable id of a row layout's model ("m"). */
        const val MODEL_ID = 1
    }

    inner class BindingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        var binding: ViewBinding? = null
        @JvmField
        var model: Any? = null
        val context: Context get() = itemView.context
        val modelPosition: Int get() = bindingAdapterPosition
        val adapter: RecyclerAdapter get() = this@RecyclerAdapter

        @Suppress("UNCHECKED_CAST")
        fun <M> model(): M = model as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** The row's binding; a view-binding row is bound on first use, through its class's bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            if (binding !is B) binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            return binding as B
        }
    }
}

/** Sets up the list with a new adapter made by the block, and shows it. */
fun RecyclerView.setup(block: RecyclerAdapter.(RecyclerView) -> Unit): RecyclerAdapter {
    val adapter = RecyclerAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

/** A vertical list, unless the list already has a layout manager. */
fun RecyclerView.prepare(): RecyclerView {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    return this
}

fun RecyclerView.grid(spanCount: Int, orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount, orientation, false)
    return this
}

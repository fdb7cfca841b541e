/*
 * Binds autocomplete rows of a RecyclerAdapter on the activity screen. For holders of the
 * autocomplete layout, each call gets an ItemAutocompleteBinding through the static bind method
 * found by reflection. It then hands the binding's root view, a TrendingTermActivityClickHandler
 * built for that holder, and 300L to ClickDebounce.debounce.
 */
package app.tenor

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity
import android.view.View
import app.ext.coroutines.ClickDebounce
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemAutocompleteBinding
import app.recycler.RecyclerAdapter

class AutocompleteActivityBinder(
    val activity: TenorActivity
) : (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        if (holder.itemViewType == R.layout.item_autocomplete) {
            // Reuse the holder's cached binding, binding the item view on first use
            val binding = (holder.binding
                ?: (ItemAutocompleteBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ItemAutocompleteBinding).also {
                    // Storing the binding means later rebinds of this holder skip the reflective
                    // bind call.
                    holder.binding = it
                }) as ItemAutocompleteBinding
            ClickDebounce.debounce(
                300L, TrendingTermActivityClickHandler(activity, holder), binding.root
            )
        }
    }

}

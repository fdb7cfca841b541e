/*
 * Binds rows in StickerSearchActivity's autocomplete list. Only holders of the item_autocomplete
 * view type get a 300 ms debounced SearchItemClick on their root view, and other view types are
 * left unbound.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import app.recycler.RecyclerAdapter
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemAutocompleteBinding
import app.ext.coroutines.ClickDebounce

class AutocompleteBindLambda(private val activity: StickerSearchActivity) :
    (RecyclerAdapter.BindingHolder) -> Unit {

    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        when (holder.getItemViewType()) {
            R.layout.item_autocomplete -> {
                val binding = holder.getBinding<ItemAutocompleteBinding>();
                ClickDebounce.debounce(300L, SearchItemClick(holder, activity), binding.root);
            }
        }
    }
}

package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import com.drake.brv.BindingAdapter
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemAutocompleteBinding
import app.ext.coroutines.ClickDebounce

class AutocompleteBindLambda(private val activity: StickerSearchActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Only the item_autocomplete view type gets a click handler; other view types are bound
        // without one.
        when (holder.getItemViewType()) {
            R.layout.item_autocomplete -> {
                val binding = holder.getBinding<ItemAutocompleteBinding>();
                // The 300 ms debounce stops rapid repeat taps from firing the action twice.
                ClickDebounce.debounce(300L, AutocompleteClickAction(holder, activity), binding.root);
            }
        }
    }
}

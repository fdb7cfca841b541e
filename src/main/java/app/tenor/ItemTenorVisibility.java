/*
 * Toggles an item_tenor cell from a Boolean. True shows ivPhoto and hides flLottie, and false does
 * the reverse, so exactly one of the two is shown. A null argument fails on unboxing.
 */
package app.tenor;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import zaltavik.ui.ViewUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTenorBinding;

import kotlin.Unit;

public final class ItemTenorVisibility extends Lambda implements Function1 {
    public final ItemTenorBinding binding;

    public ItemTenorVisibility(ItemTenorBinding itemTenorBinding) {
        super(1);
        this.binding = itemTenorBinding;
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ItemTenorBinding itemTenorBinding = this.binding;
        boolean z = !booleanValue;
        ViewUtils.setVisibleOrGone(itemTenorBinding.flLottie, z);
        ViewUtils.setVisibleOrGone(itemTenorBinding.ivPhoto, booleanValue);
        return Unit.INSTANCE;
    }
}

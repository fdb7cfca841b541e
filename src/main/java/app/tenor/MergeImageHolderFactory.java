/*
 * Builds a binding item for the item_tenor layout from the adapter's two arguments, reading the
 * second as a Number. MergeImageAdapterSetup registers it in the multi-type bindings map.
 */
package app.tenor;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import listitems.BindingItem;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class MergeImageHolderFactory extends Lambda implements Function2 {

    @Override
    public Object invoke(Object obj, Object obj2) {
        return BindingItem.create((Number) obj2, obj, "", R.layout.item_tenor);
    }

    public MergeImageHolderFactory(int i) {
        super(i);
    }
}

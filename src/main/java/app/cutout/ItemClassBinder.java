/*
 * Two-argument function that builds a BindingItem from its second argument, cast to Number, and
 * its first argument, using an empty string and the item_text_type layout.
 */
package app.cutout;

import listitems.BindingItem;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import util.HashHelper;

public final class ItemClassBinder extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return BindingItem.create((Number) obj2, obj, "", R.layout.item_text_type);
    }

    public ItemClassBinder(int i) {
        super(i);
    }
}

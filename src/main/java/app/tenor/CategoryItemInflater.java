/*
 * Two-argument function that passes its second argument as a Number, together with the first, to
 * HashHelper.typeLayout with R.layout.item_tag.
 */
package app.tenor;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import layouthelper.HashHelper;

public final class CategoryItemInflater extends kotlin.jvm.internal.Lambda implements Ka.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return HashHelper.typeLayout((Number) obj2, obj, "", R.layout.item_tag);
    }

    /**
     * Arity for the base class; CategoryAdapterSetup passes 2.
     */
    public CategoryItemInflater(int i) {
        super(i);
    }
}

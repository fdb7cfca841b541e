/*
 * Function used in LanguageListSetup as the single-type binding for String models; for any
 * receiver and value it returns the item_language layout through BindingItem.create.
 */
package app.fragment;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import listitems.BindingItem;

public final class LanguageItemDefaultFactory extends Lambda<Integer> implements Function2<Object, Integer, Integer> {
    public LanguageItemDefaultFactory(int i) {
        super(i);
    }

    public final Integer invoke(Object receiver, Integer it) {
        return BindingItem.create(it, receiver, "", R.layout.item_language);
    }
}

/*
 * Maps a list model and its position to a binding item that uses the image-and-text item layout.
 */
package app.cutout;

import listitems.BindingItem;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PresetBinderLambdaB extends Lambda implements Function2 {
    public PresetBinderLambdaB(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object model, Object position) {
        // The position argument must be a Number, or this cast throws a ClassCastException.
        return BindingItem.create((Number) position, model, "", R.layout.item_image_text_layout);
    }
}

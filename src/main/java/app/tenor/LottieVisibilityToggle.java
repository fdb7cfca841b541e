/*
 * Switches a tag cell between two views from one flag. flLottie gets the inverse of the flag and
 * ivPhoto gets the flag itself, both through ViewUtils.setVisibleOrGone, so the two never receive
 * the same value. For example, true hides flLottie and shows ivPhoto.
 */
package app.tenor;

import zaltavik.ui.ViewUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTagBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LottieVisibilityToggle extends Lambda<kotlin.Unit> implements Function1<Boolean, kotlin.Unit> {
    public final ItemTagBinding binding;

    public LottieVisibilityToggle(ItemTagBinding itemTagBinding) {
        super(1);
        binding = itemTagBinding;
    }

    @Override
    public final kotlin.Unit invoke(Boolean p1) {
        // A null argument throws a NullPointerException on unboxing, before either view is
        // touched.
        Boolean isGif = (Boolean) p1;
        ItemTagBinding itemBinding = binding;
        boolean showLottie = true;
        if (isGif.booleanValue()) {
            showLottie = false;
        }
        ViewUtils.setVisibleOrGone(itemBinding.flLottie, showLottie);
        ViewUtils.setVisibleOrGone(itemBinding.ivPhoto, isGif.booleanValue());
        return Unit.INSTANCE;
    }
}

/*
 * Switches a tag row between its Lottie frame and its photo based on a Boolean. True passes true
 * for ivPhoto and false for flLottie, and false does the reverse.
 */
package app.tenor;

import zaltavik.ui.ViewUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTagBinding;

public final class TagLoadingVisibilityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ItemTagBinding binding;

    public TagLoadingVisibilityAction(ItemTagBinding itemTagBinding) {
        super(1);
        this.binding = itemTagBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ItemTagBinding itemTagBinding = this.binding;
        // The two views always receive opposite flags: for false, flLottie gets true and ivPhoto
        // gets false.
        ViewUtils.setVisibleOrGone(itemTagBinding.flLottie, !booleanValue);
        ViewUtils.setVisibleOrGone(itemTagBinding.ivPhoto, booleanValue);
        return kotlin.Unit.INSTANCE;
    }
}

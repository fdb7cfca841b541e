/*
 * Switches a recommended item between its Lottie frame and its image: true shows the image and
 * hides the frame, and false does the reverse.
 */
package app.ai.loading;

import zaltavik.ui.ViewUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemRecommendBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecommendItemVisibilityLambda extends Lambda implements Function1 {
    public final ItemRecommendBinding binding;

    public RecommendItemVisibilityLambda(ItemRecommendBinding itemRecommendBinding) {
        super(1);
        this.binding = itemRecommendBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ItemRecommendBinding itemRecommendBinding = this.binding;
        // The two views always receive opposite flags, so each call flips them together.
        ViewUtils.setVisibleOrGone(itemRecommendBinding.flLottie, !booleanValue);
        ViewUtils.setVisibleOrGone(itemRecommendBinding.ivImage, booleanValue);
        return Unit.INSTANCE;
    }
}

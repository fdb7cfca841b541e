/*
 * One Function1 class serves two callbacks, selected by kind. Kind 0 expects the owner to be the
 * crop activity and the argument to be a ShapeFilter; it logs which shape was picked and then
 * applies it. Any other kind expects the owner to be another Function1 and the argument a Boolean,
 * which it logs and forwards unchanged.
 */
package app.tallemex;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import app.image.Logger;
import app.analytics.Analytics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import sticker.render.CircleFilter;
import sticker.render.PlainShapeFilter;
import sticker.render.ShapeFilter;
import kotlin.Unit;

public final class CropShapeHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke, and so also the type owner must have, since owner and the
     * argument are cast without checks.
     */
    public final int kind;
    public final Object owner;

    public CropShapeHandler(Object obj, int kind) {
        super(1);
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ShapeFilter shapeFilter = (ShapeFilter) obj;
                // A null filter fails both instanceof tests, is logged as None, and is still
                // passed on to applyShapeFilter.
                if (shapeFilter instanceof CircleFilter) {
                    Analytics.logEvent((WebpCropWebpActivity) this.owner, EventName.Animated_CropClick, "Circle");
                } else if (shapeFilter instanceof PlainShapeFilter) {
                    Analytics.logEvent((WebpCropWebpActivity) this.owner, EventName.Animated_CropClick, "Crop");
                } else {
                    Analytics.logEvent((WebpCropWebpActivity) this.owner, EventName.Animated_CropClick, "None");
                }
                WebpCropWebpActivity.applyShapeFilter((WebpCropWebpActivity) this.owner, shapeFilter);
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                Logger.d("checkZaltaVikPack", "zaltaVikPackCreate:" + bool.booleanValue());
                ((Function1) this.owner).invoke(bool);
                return Unit.INSTANCE;
        }
    }
}

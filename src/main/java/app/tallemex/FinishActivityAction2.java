/*
 * A no-argument callback that closes the crop activity with finish and returns Unit, so it fits
 * wherever a Kotlin () -> Unit is expected.
 */
package app.tallemex;

import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FinishActivityAction2 extends Lambda implements Function0 {
    public final WebpCropWebpActivity activity;

    public FinishActivityAction2(WebpCropWebpActivity webpCropWebpActivity) {
        super(0);
        this.activity = webpCropWebpActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}

/*
 * Action with no arguments that empties the shared ItemHolder and then finishes the given
 * activity.
 */
package app.tallemex;

import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import app.imageedit.item.ItemHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final WebpEditWebpActivity activity;

    public FinishActivityAction(WebpEditWebpActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // The shared holder is cleared before finishing, so this screen's items are not left in it
        // afterwards.
        ItemHolder.getInstance().clearItems();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}

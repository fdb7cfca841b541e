/*
 * Runs the create action chosen by an integer type. Types 1 and 2 set a static counter in
 * AppConstants, log a CreateClick event, clear NewGalleryActivity.pendingPack and open
 * NewGalleryActivity in create mode. Type 3 logs a CreateClick event and starts the AI style
 * screen through AIStyleActivity.StyleLauncher. Any other value does nothing and still returns
 * Unit.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import app.analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import zaltavik.ui.AppConstants;

import android.content.Intent;
import android.os.Bundle;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity;

public final class CreateTypeAction extends Lambda implements Function0 {
    /**
     * Supplied by PermissionResultCallback.onAction as its int argument and read only when invoke
     * runs.
     */
    public final int type;
    public final MainActivity activity;

    public CreateTypeAction(int i, MainActivity mainActivity) {
        super(0);
        this.type = i;
        this.activity = mainActivity;
    }

    // type 1 = regular sticker, 2 = animated sticker, 3 = AI sticker
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        int i = this.type;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    int zero = MainActivity.ZERO;
                    Analytics.logEvent(mainActivity.appContext, EventName.CreateClick, "Tool_ZaltaVik");
                    int initialIndex = AIStyleActivity.INITIAL_INDEX;
                    AIStyleActivity.StyleLauncher.start(mainActivity, "");
                }
            } else {
                // Sets the shared static tempCounterC to 1 before launching; the regular branch
                // sets tempCounterA instead, so each type marks its own counter.
                AppConstants.tempCounterC = 1;
                int zero = MainActivity.ZERO;
                Analytics.logEvent(mainActivity.appContext, EventName.CreateClick, "Animated");
                // Clears the static pendingPack before launching, so the gallery does not see a
                // pack that an earlier launch set.
                NewGalleryActivity.pendingPack = null;
                Intent intent = new Intent(mainActivity, NewGalleryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", false);
                bundle.putBoolean("isCreate", true);
                // SELECT_STICKER_TYPE is 1 in this branch and 0 in the regular branch; both
                // branches pass isAdd false and isCreate true, so only this int tells the gallery
                // which kind was picked.
                bundle.putInt("SELECT_STICKER_TYPE", 1);
                intent.putExtras(bundle);
                mainActivity.startActivity(intent);
            }
        } else {
            AppConstants.tempCounterA = 1;
            int zero = MainActivity.ZERO;
            Analytics.logEvent(mainActivity.appContext, EventName.CreateClick, "Regular");
            NewGalleryActivity.pendingPack = null;
            Intent intent = new Intent(mainActivity, NewGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdd", false);
            bundle.putBoolean("isCreate", true);
            bundle.putInt("SELECT_STICKER_TYPE", 0);
            intent.putExtras(bundle);
            mainActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}

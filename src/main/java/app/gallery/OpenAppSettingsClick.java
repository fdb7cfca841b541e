/*
 * Click handler that logs a select-page analytics event and then opens the system app-details
 * settings screen for this application's package.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.Analytics;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenAppSettingsClick extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public OpenAppSettingsClick(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The event label depends on the view model's AI mode: All_Photos outside AI mode,
        // All_Videos inside it.
        if (!((GalleryViewModel) fragment.getViewModel()).isAiMode()){
            Analytics.logEvent(fragment.getAppActivity(), EventName.SelectPageClick, "All_Photos");
        } else {
            Analytics.logEvent(fragment.getAppActivity(), EventName.SelectPageClick, "All_Videos");
        }
        Context context = StickerApplication.getAppContext();
        Intent intentC = new Intent();
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed because the intent is started from
        // the application context rather than from an activity.
        intentC.addFlags(268435456);
        intentC.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package URI naming this app tells the settings screen which app to show.
        intentC.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intentC);

        return Unit.INSTANCE;
    }
}

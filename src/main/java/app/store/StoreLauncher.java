package app.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.rateconfig.RateConfig;

/**
 * Opens the app's store page in the store app, or wherever the page can be shown without it.
 */
public final class StoreLauncher {
    public static void openStore(Context context, RateConfig config) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.storeUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(new Intent(intent).setPackage(config.storePackage));
        } catch (ActivityNotFoundException e) {
            context.startActivity(intent);
        }
    }
}

/*
 * Completion callback for a Firebase Cloud Messaging token request: a failed task is logged with
 * its exception, and a successful one stores the token in app preferences under 'FCMToken'.
 */
package app.ai.loading;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.image.Logger;
import app.settings.AppPrefs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenListener implements OnCompleteListener<String> {
    @Override
    public final void onComplete(Task<String> task) {
        int i = MainActivity.ZERO;
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure nothing is written, so any token saved earlier stays in place.
        if (!task.isSuccessful()) {
            Logger.error("", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String str = (String) task.getResult();
        Logger.log(3, "", "FCM token received");
        SharedPreferences sharedPreferences = AppPrefs.getPrefs(StickerApplication.getAppContext());
        // apply() persists asynchronously, and each new token overwrites the previous value under
        // the same key.
        sharedPreferences.edit().putString("FCMToken", str).apply();
    }
}

/*
 * Builds the notification channel with a fixed id and name, at default importance.
 */
package zaltavik.ui;

import android.app.NotificationChannel;

public final class NotificationChannels {
    public static NotificationChannel createZaltaVikChannel() {
        return new NotificationChannel("ai_sticker_id", "AI Sticker", 3);
    }
}

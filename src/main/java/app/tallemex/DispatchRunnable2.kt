/*
 * A single Runnable type serves two unrelated jobs, picked by kind. For kind 0, first must be the
 * crop activity and second the frame size. For any other kind, first must be the messaging service
 * and second the received message. Any other pairing fails with a ClassCastException in run.
 */
package app.tallemex

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Pair
import zaltavik.ui.NotificationChannels
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.service.FCMMessageService
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity
import media.FrameSize
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage

// Posted task whose work is chosen by kind: 0 sets up the crop overlay, any other kind shows a
// pushed message as a notification
internal class DispatchRunnable2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
        override fun run() {
            when (kind) {
                0 -> {
                    val activity = this.first as WebpCropWebpActivity
                    val mediaSize = this.second as FrameSize
                    activity.binding.cropOverlayView.fitCropToSize(mediaSize.width, mediaSize.height)
                    // This step runs after fitCropToSize, so the default shape filter is applied
                    // to an overlay already sized to the media.
                    WebpCropWebpActivity.applyShapeFilter(activity, activity.binding.filterView.defaultShapeFilter)
                }
                else -> {
                    val service = this.first as FCMMessageService
                    val message = this.second as RemoteMessage
                    // Notification channels exist only on API 26 and later. Creating a channel
                    // whose id already exists does not add a second channel, so calling this for
                    // every message is harmless.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannels.createZaltaVikChannel()
                        val notificationManager = service.getSystemService("notification") as NotificationManager
                        notificationManager.createNotificationChannel(channel)
                    }
                    // A message without a notification part gives an empty title and body.
                    val parsed = message.notification
                    val title = parsed?.title ?: ""
                    val body = parsed?.body ?: ""
                    // The "from" extra tells the opened screen that it was launched by tapping the
                    // notification.
                    val intent = Intent(service, StickerManageActivity::class.java)
                    intent.putExtra("from", "notification")
                    // The immutable flag stops the receiving side from changing the intent.
                    // Request code 0 with an equal intent means the same PendingIntent is reused
                    // across messages.
                    val pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                    val builder = NotificationCompat.Builder(service, "ai_sticker_id")
                    builder.setSmallIcon(2131755010)
                    builder.setContentTitle(title)
                    builder.setContentText(body)
                    builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    // With auto-cancel, tapping the notification dismisses it as well as opening
                    // the screen.
                    builder.setAutoCancel(true)
                    builder.setContentIntent(pendingIntent)
                    val notification: Notification = builder.build()
                    val notificationManager2 = service.getSystemService("notification") as NotificationManager
                    // The notification id is fixed, so each new message replaces the shown
                    // notification instead of adding another.
                    notificationManager2.notify(1234, notification)
                }
            }
        }

    }

package app.tallemex

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Pair
import zaltavik.ui.ChannelSetup
import zaltavik.ui.NotificationChannels
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.service.FCMMessageService
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity
import media.FrameSize
import n2.H0_2
import n2.e0_2

// Posted task whose work is chosen by kind
internal class DispatchRunnable2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
        override fun run() {
            // first and second are cast according to kind, so a mismatched pair throws
            // ClassCastException when the task runs.
            when (kind) {
                0 -> {
                    val activity = this.first as WebpCropWebpActivity
                    val mediaSize = this.second as FrameSize
                    // Sizes the crop overlay to the media before attaching the crop listener for
                    // the default shape filter.
                    activity.binding.cropOverlayView.setMediaSize(mediaSize.width, mediaSize.height)
                    WebpCropWebpActivity.attachCropListener(activity, activity.binding.filterView.defaultShapeFilter)
                }
                1 -> {
                    val listeners = (this.first as H0_2.a_2).`this$0`.h
                    val pair = this.second as Pair<*, *>
                    listeners.e(pair.first as Int, pair.second as Q2.s_2.b_2)
                }
                2 -> {
                    val target = this.first as p5.s_2
                    val future = this.second as O5.b_2
                    // Locked on target so the null check of b and the add happen as one step.
                    // While b is null the future is queued in a; otherwise its result is added
                    // directly.
                    synchronized(target) {
                        val results = target.b
                        if (results == null) {
                            target.a.add(future)
                        } else {
                            results.add(future.get())
                        }
                    }
                }
                3 -> {
                    val task = this.first as s2.b_2.d_2
                    val owner = task.`this$0`
                    // Registers only when owner.p is nonzero and the task's c flag is unset. The
                    // result of owner.f is stored in task.b before the task joins owner.n.
                    if (owner.p != 0 && !task.c) {
                        val looper: Looper = owner.t
                        task.b = owner.f(looper, task.a, this.second as e0_2, false)
                        owner.n.add(task)
                    }
                }
                else -> {
                    val service = this.first as FCMMessageService
                    val message = this.second as V5.J_2
                    // Notification channels exist only from API 26. Creating a channel again with
                    // the same id does not replace it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ChannelSetup.prepare()
                        val channel = NotificationChannels.createZaltaVikChannel()
                        val notificationManager = service.getSystemService("notification") as NotificationManager
                        notificationManager.createNotificationChannel(channel)
                    }
                    // Parses the bundle into message.c only if it is still unset and V5.E_2.k
                    // accepts the bundle. When nothing is parsed, title and body fall back to
                    // empty strings.
                    if (message.c == null) {
                        val bundle: Bundle = message.a
                        if (V5.E_2.k(bundle)) {
                            message.c = V5.J_2.a_2(V5.E_2(bundle))
                        }
                    }
                    val parsed = message.c
                    val title = parsed?.a ?: ""
                    if (parsed == null) {
                        val bundle: Bundle = message.a
                        if (V5.E_2.k(bundle)) {
                            message.c = V5.J_2.a_2(V5.E_2(bundle))
                        }
                    }
                    val parsedAgain = message.c
                    val body = parsedAgain?.b ?: ""
                    val intent = Intent(service, StickerManageActivity::class.java)
                    intent.putExtra("from", "notification")
                    // PendingIntents must declare mutability when targeting API 31 and above.
                    val pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                    // On API 26 and above, a notification is not shown if no channel with this id
                    // exists.
                    val builder = D.q_2(service, "ai_sticker_id")
                    builder.s.icon = 2131755010
                    builder.e = D.q_2.b(title)
                    builder.f = D.q_2.b(body)
                    builder.j = 0
                    builder.c(true)
                    builder.g = pendingIntent
                    val notification: Notification = builder.a()
                    val notificationManager2 = service.getSystemService("notification") as NotificationManager
                    // The fixed id makes each new message replace the previous notification
                    // instead of stacking.
                    notificationManager2.notify(1234, notification)
                }
            }
        }

    }

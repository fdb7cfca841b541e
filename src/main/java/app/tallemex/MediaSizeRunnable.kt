/*
 * Posted task that launches the slider setup in the activity's lifecycle scope, so the work is
 * cancelled if the activity is destroyed.
 */
package app.tallemex

import androidx.lifecycle.lifecycleScope
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity
import kotlinx.coroutines.launch
import media.FrameSize

internal class MediaSizeRunnable(private val activity: WebpCropWebpActivity, private val timestamp: Long, private val mediaSize: FrameSize) : Runnable {
        override fun run() {
            activity.lifecycleScope.launch {
                activity.sliderConfigCoroutine(timestamp, mediaSize)
            }
        }
    }

/*
 * Handles player callbacks for the crop screen. When media is prepared, clips shorter than 500 ms
 * get an error dialog and go no further. Otherwise, on the first preparation only, it posts one
 * task that fits the crop overlay to the frame size and another that sets up the range slider.
 * Playback errors go to the activity's failure handler, and start, stop and seek are ignored.
 */
package app.tallemex

import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity
import app.sticker2.PlaybackListener
import media.FrameSize

internal class CropPlaybackListener(private val activity: WebpCropWebpActivity) : PlaybackListener {
        override fun onStart() {
        }

        override fun onStop() {
        }

        override fun onSeek(position: Long) {
        }

        override fun onPrepared(mediaSize: FrameSize, duration: Long) {
            val host = this.activity
            // For example, 499 ms shows the error and 500 ms passes.
            if (duration < 500L) {
                val string = host.getString(R.string.video_to_short)
                host.showErrorDialog(string)
                return
            }
            // The overlay's tag marks setup as done, so a later onPrepared call leaves the overlay
            // and slider unchanged.
            if (this.activity.binding.cropOverlayView.tag == null) {
                this.activity.binding.cropOverlayView.tag = "init"
                val cropOverlayView = this.activity.binding.cropOverlayView
                val dispatchRunnable = DispatchRunnable2(
                    0,
                    this.activity,
                    mediaSize
                )
                // Posting queues the work on the view's message queue, so it runs on the UI thread
                // after this callback returns.
                cropOverlayView.post(dispatchRunnable)
                this.activity.binding.rangeDoubleSliderView.post(MediaSizeRunnable(
                    this.activity,
                    duration,
                    mediaSize
                ))
            }
        }

        override fun onError(e: Exception) {
            val webpCropWebpActivity = this.activity
            webpCropWebpActivity.onPlaybackFailure()
        }
    }

package app.tallemex

import kotlinx.coroutines.Dispatchers
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity
import kotlinx.coroutines.CoroutineScope
import media.FrameSize
import kotlinx.coroutines.withContext

/**
 * Derives a slider scale from the clip length and the slider's proportions, and stores it in
 * previewState with the frame size, media path and GL view size. It then runs the thumbnail work
 * on the IO dispatcher.
 */
internal suspend fun WebpCropWebpActivity.sliderConfigCoroutine(videoLength: Long, mediaSize: FrameSize) {
    val scrollViewSliderWidth = binding.rangeDoubleSliderView.sliderMiddleWidth
    val scrollViewSliderHeight = binding.rangeDoubleSliderView.sliderHeight
    val widthOfHeight = scrollViewSliderWidth / scrollViewSliderHeight
    val maxLength = 5000
    val videoLengthMs = videoLength.toInt()
    // Clips over 5000 ms give 1. For a 2000 ms clip this is 5000 / 2000 = 2.5, so width becomes 5
    // / 2.5 = 2. If widthOfHeight is 4, width becomes 0.5 and the scale is 500.
    val videoLengthSecond = if (videoLengthMs > maxLength) 1f else maxLength.toFloat() / videoLengthMs
    var width = 5f / videoLengthSecond
    width /= widthOfHeight
    val scale = width * 1000f
    previewState.settings = mediaSize
    // This throws if mediaPath is null.
    previewState.key = mediaPath!!
    previewState.startFrame = binding.cropGlView.width
    previewState.endFrame = binding.cropGlView.height
    previewState.scale = scale
    val scrollTask: suspend CoroutineScope.() -> Unit = { sliderScrollCoroutine(videoLength) }
    withContext(Dispatchers.IO, scrollTask)
}

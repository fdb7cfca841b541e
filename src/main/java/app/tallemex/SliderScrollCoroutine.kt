package app.tallemex

import zaltavik.ui.FileUtils
import app.preview.ThumbnailPathHelper
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity
import app.settings.OpenGlVideoDirs

/**
 * Empties the preview image folder first, so no images from an earlier clip remain. It then saves
 * new cropped images for the range slider from the media path.
 */
internal suspend fun WebpCropWebpActivity.sliderScrollCoroutine(videoLength: Long) {
    FileUtils.deleteRecursively(OpenGlVideoDirs.getVideoDir(appContext, "folder_image_preview"))
    ThumbnailPathHelper.saveCroppedImage(this, binding.rangeDoubleSliderView, mediaPath!!, videoLength)
}

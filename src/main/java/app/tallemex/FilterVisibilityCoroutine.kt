/*
 * When a restore has been requested, sets the crop of the GL view's first shape filter to 0 and
 * shows the overlay, or hides the overlay if there is no such filter. It then redraws the view.
 */
package app.tallemex

import android.view.View
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity
import sticker.render.ShapeFilter

internal suspend fun WebpCropWebpActivity.filterVisibility() {
    if (restoreRequested) {
        val filter = binding.cropGlView.filter.firstOrNull { it is ShapeFilter } as? ShapeFilter
        if (filter != null) {
            filter.crop = 0F
            binding.cropOverlayView.visibility = View.VISIBLE
        } else {
            binding.cropOverlayView.visibility = View.INVISIBLE
        }
        binding.cropGlView.requestRender()
        // Clearing the flag means each request is handled on one resume only.
        restoreRequested = false
    }
}

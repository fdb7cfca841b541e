package app.tallemex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity

internal suspend fun WebpCropWebpActivity.bindEventLifecycleCoroutine() {
    // Runs filterVisibility each time this activity resumes, for as long as it lives.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

        filterVisibility()
    }
}

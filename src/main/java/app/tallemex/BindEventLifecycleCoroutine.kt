package app.tallemex

import androidx.lifecycle.F_2
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity

internal suspend fun WebpCropWebpActivity.bindEventLifecycleCoroutine() {
    // Runs filterVisibility through F_2.a, bound to this activity's lifecycle.
    F_2.a(lifecycle) {

        filterVisibility()
    }
}

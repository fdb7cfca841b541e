/*
 * Carries one string value, tenor_key; @Keep stops code shrinking from removing or renaming it.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.model

import androidx.annotation.Keep

@Keep
data class AppAssetsConfig(
    val tenor_key:String,
)

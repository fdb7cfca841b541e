/*
 * Bundles a MergeImage list with a valid count, a removal count, a loadMore flag and an optional
 * Throwable; unset fields default to false, null and zero.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor

import androidx.annotation.Keep
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage

@Keep
data class RequestDate(
    val data:List<MergeImage>,
    val validCount:Int,
    val loadMore:Boolean = false,
    val throwable: Throwable? = null,
    val removeCount:Int = 0,
)

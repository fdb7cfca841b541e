/*
 * Walks every style in the activity's style list in order, preparing each one's zip. After each
 * style it refreshes the content adapter on the main thread with that style's preview paths, but
 * only when that style is the selected one and it prepared completely.
 */
package app.ai.loading

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadAllUnzipCoroutine(activity: AIStyleActivity) {
    val size = activity.styleList.size

    var i = 0
    while (i < size) {
        // Because of the &&, isZipComplete is read only when prepareZip returned true.
        val prepareSuccess = activity.styleList[i].prepareZip() && activity.styleList[i].isZipComplete

        if (prepareSuccess && i == activity.selectedIndex) {
            withContext(Dispatchers.Main) {
                activity.styleContentAdapter.items = activity.styleList[activity.selectedIndex].previewPaths.toMutableList()
                activity.styleContentAdapter.notifyDataSetChanged()
            }
        }
        i++
    }
}

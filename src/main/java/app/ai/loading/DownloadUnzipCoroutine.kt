/*
 * Prepares only the selected style's zip and passes the result to the optional callback on the
 * caller's dispatcher. It then reloads the adapter on the main thread with that style's previews,
 * whether or not preparation succeeded.
 */
package app.ai.loading

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadUnzipCoroutine(activity: AIStyleActivity, callback: ((Boolean) -> Unit)?) {
    var prepareSuccess: Boolean?

    prepareSuccess = activity.styleList[activity.selectedIndex].prepareZip() && activity.styleList[activity.selectedIndex].isZipComplete

    callback?.invoke(prepareSuccess)
    withContext(Dispatchers.Main) {
        activity.styleContentAdapter.items = activity.styleList[activity.selectedIndex].previewPaths.toMutableList()
        activity.styleContentAdapter.notifyDataSetChanged()
    }
}

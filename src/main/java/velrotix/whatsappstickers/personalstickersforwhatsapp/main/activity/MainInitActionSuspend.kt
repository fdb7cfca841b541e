/*
 * Suspending block that returns MainActivity to the sticker tab at a given pack. It pops the
 * fragment back stack, clicks the sticker button in code, then asks tabStickerFragment to scroll
 * to packName with notifyEnabled.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import zaltavik.ui.FragmentNavigator
import kotlinx.coroutines.CoroutineScope

class MainInitActionSuspend(
    private val activity: MainActivity,
    private val packName: String,
    private val notifyEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FragmentNavigator.popBackStack(activity);
        activity.binding.btnSticker.performClick();
        activity.tabStickerFragment.scrollToPack(packName, notifyEnabled);
    }
}

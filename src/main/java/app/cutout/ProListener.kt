/*
 * Callback taking a pro-status flag: when the host is a StickerEditActivity it refreshes that
 * activity's item bounds, then always detaches the CutoutFragment from its host activity.
 */
package app.cutout

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity
import zaltavik.ui.FragmentNavigator

class ProListener(val fragment: CutoutFragment) : (Boolean) -> Unit {
    override fun invoke(isProUser: Boolean) {
        if (fragment.activity is StickerEditActivity) {
            (fragment.activity as StickerEditActivity).updateItemBounds()
        }
        FragmentNavigator.detachFragment(fragment.hostActivity, CutoutFragment::class.java)
    }

}

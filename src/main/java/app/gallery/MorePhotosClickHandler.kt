/*
 * Handles a click that first logs an analytics event and then makes sure the permissions in
 * PermissionHelper.permissions are granted before running MorePhotosPermissionCallback. The event
 * label is "More_Photos" outside AI mode and "More_Videos" in it. If every permission is already
 * granted, the callback runs at once. Otherwise the callback is stored on stickerHelper and its
 * launcher requests the permissions, so the callback can run later. When stickerHelper is null,
 * only the event is logged.
 */
package app.gallery

import zaltavik.ui.PermissionHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment
import android.view.View
import kotlin.jvm.internal.Intrinsics

class MorePhotosClickHandler(private val fragment: GalleryFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val fragment = this.fragment
       if (!fragment.viewModel.isAiMode){
            Analytics.logEvent(
                fragment.appActivity,
                EventName.SelectPageClick,
                "More_Photos"
            )
        }else{
            Analytics.logEvent(
                fragment.appActivity,
                EventName.SelectPageClick,
                "More_Videos"
            )
        }
        val stickerHelper = fragment.stickerHelper
        if (stickerHelper != null) {
            // runs once all permissions are granted
            val callback: Function0<Unit> = MorePhotosPermissionCallback(fragment)
            val helperFragment = stickerHelper.fragment
            if (helperFragment != null) {
                // The activity is refreshed from the helper's fragment whenever that fragment is
                // set, before permissions are checked against it.
                stickerHelper.activity = helperFragment.activity as AppCompatActivity
            }
            val activity = stickerHelper.activity
            if (activity != null) {
                val missingPermissions = ArrayList<String>()
                for (permission in PermissionHelper.permissions) {
                    // checkSelfPermission returns 0 for PERMISSION_GRANTED; any other result
                    // counts the permission as missing.
                    if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                        missingPermissions.add(permission)
                    }
                }
                if (missingPermissions.toTypedArray().size == 0) {
                    callback.invoke()
                } else {
                    // The callback is stored before launching so the permission result handler can
                    // find it.
                    stickerHelper.callback = callback
                    val launcher = stickerHelper.launcher
                    if (launcher != null) {
                        // The full permission array is requested, not just the missing ones. If
                        // launcher is null, nothing is requested and the callback stays stored.
                        launcher.launch(PermissionHelper.permissions)
                    }
                }
            } else {
                // A null activity raises UninitializedPropertyAccessException naming "activity".
                Intrinsics.throwUninitializedPropertyAccessException("activity")
            }
        }
    }
}

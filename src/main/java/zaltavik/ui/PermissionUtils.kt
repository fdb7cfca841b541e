package zaltavik.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the photo and video permissions of this Android version for a screen (an activity or
 * a fragment, made before it starts) and runs the given work once they are granted. On Android 14
 * access to the photos the user picks counts as granted.
 */
class PermissionUtils(owner: Any) {
    @JvmField
    var fragment: Fragment? = owner as? Fragment
    @JvmField
    var activity: AppCompatActivity? = owner as? AppCompatActivity
    /** Runs once the permissions are granted; cleared after each answer. */
    @JvmField
    var callback: (() -> Unit)? = null
    @JvmField
    val launcher: ActivityResultLauncher<Array<String>>

    init {
        val contract = ActivityResultContracts.RequestMultiplePermissions()
        val onResult = { result: Map<String, Boolean> ->
            val granted = result.isNotEmpty() && result.values.all { it } ||
                result[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
            if (granted) callback?.invoke()
            callback = null
        }
        launcher = when (owner) {
            is Fragment -> owner.registerForActivityResult(contract, onResult)
            is ComponentActivity -> owner.registerForActivityResult(contract, onResult)
            else -> throw IllegalArgumentException("not a screen: $owner")
        }
    }

    fun requestPermission(onGranted: () -> Unit) {
        if (hasPermission(fragment?.requireContext() ?: activity!!)) {
            onGranted()
        } else {
            callback = onGranted
            launcher.launch(permissions)
        }
    }

    companion object {
        @JvmField
        val permissions: Array<String> = when {
            Build.VERSION.SDK_INT >= 34 -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            Build.VERSION.SDK_INT >= 33 -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        @JvmStatic
        fun hasPermission(context: Context): Boolean = permissions.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}

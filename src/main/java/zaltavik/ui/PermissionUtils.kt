package zaltavik.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the photo and video permissions of this Android version for a screen (an activity or
 * a fragment, made before it starts) and runs the given work once they are granted. On Android 14
 * access to the photos the user picks counts as granted.
 */
class PermissionUtils(owner: Any) {
    private var onGranted: (() -> Unit)? = null
    private val launcher: ActivityResultLauncher<Array<String>>
    private val context: () -> Context = if (owner is Fragment) owner::requireContext else { -> owner as Context }

    init {
        val contract = ActivityResultContracts.RequestMultiplePermissions()
        val callback = { result: Map<String, Boolean> ->
            val granted = result.isNotEmpty() && result.values.all { it } ||
                result[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
            if (granted) onGranted?.invoke()
            onGranted = null
        }
        launcher = when (owner) {
            is Fragment -> owner.registerForActivityResult(contract, callback)
            is ComponentActivity -> owner.registerForActivityResult(contract, callback)
            else -> throw IllegalArgumentException("not a screen: $owner")
        }
    }

    fun requestPermission(onGranted: () -> Unit) {
        if (hasPermission(context())) {
            onGranted()
        } else {
            this.onGranted = onGranted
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

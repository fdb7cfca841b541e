package zaltavik.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Reports connectivity; a null context or any exception gives false.
 */
fun isNetworkConnected(context: Context?): Boolean {
    if (context == null) return false

    try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android Q, true if any known network reports connected, not only the active
            // one.
            for (network in cm.allNetworks) {
                val networkInfo = cm.getNetworkInfo(network)
                if(networkInfo != null && networkInfo.isConnected) {
                    return true
                }
            }
            return false
        } else {
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)
            // From Q on, only the active network counts, and having the internet capability is
            // enough; validation is not checked. No active network gives null capabilities and so
            // false.
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Answers whether the device has a usable network connection.
 */
class NetworkConnectivityHelper(val context: Context) {

    /**
     * True when the active network offers internet access. [promptUser] is true at call sites
     * that go on to show their own no-connection message.
     */
    fun hasInternetConnection(promptUser: Boolean): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        if (caps != null) {
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    fun isConnected(promptUser: Boolean): Boolean = hasInternetConnection(promptUser)

    fun isNetworkAvailable(promptUser: Boolean): Boolean = hasInternetConnection(promptUser)
}

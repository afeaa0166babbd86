// Stand-in for the phone around the SDK under Robolectric: Bluetooth switched on with its
// permissions granted, a validated internet connection, the stand-in key store, and the stand-in
// authority's root certificate in place of the SDK's installed root (a resource not in the source).
package remote.standin

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Modifier
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

object StandInPhone {
    fun setUp(app: Application, authority: StandInAuthority) {
        StandInKeyStore.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        startSdkAnew()
        ContextHolder.hold(TrustingContext(app, authority.root.raw))
    }

    /**
     * The SDK keeps its objects process-wide, made on first use (the app makes them as it starts).
     * Robolectric runs every test, and its app, in one process, so they are dropped here and the
     * SDK starts on this phone as in a new process.
     */
    private fun startSdkAnew() {
        val sdk = "com.welvetor.remoteblesdkandroid."
        listOf(
            "RemoteSdk" to "instance", "ConnectionManager" to "instance", "internal.util.Preferences" to "instance",
            "internal.tunnel.RdduCloud" to "instance", "internal.tunnel.RPCloud" to "instance",
            "internal.inspirebridge.MessageCreator" to "instance", "internal.util.ContextHolder" to "applicationContext",
        ).forEach { (type, name) ->
            val owner = Class.forName(sdk + type)
            // A companion's field sits on its class, or (in an interface) on the companion itself.
            val holder = owner.declaredFields.any { it.name == name }
            val field = (if (holder) owner else Class.forName(owner.name + "\$Companion")).getDeclaredField(name)
            field.isAccessible = true
            field.set(if (Modifier.isStatic(field.modifiers)) null else owner.getField("Companion").get(null), null)
        }
    }

    private class TrustingContext(private val app: Application, rootCert: ByteArray) : ContextWrapper(app) {
        @Suppress("DEPRECATION")
        private val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun openRawResource(id: Int): InputStream =
                if (id == com.welvetor.remoteblesdkandroid.R.raw.p2p_root_cert) ByteArrayInputStream(rootCert)
                else app.resources.openRawResource(id)
        }
        override fun getResources(): Resources = resources
        override fun getApplicationContext(): Context = this
    }
}

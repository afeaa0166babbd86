// Test support: the app on a phone with Bluetooth, the remote SDK's stand-in cloud and the backend
// stand-in, for the app tests that pair a BLE remote through the app.
package remote.standin

import com.galrario.StartTestApp
import com.galrario.features.SignedInPatient
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl

/**
 * The app on a phone with Bluetooth and the remote SDK's stand-in cloud, set up before it starts.
 * A test class names it as its application (@Config) with its own instrumentedPackages list, which
 * gives the class its own sandbox (the SDK keeps process-wide state, as one app process does), and
 * calls [startBackend]/[stopBackend] from its @BeforeClass/@AfterClass.
 */
class PhoneWithRemote : StartTestApp() {
    override fun beforeAppStarts() {
        StandInPhone.setUp(this, authority)
        cloud.start()
    }

    companion object {
        // The stand-ins' keys come from BouncyCastle, which the SDK registers only as the app starts.
        init { CryptoUtilsImpl.addBouncyCastleProvider() }
        val authority = StandInAuthority()
        val cloud = StandInCloud(authority)

        fun startBackend() = SignedInPatient.startBackend()

        fun stopBackend() {
            SignedInPatient.stopBackend()
            cloud.stop()
        }
    }
}

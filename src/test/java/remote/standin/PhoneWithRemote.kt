// Test support: the app on a phone with Bluetooth, the remote SDK's stand-in cloud and the backend
// stand-in, for the app tests that pair a BLE remote through the app.
package remote.standin

import android.os.Looper
import app.ble.PairingMode
import com.galrario.InspireApp
import com.galrario.StartTestApp
import com.galrario.features.SignedInPatient
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloud
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import kotlinx.coroutines.Job
import org.robolectric.Shadows.shadowOf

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

        /**
         * Pairs the stand-in remote on this phone through the app's RemoteBleController, as the pairing screen
         * does, and waits until the SDK's cloud exchange is over; the controller is back in default patient mode.
         */
        fun pairRemote(app: InspireApp): StandInRemote {
            val controller = app.appComponent.remoteBleControllerProvider.get()
            controller.setAccessToken("token")
            SignedInPatient.idleUntil(90_000, { "SDK certificates provisioned" }) { Preferences.getInstance(app).hasProvisionedCerts }
            val remote = StandInRemote(authority)
            controller.setBleRemoteMode(PairingMode.PatientPairing)
            controller.connectionManager.pair()
            shadowOf(Looper.getMainLooper()).idle()
            remote.advertise(app)
            SignedInPatient.idleUntil(90_000, { "remote paired: ${remote.received}" }) { controller.remoteSdk.hasPairedRemote && sdkCloudIdle() }
            controller.setBleRemoteMode(PairingMode.DefaultPatient)
            return remote
        }

        /**
         * True once the SDK has no cloud exchange in flight: nothing running on its networking scope,
         * no upload session open and nothing posted back to the main looper (call it on the main
         * looper, after idling it). The SDK reports an upload done, and takes a new sync, before it
         * closes the upload's cloud session (SESSION_IDLE).
         */
        fun sdkCloudIdle(): Boolean {
            val tunnel = TunnelCloud.getInstanceForRddu()
            return InspireApi.networkingScope.coroutineContext[Job]!!.children.none() && !tunnel.isTunnelBusy &&
                !tunnel.isSdkCloudP2PActive && shadowOf(Looper.getMainLooper()).isIdle
        }
    }
}

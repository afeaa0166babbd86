package app.ble

import android.app.Application
import android.os.Looper
import app.upload.UploadState
import com.galrario.DaggerAppComponent
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.PairingError
import com.welvetor.remoteblesdkandroid.Remote
import com.welvetor.remoteblesdkandroid.SyncType
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloud
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import java.time.LocalDateTime
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.standin.StandInAuthority
import remote.standin.StandInCloud
import remote.standin.StandInPhone
import remote.standin.StandInRemote

/**
 * The patient pairs the remote through the app's RemoteBleController (from the app
 * component) the way the pairing screen drives it, the first upload follows, then a manual upload
 * moves the remote's records to the cloud and the upload time is stored.
 *
 * The SDK keeps process-wide singletons, as one app process does; the extra instrumented package
 * gives this class its own Robolectric sandbox (a fresh process) apart from RemoteSdkTest. It builds
 * its own component after the stand-in phone is set up, so the app (whose component takes the key
 * store and the SDK as it starts) does not run here: the plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["remote.standin"])
class RemoteBleControllerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val authority = StandInAuthority()
    private val cloud = StandInCloud(authority)
    /** The controller tells its listeners on the SDK's threads (BLE on the main looper, the cloud's replies on theirs). */
    private val events = CopyOnWriteArrayList<String>()

    /** Held strongly, as the pairing screen holds its listener; the controller keeps it weakly. */
    private val screen = object : RemoteEventListener() {
        override fun onUserConfirmationRequired() { events += "confirm" }
        override fun onRemoteFound(remote: Remote) { events += "paired ${remote.serialNumber}" }
        override fun onPairingError(error: PairingError) { events += "failed $error" }
        // The app's listeners read onSyncStarted as "upload done" (see ModelsBuilder, SyncEventListener).
        override fun onSyncStarted(status: OperationStatus, syncType: SyncType) { events += "uploaded $syncType" }
        override fun onSyncProgress(status: OperationStatus, syncType: SyncType) { events += "sync failed $status" }
    }

    @Before
    fun setUp() {
        StandInPhone.setUp(app, authority)
        cloud.start()
    }

    @After
    fun tearDown() = cloud.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60) // the P2P handshakes and uploads are CPU-heavy crypto
        while (!condition()) {
            check(System.nanoTime() < deadline) { "Timed out waiting for $what; events: $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pairsThroughTheControllerThenUploadsTheRemotesData() {
        val component = DaggerAppComponent.builder().application(app).build()
        val controller = component.remoteBleControllerProvider.get()
        controller.setAccessToken("token")
        waitFor("certificate provisioning") { Preferences.getInstance(app).hasProvisionedCerts }

        // Pairing, as RallaRexViewModel.onStart and showConnectToInspireScreen do it.
        val remote = StandInRemote(authority).apply { eventLogs += byteArrayOf(1, 2, 3) }
        controller.addListener(screen)
        controller.setBleRemoteMode(PairingMode.PatientPairing)
        controller.connectionManager.pair()
        shadowOf(Looper.getMainLooper()).idle()
        remote.advertise(app)
        waitFor("pairing and the first upload") { events.any { it.startsWith("uploaded") || it.startsWith("failed") } }

        assertEquals(listOf("confirm", "paired 123456", "uploaded OPPORTUNISTIC"), events)
        assertTrue(controller.remoteSdk.hasPairedRemote)
        assertEquals("123456", controller.getPairedSerialNumber())
        assertEquals(listOf(listOf<Byte>(1, 2, 3)), cloud.skyway.uploadedLogs.map { it.toList() })

        // The SDK closes its cloud session after that upload; the user's next upload comes later.
        waitFor("the cloud session to close") { !TunnelCloud.getInstanceForRddu().isSdkCloudP2PActive }

        // The pairing screen is left (RallaRexViewModel.onStop/onCleared); a later upload, as
        // UploadBleDataWorker and the upload buttons start it.
        controller.removeListener(screen)
        controller.setBleRemoteMode(PairingMode.DefaultPatient)
        assertEquals(LocalDateTime.MIN.toString(), controller.miscPrefs.getLastDataUpload())
        remote.eventLogs += byteArrayOf(4, 5)
        controller.startSync()
        waitFor("upload") { controller.miscPrefs.getLastDataUpload() != LocalDateTime.MIN.toString() }

        assertEquals(listOf<Byte>(4, 5), cloud.skyway.uploadedLogs.last().toList())
        // The cloud now files the data; the app waits for its sleep-content push.
        assertEquals(UploadState.CurrentlyUploading, controller.getUploadStatus())
        assertEquals(SyncType.MANUAL, controller.syncType)
    }
}

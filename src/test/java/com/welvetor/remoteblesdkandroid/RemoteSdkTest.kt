/*
 * Drives the remote SDK end to end under Robolectric. The SDK provisions certificates from a
 * StandInCloud on a local MockWebServer, pairs over shadowed Bluetooth with a StandInRemote, then
 * uploads the remote's logs through that cloud. Both delegates turn the callbacks they record into
 * short strings in one shared list, and waitFor polls that list while running the main looper.
 * setUp prepares the phone and starts the cloud before the SDK singleton is first fetched, and the
 * token is set before pairing. The remote delegate is attached from onPairingSucceeded so that the
 * automatic first upload reports to it.
 */
package com.welvetor.remoteblesdkandroid

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageCode
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import remote.standin.StandInAuthority
import remote.standin.StandInCloud
import remote.standin.StandInPhone
import remote.standin.StandInRemote
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
// The SDK's own test runs on the plain Application: the app would set up the SDK's encrypted preferences first.
@Config(application = android.app.Application::class)
class RemoteSdkTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One authority feeds both the cloud and the remote, so the certificates each side presents
     * chain to the same root.
     */
    private val authority = StandInAuthority()
    private val cloud = StandInCloud(authority)
    /** The SDK calls its delegates on its own threads (BLE on the main looper, the cloud's replies on theirs). */
    private val events = CopyOnWriteArrayList<String>()

    /**
     * The paired and failed prefixes are what the pairing wait and the outcome assertion match on.
     */
    private val connectionDelegate = object : ConnectionManagerDelegate {
        override fun onBluetoothStatusChanged(status: BluetoothStatus) { events += "bluetooth $status" }
        override fun onConnectionStatusChanged(status: ConnectionStatus) { events += "status $status" }
        override fun onUnpairingCompleted(remote: Remote?) { events += "unpaired" }
        override fun onUserPairingConfirmationRequested(remote: Remote) { events += "confirm" }
        override fun onPairingSucceeded(remote: Remote) {
            events += "paired ${remote.serialNumber}"
            // Right after pairing the SDK uploads on its own: its delegate is set before that starts.
            remote.delegate = remoteDelegate
        }
        override fun onPairingFailed(remote: Remote?, error: PairingError) { events += "failed $error" }
        override fun onPairingCanceled(status: OperationStatus) { events += "canceled" }
        override fun onPairingLost(remote: Remote) { events += "lost" }
    }

    /**
     * Only sync and remote battery callbacks are recorded; the rest return Unit, so the test's
     * sync filter sees just the sync sequence.
     */
    private val remoteDelegate = object : RemoteDelegate {
        override fun onSyncStarted(remote: Remote, syncType: SyncType, status: OperationStatus) { events += "sync started $syncType $status" }
        override fun onSyncCompleted(remote: Remote, syncType: SyncType, status: OperationStatus) { events += "sync completed $status" }
        override fun onSyncCanceled(remote: Remote, syncType: SyncType, status: OperationStatus) { events += "sync canceled" }
        override fun onPingCompleted(remote: Remote, status: OperationStatus) = Unit
        override fun onPingGeneratorCompleted(remote: Remote, status: OperationStatus) = Unit
        override fun onFirmwareUpdateStarted(remote: Remote, status: OperationStatus) = Unit
        override fun onFirmwareUpdateProgress(remote: Remote, progress: Int, status: OperationStatus) = Unit
        override fun onFirmwareUpdateCompleted(remote: Remote, status: OperationStatus) = Unit
        override fun onSilentModeChanged(remote: Remote, enabled: Boolean, status: OperationStatus) = Unit
        override fun onLowPowerModeChanged(remote: Remote, enabled: Boolean, status: OperationStatus) = Unit
        override fun onImplantBatteryStatusUpdated(remote: Remote, batteryStatus: ImplantBatteryStatus) = Unit
        override fun onRemoteBatteryStatusUpdated(remote: Remote, batteryStatus: RemoteBatteryStatus) { events += "battery $batteryStatus" }
    }

    @Before
    fun setUp() {
        // Timber keeps its trees in static state, so the count check keeps a later setUp from
        // planting a second printer and doubling every line.
        if (Timber.treeCount == 0) Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                println("SDK: $message" + (t?.let { " " + it.stackTraceToString() } ?: ""))
            }
        })
        StandInPhone.setUp(app, authority)
        // start sets the cloud URL system property, which has to be in place before the SDK makes
        // its first request.
        cloud.start()
    }

    /**
     * Clears the cloud URL property and shuts the server down, so the next test's setUp starts
     * from a fresh port.
     */
    @After
    fun tearDown() = cloud.stop()

    /**
     * Polls condition until it holds. Each pass idles the main looper so that BLE callbacks posted
     * there run, then sleeps 20 ms so the SDK's and the server's threads can progress. Once the
     * deadline has passed, check throws IllegalStateException naming what was awaited and every
     * event so far.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60) // the P2P handshakes and uploads are CPU-heavy crypto
        while (!condition()) {
            check(System.nanoTime() < deadline) { "Timed out waiting for $what; events: $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pairsWithTheRemoteThenUploadsItsData() {
        val sdk = RemoteSdk.getInstance(app)
        val preferences = Preferences.getInstance(app)
        // Setting the token leads the SDK to provision its certificates from the cloud; the test
        // waits for them before pairing.
        sdk.updateAccessToken("token")
        waitFor("certificate provisioning") { preferences.hasProvisionedCerts }

        val remote = StandInRemote(authority)
        val manager = ConnectionManager.getInstance(app)
        manager.delegate = connectionDelegate
        manager.pair()
        // Runs what pair() left on the main looper before the remote advertises, so its
        // advertisement meets a running scan.
        shadowOf(Looper.getMainLooper()).idle()
        remote.advertise(app)
        // Waiting for failed as well ends the wait early on a pairing error, which then shows in
        // the assertion below.
        waitFor("pairing") { events.any { it.startsWith("paired") || it.startsWith("failed") } }

        assertTrue(events.toString(), "confirm" in events)
        assertEquals("paired 123456", events.last { it.startsWith("paired") || it.startsWith("failed") })
        assertTrue(remote.paired)
        assertEquals("123456", preferences.savedSerialNumber)
        assertEquals(remote.macAddress, preferences.savedMacAddress)
        assertTrue(sdk.hasPairedRemote)

        // Right after pairing the SDK uploads on its own; the manual upload follows it.
        val paired = manager.pairedRemote!!
        // Waits out the automatic upload, then clears the events so only the manual sync's
        // callbacks remain.
        waitFor("the first upload") { events.any { it.startsWith("sync completed") } }
        events.clear()
        // A fresh pairing asks for the fast (12, 24, 0, 600) and slow (24, 36, 2, 600) connection parameters.
        assertEquals(listOf<Byte>(12, 0, 24, 0, 0, 0, 88, 2, 0, 0, 24, 0, 36, 0, 2, 0, 88, 2, 0, 0),
            remote.payloads[IBMessageCode.REQUEST_BLE_CONNECTION_PARAM_UPDATE]?.toList())

        // The remote's stored therapy records go through the SDK's tunnel to the cloud.
        remote.eventLogs += listOf(byteArrayOf(1, 2, 3), byteArrayOf(4, 5))
        paired.sync()
        waitFor("upload") { events.any { it.startsWith("sync completed") } }

        // Exactly one start and one completion: the start reports MANUAL with Success, and the
        // completion carries the status the upload finished with.
        assertEquals(listOf("sync started MANUAL $Success", "sync completed ${DataAssociationComplete(31415)}"),
            events.filter { it.startsWith("sync") })
        // The skyway handler received both logs whole and in the order the remote stored them.
        assertEquals(listOf(listOf<Byte>(1, 2, 3), listOf<Byte>(4, 5)), cloud.skyway.uploadedLogs.map { it.toList() })
    }
}

package com.welvetor.remoteblesdkandroid

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.standin.StandInAuthority
import remote.standin.StandInCloud
import remote.standin.StandInPhone
import remote.standin.StandInRemote

@RunWith(RobolectricTestRunner::class)
class RemoteSdkPairingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val authority = StandInAuthority()
    private val cloud = StandInCloud(authority)
    private val events = mutableListOf<String>()

    private val connectionDelegate = object : ConnectionManagerDelegate {
        override fun onBluetoothStatusChanged(status: BluetoothStatus) { events += "bluetooth $status" }
        override fun onConnectionStatusChanged(status: ConnectionStatus) { events += "status $status" }
        override fun onUnpairingCompleted(remote: Remote?) { events += "unpaired" }
        override fun onUserPairingConfirmationRequested(remote: Remote) { events += "confirm" }
        override fun onPairingSucceeded(remote: Remote) { events += "paired ${remote.serialNumber}" }
        override fun onPairingFailed(remote: Remote?, error: PairingError) { events += "failed $error" }
        override fun onPairingCanceled(status: OperationStatus) { events += "canceled" }
        override fun onPairingLost(remote: Remote) { events += "lost" }
    }

    @Before
    fun setUp() {
        StandInPhone.setUp(app, authority)
        cloud.start()
    }

    @After
    fun tearDown() = cloud.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!condition()) {
            check(System.nanoTime() < deadline) { "Timed out waiting for $what; events: $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pairsWithTheRemoteAfterProvisioningWithTheCloud() {
        val sdk = RemoteSdk.getInstance(app)
        sdk.updateAccessToken("token")
        val preferences = Preferences.getInstance(app)
        waitFor("certificate provisioning") { preferences.hasProvisionedCerts }

        val remote = StandInRemote(authority)
        val manager = ConnectionManager.getInstance(app)
        manager.delegate = connectionDelegate
        manager.pair()
        shadowOf(Looper.getMainLooper()).idle()
        remote.advertise(app)
        waitFor("pairing") { events.any { it.startsWith("paired") || it.startsWith("failed") } }

        assertTrue(events.toString(), "confirm" in events)
        assertEquals("paired 123456", events.last { it.startsWith("paired") || it.startsWith("failed") })
        assertTrue(remote.paired)
        assertEquals("123456", preferences.savedSerialNumber)
        assertEquals(remote.macAddress, preferences.savedMacAddress)
        assertTrue(sdk.hasPairedRemote)
    }
}

package com.galrario

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import app.model.UserState
import com.galrario.features.splash.SplashActivity
import com.welvetor.remoteblesdkandroid.RemoteSdk
import com.welvetor.remoteblesdkandroid.internal.util.ConnectedService
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J58: the receivers react to the remote's battery broadcast, to a reboot (the SDK's connection service) and to connectivity changes. */
@RunWith(RobolectricTestRunner::class)
class SystemEventsTest {
    private val app get() = RuntimeEnvironment.getApplication() as InspireApp

    @After
    fun forgetRemoteSdk() = StartTestApp.forgetRemoteSdk()

    @Test
    fun remoteBatteryCriticalBecomesAUserEvent() {
        // Sent as the remote SDK sends it when the remote reports a critically low battery.
        app.sendBroadcast(Intent(RemoteSdk.REMOTE_BATTERY_CRITICAL_BROADCAST_ACTION).setPackage(app.packageName))
        shadowOf(app.mainLooper).idle()

        assertNotNull(app.appComponent.createGalraRioDb().userEventDao().getByUserEventId("remote_batter_low_id"))
    }

    @Test
    fun bootRestartsTheRemoteConnectionService() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        Preferences.getInstance(app).savedMacAddress = "00:11:22:33:AA:BB" // a remote was paired before the reboot
        StartTestApp.forgetRemoteSdk() // the rebooted process has none of the SDK's objects yet

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(app.mainLooper).idle()

        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), ConnectedService::class.java.name in started)
    }

    @Test
    fun lostConnectionIsRemembered() {
        val miscPrefs = app.appComponent.miscPrefsProvider.get()
        miscPrefs.setUserState(UserState.GuestUser)
        Robolectric.buildActivity(SplashActivity::class.java).setup() // registers the network receiver
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(app.mainLooper).idle()

        assertFalse(miscPrefs.getActivePrefs().getBoolean("InternetConnection", true))
    }
}

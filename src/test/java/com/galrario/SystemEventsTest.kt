package com.galrario

import android.content.Intent
import android.net.ConnectivityManager
import app.model.UserState
import com.galrario.features.splash.SplashActivity
import com.welvetor.remoteblesdkandroid.RemoteSdk
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J58: the receivers the app registers react to the remote's battery broadcast and to connectivity changes. */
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

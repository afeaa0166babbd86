package com.galrario.features.sleep.updateAppSettings

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.databinding.UpdateAppSettingsBinding
import app.navigation.SimpleNavigation
import app.sleep.cyroren.CyrorenSleepFragment
import app.sync2.DownloadDeviceBatteryOptimizationInfoAction
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.StartTestApp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import com.galrario.features.SignedInPatient
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With the phone maker's battery advice downloaded (as "Update content" does), a patient on
 * the Sleep tab follows the sleep footer's link (its SimpleNavigation(27); the footer belongs to the
 * older sleep layout, the current tab does not show it) and the screen's button opens the maker's page.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateAppSettingsActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    @After
    fun signOut() {
        System.clearProperty("msal.username")
        System.clearProperty("msal.password")
    }

    @Test
    fun confirmOpensTheMakersBatteryPage() {
        val app = RuntimeEnvironment.getApplication() as InspireApp
        SignedInPatient.server.publish("battery-optimization", JSONObject().put("id", Build.MANUFACTURER.lowercase().replace(' ', '-'))
            .put("name", "Phone Maker").put("url", "/phone-maker").put("award", 4))

        val main = SignedInPatient.openMain("battery@example.com", JSONObject().put("firstName", "Pat").put("lastName", "Lee").put("userJourney", 4))
        assertTrue(main.findFragmentByPosition(1) is CyrorenSleepFragment)
        runBlocking { DownloadDeviceBatteryOptimizationInfoAction(app.appComponent.fullDataSyncActionProvider.get())() }

        SimpleNavigation(27).attachTo(main) // what the sleep footer's click hands to navigation
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == UpdateAppSettingsActivity::class.java.name }
        val activity = SleepTab.build(UpdateAppSettingsActivity::class.java, started)
        // The screen tells what to do and its button says where it leads.
        assertTrue(SleepTab.shown(activity).containsAll(listOf(activity.getString(R.string.update_app_settings_text), activity.getString(R.string.update_app_settings_button))))
        (activity.binding as UpdateAppSettingsBinding).confirmButton.performClick()
        shadowOf(activity.mainLooper).idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://dontkillmyapp.com/phone-maker"), opened.data)
    }
}

package com.galrario.features.sleep.updateAppSettings

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.databinding.UpdateAppSettingsBinding
import app.sync2.DownloadDeviceBatteryOptimizationInfoAction
import com.galrario.InspireApp
import com.galrario.StartTestApp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J39: with the phone maker's battery advice downloaded (as "Update content" does), the screen's
 * button opens the maker's page. No screen in the tree opens this one, so it is started directly.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateAppSettingsActivityTest {
    @Test
    fun confirmOpensTheMakersBatteryPage() {
        val app = RuntimeEnvironment.getApplication() as InspireApp
        StartTestApp.backend.publish("battery-optimization", JSONObject().put("id", Build.MANUFACTURER.lowercase().replace(' ', '-'))
            .put("name", "Phone Maker").put("url", "/phone-maker").put("award", 4))
        runBlocking { DownloadDeviceBatteryOptimizationInfoAction(app.appComponent.fullDataSyncActionProvider.get())() }

        val activity = Robolectric.buildActivity(UpdateAppSettingsActivity::class.java).setup().get()
        (activity.binding as UpdateAppSettingsBinding).confirmButton.performClick()
        shadowOf(activity.mainLooper).idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://dontkillmyapp.com/phone-maker"), opened.data)
    }
}

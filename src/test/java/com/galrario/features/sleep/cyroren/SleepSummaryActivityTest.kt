package com.galrario.features.sleep.cyroren

import android.content.pm.PackageManager
import app.databinding.SleepSummaryBinding2
import app.navigation.NavigationAction
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryActivity
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.standin.PhoneWithRemote
import remote.standin.PhoneWithRemote.Companion.cloud

/**
 * Last night's summary (the tab's "Sleep summary", NavigationAction(day, …)) shows the night's therapy use on its
 * timeline and its amplitude level in a drawer; once the patient's remote has uploaded, the night's events on its timeline.
 * A day whose remote data is missing: its summary asks the patient to sync the remote, which then uploads.
 */
@RunWith(RobolectricTestRunner::class)
// The patient's phone has the BLE remote: its own sandbox for the remote SDK's process-wide state.
@Config(application = PhoneWithRemote::class, instrumentedPackages = ["remote.standin", "com.galrario.features.sleep.cyroren.sandbox"])
class SleepSummaryActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = PhoneWithRemote.startBackend()
        @AfterClass @JvmStatic fun stop() = PhoneWithRemote.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun nightIsSummarised() {
        // The phone has Bluetooth LE (the background upload runs only where Bluetooth is ready).
        shadowOf(SleepTab.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(SleepTab.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val userId = SignedInPatient.signIn("summary.patient@example.com", SleepTab.connectedPatient())
        val night = LocalDate.now().minusDays(1)
        server.addUserData(userId, "sleep-sessions", SleepTab.night(night, "07:00:00"))
        SleepTab.syncUserAndNights(nights = 1)
        // The patient's remote is paired on this phone (as the pairing screen pairs it: RemoteDetailsTest).
        val app = SleepTab.app
        val controller = app.appComponent.remoteBleControllerProvider.get()
        val remote = PhoneWithRemote.pairRemote(app)

        val day = SleepTab.day(night)
        val activity = SleepTab.open<SleepSummaryActivity>(NavigationAction(day, false))
        // The amplitude-level drawer (open on arrival) shows the night's level (3) and amplitude (1.5).
        val level = activity.getString(R.string.progress_item_binding_current_text, 3, 1.5f)
        idleUntil(describe = { texts(activity).toString() }) {
            // The night's remote data is there: the timeline shows Inspire use and no "data unavailable" message.
            texts(activity).contains(activity.getString(R.string.chart_metric_inspire_use_title)) && !texts(activity).contains(activity.getString(R.string.uh_uh)) &&
                texts(activity).contains(level)
        }
        // The patient closes the drawer and opens it again.
        val header = activity.getBinding<SleepSummaryBinding2>().drawer.binding.headerView
        SleepTab.tap(header)
        idleUntil(describe = { texts(activity).toString() }) { !texts(activity).contains(level) }
        SleepTab.tap(header)
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains(level) }

        // The remote comes back in range and uploads its new logs: the timeline lists the night's events (therapy on first).
        remote.eventLogs += byteArrayOf(1, 2)
        remote.disconnect()
        idleUntil(90_000, { "the remote's upload: ${remote.received}" }) { controller.miscPrefs.getLastDataUpload() != LocalDateTime.MIN.toString() }
        val on = activity.getString(R.string.sleep_state_inspire_on_label)
        SleepTab.frameUntil(describe = { texts(activity).toString() }) { texts(activity).contains(on) }

        // The day before, for which the remote's data is missing, as the Sleep tab loads it: its summary asks the
        // patient to sync the remote; the patient does (and confirms), and the remote uploads its new logs.
        remote.eventLogs += byteArrayOf(3, 4)
        val missing = SleepTab.open<SleepSummaryActivity>(NavigationAction(SleepTab.day(night.minusDays(1)), false))
        tapWhenShown(missing, R.string.sync_inspire_device)
        tapWhenShown(missing, R.string.common_sync_now)
        idleUntil(90_000, { "the upload asked for: ${cloud.skyway.uploadedLogs.map { it.toList() }}" }) {
            cloud.skyway.uploadedLogs.lastOrNull()?.toList()?.takeLast(2) == listOf<Byte>(3, 4)
        }
    }

    /** Taps the button showing the text [id] on [screen] or on the dialog over it, once it shows. */
    private fun tapWhenShown(screen: android.app.Activity, id: Int) {
        val text = screen.getString(id)
        SleepTab.frameUntil({ "'$text' on ${SleepTab.shown(screen)}" }) { SleepTab.roots(screen).any { SleepTab.tapText(it) { t -> t == text } } }
    }
}

package com.galrario.features.clinician

import android.content.pm.PackageManager
import android.os.Looper
import app.databinding.ToolbarListBindingBase
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.clinician.requirements.ClinicianRequirementsActivity
import com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.standin.PhoneWithRemote
import remote.standin.PhoneWithRemote.Companion.authority
import remote.standin.PhoneWithRemote.Companion.cloud
import remote.standin.StandInRemote
import setup.RemoteSetupStep

/**
 * J50: a clinician signed in through the sign-in screen picks a practice on the connection screen,
 * connects to the patient's remote (clinician pairing, confirmed on the remote) and uploads its data.
 */
@RunWith(RobolectricTestRunner::class)
// Its own instrumented-package list gives this class its own sandbox (the remote SDK's process-wide state).
@Config(application = PhoneWithRemote::class, instrumentedPackages = ["remote.standin", "com.galrario.features.clinician.sandbox"])
class ClinicianUploadTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = PhoneWithRemote.startBackend()
        @AfterClass @JvmStatic fun stop() = PhoneWithRemote.stopBackend()
    }

    @Test
    fun clinicianPicksAPracticeConnectsToTheRemoteAndUploads() {
        val app = RuntimeEnvironment.getApplication() as InspireApp
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val (clinicianId, terms) = ClinicianSignIn.signIn("dr.ward@example.com",
            JSONObject().put("firstName", "Kim").put("hasAcceptedLatestTermsOfService", true))
        server.publish("practices", JSONObject().put("id", "p9").put("name", "Hillside").put("nameExtended", "Hillside Sleep Clinic")
            .put("clinicianIds", JSONArray().put(clinicianId)).put("settings", JSONObject().put("requirePersonalInformation", false)))
        val requirements = Robolectric.buildActivity(ClinicianRequirementsActivity::class.java, terms).setup().get()
        val screen = Robolectric.buildActivity(ClinicianConnectionActivity::class.java, ClinicianSignIn.next(requirements)).setup().get()
        val viewModel = screen.viewModel as ClinicianConnectionViewModel
        val binding = screen.binding as ToolbarListBindingBase
        idleUntil { viewModel.practiceState.visiblePractices.isNotEmpty() }

        // The practice row and the header's buttons call these (SetupWizardView): pick, Next, Continue.
        viewModel.showStep(viewModel.practiceState.visiblePractices.single())
        viewModel.next()
        idleUntil { viewModel.currentScreen == RemoteSetupStep.TurnTherapyOff }
        assertEquals("p9", server.userDocument(clinicianId, "user", "me").getString("activeMobilePracticeId"))

        // Signing in handed the SDK the clinician's token, with which it provisions its certificates in
        // the background; pairing ("Continue") needs them.
        idleUntil(90_000, { "SDK certificates provisioned" }) { Preferences.getInstance(app).hasProvisionedCerts }
        val remote = StandInRemote(authority).apply { eventLogs += byteArrayOf(1, 2, 3) }
        viewModel.goBack()
        shadowOf(Looper.getMainLooper()).idle()
        remote.advertise(app)
        // Connected, and the remote's own upload of its new logs is over, its cloud session closed.
        idleUntil(90_000, { "connection and first upload: ${viewModel.currentScreen} ${cloud.skyway.received.toList()}" }) {
            binding.connectionStatus == RemoteSetupStep.ConnectionSuccessful &&
                cloud.skyway.uploadedLogs.isNotEmpty() && PhoneWithRemote.sdkCloudIdle()
        }

        remote.eventLogs += byteArrayOf(4, 5)
        viewModel.uploadData()
        idleUntil(90_000, { "upload shown done: ${viewModel.currentScreen}" }) { binding.connectionStatus == RemoteSetupStep.SuccessfulUpload }
        assertEquals("<b>REM123456</b>", viewModel.remoteSerialHtml)
        assertEquals(listOf<Byte>(4, 5), cloud.skyway.uploadedLogs.last().toList())
    }
}

package com.galrario.features.clinician

import android.content.pm.PackageManager
import android.os.Looper
import app.databinding.ToolbarListBindingBase
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.clinician.requirements.ClinicianRequirementsActivity
import com.galrario.features.clinician.uploads.AssociateUploadDataActivity
import com.galrario.features.sleep.SleepTab
import com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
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
 * A clinician signed in through the sign-in screen picks a practice on the connection screen,
 * connects to the patient's remote (clinician pairing), whose data is uploaded, and associates the
 * unassociated upload with the patient, all by the screens' own buttons.
 */
@RunWith(RobolectricTestRunner::class)
// Its own instrumented-package list gives this class its own sandbox (the remote SDK's process-wide state).
@Config(application = PhoneWithRemote::class, instrumentedPackages = ["remote.standin", "com.galrario.features.clinician.sandbox"])
class ClinicianUploadTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = PhoneWithRemote.startBackend()
        @AfterClass @JvmStatic fun stop() = PhoneWithRemote.stopBackend()
    }

    /** The implant is known to the cloud again for the classes after this one (the cloud stand-in is the sandbox's). */
    @After fun implantKnown() { cloud.skyway.generatorAssociated = true }

    @Test
    fun clinicianPicksAPracticeConnectsToTheRemoteUploadsAndAssociatesTheData() {
        val app = RuntimeEnvironment.getApplication() as InspireApp
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val (clinicianId, terms) = ClinicianSignIn.signIn("dr.ward@example.com",
            JSONObject().put("firstName", "Kim").put("hasAcceptedLatestTermsOfService", true))
        for ((id, name) in listOf("p8" to "Lakeside Sleep Center", "p9" to "Hillside Sleep Clinic"))
            server.publish("practices", JSONObject().put("id", id).put("name", name.substringBefore(' ')).put("nameExtended", name)
                .put("clinicianIds", JSONArray().put(clinicianId)).put("settings", JSONObject().put("requirePersonalInformation", false)))
        val patient = server.publish("patients", JSONObject().put("id", 7).put("practiceId", "p9").put("firstName", "Robin").put("lastName", "Hale"))
        val requirements = Robolectric.buildActivity(ClinicianRequirementsActivity::class.java, terms).setup().get()
        val screen = Robolectric.buildActivity(ClinicianConnectionActivity::class.java, ClinicianSignIn.next(requirements)).setup().get()
        val viewModel = screen.viewModel as ClinicianConnectionViewModel
        val binding = screen.binding as ToolbarListBindingBase

        // The clinician taps the practice's row, then the header's Next.
        SleepTab.frameUntil({ SignedInPatient.texts(screen).toString() }) { SleepTab.tapText(binding.recyclerView) { it == "Hillside Sleep Clinic" } }
        assertEquals(app.getString(R.string.next), binding.actionButton.text.toString())
        binding.actionButton.performClick()
        idleUntil { viewModel.currentScreen == RemoteSetupStep.TurnTherapyOff }
        assertEquals("p9", server.userDocument(clinicianId, "user", "me").getString("activeMobilePracticeId"))

        // Signing in handed the SDK the clinician's token, with which it provisions its certificates in
        // the background; pairing ("Continue") needs them.
        idleUntil(90_000, { "SDK certificates provisioned" }) { Preferences.getInstance(app).hasProvisionedCerts }
        // The patient's implant belongs to no patient the cloud knows: its data waits for an association.
        cloud.skyway.generatorAssociated = false
        val remote = StandInRemote(authority).apply { eventLogs += byteArrayOf(1, 2, 3) }
        SleepTab.frameUntil { binding.actionButton.text.toString() == app.getString(R.string.common_continue) }
        binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        remote.advertise(app)
        // Connected; the remote's upload of its new logs is filed as unassociated data, with the implant's serial.
        idleUntil(90_000, { "connection and upload: ${viewModel.currentScreen} ${cloud.skyway.received.toList()}" }) {
            binding.connectionStatus == RemoteSetupStep.UnassociatedData && PhoneWithRemote.sdkCloudIdle()
        }
        assertEquals(listOf<Byte>(1, 2, 3), cloud.skyway.uploadedLogs.last().toList())

        // The step's Close opens the association, where the clinician picks the patient.
        SleepTab.frameUntil { SleepTab.tapText(binding.recyclerView) { it == app.getString(R.string.close) } }
        val association = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1214, association.requestCode)
        val associate = Robolectric.buildActivity(AssociateUploadDataActivity::class.java, association.intent).setup().get()
        AssociateUploadDataActivityTest.pickPatient(associate, "Robin Hale")
        idleUntil { associate.isFinishing }
        assertEquals(31415, patient.getInt("ipgSerialNumber"))
        shadowOf(screen).receiveResult(association.intent, shadowOf(associate).resultCode, shadowOf(associate).resultIntent)
        idleUntil { binding.connectionStatus == RemoteSetupStep.SuccessfulUpload }
    }
}

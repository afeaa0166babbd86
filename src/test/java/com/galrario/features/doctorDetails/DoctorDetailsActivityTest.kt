package com.galrario.features.doctorDetails

import android.content.Intent
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J28: a signed-in patient opens a doctor's details (as the doctor list does) and sees the doctor. */
@RunWith(RobolectricTestRunner::class)
class DoctorDetailsActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun doctorIsShown() {
        val clinic = JSONObject().put("id", "c1").put("name", "Quiet Night Clinic")
        server.publish("clinics", clinic)
        server.publish("doctors", JSONObject().put("id", "d1").put("firstName", "Ann").put("lastName", "Lindqvist")
            .put("prefix", "Dr.").put("clinicId", "c1").put("clinic", clinic))
        SignedInPatient.signIn("ann.patient@example.com")

        val intent = Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity::class.java)
            .putExtra("DOCTOR_ID", "d1").putExtra("CLINIC_ID", "c1")
        val activity = Robolectric.buildActivity(DoctorDetailsActivity::class.java, intent).setup().get()
        val viewModel = activity.getViewModel<DoctorDetailsViewModel>()
        idleUntil(describe = { "" + SignedInPatient.texts(activity) + " / " + viewModel.uiState.fullName }) { SignedInPatient.texts(activity).any { it.contains("Lindqvist") } }
    }
}

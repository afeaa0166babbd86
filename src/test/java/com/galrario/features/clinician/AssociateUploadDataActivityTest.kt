package com.galrario.features.clinician

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.feature.models.SelectPatientFragment
import app.navigation.ExtrasNavigation
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.clinician.uploads.AssociateUploadDataActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * After an upload whose data no patient holds, the clinician (signed in through the sign-in
 * screen's clinician sign-in) picks the patient the data belongs to; the portal then links the
 * remote's serial number to that patient.
 */
@RunWith(RobolectricTestRunner::class)
class AssociateUploadDataActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()

        /** The clinician scrolls the association screen's patient list down to [name], taps the patient's row and submits. */
        fun pickPatient(screen: AssociateUploadDataActivity, name: String) {
            var radio: RadioButton? = null
            idleUntil(describe = { SignedInPatient.texts(screen).toString() }) {
                screen.supportFragmentManager.fragments.filterIsInstance<SelectPatientFragment>().firstOrNull()?.binding?.patientList
                    ?.let { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) } }
                rowRadio(screen.window.decorView, name)?.also { radio = it } != null
            }
            (radio!!.parent.parent as View).performClick() // the patient's row
            screen.supportFragmentManager.fragments.filterIsInstance<SelectPatientFragment>().single().binding.submitButton.performClick()
        }

        /** The radio button of the list row that shows [name]. */
        private fun rowRadio(view: View, name: String): RadioButton? {
            if (view !is ViewGroup) return null
            val texts = (0 until view.childCount).map { view.getChildAt(it) }
            if (texts.any { it is TextView && it.text.contains(name) }) return texts.filterIsInstance<RadioButton>().firstOrNull()
            return texts.firstNotNullOfOrNull { rowRadio(it, name) }
        }
    }

    @Test
    fun uploadedDataIsLinkedToTheChosenPatient() {
        val patient = server.publish("patients", JSONObject().put("id", 7).put("practiceId", "p1").put("firstName", "Robin").put("lastName", "Hale"))
        val clinicianId = ClinicianSignIn.signIn("dr.park@example.com",
            JSONObject().put("firstName", "Sam").put("hasAcceptedLatestTermsOfService", true)).first
        server.publish("practices", JSONObject().put("id", "p1").put("name", "Lakeside").put("clinicianIds", JSONArray().put(clinicianId)))

        // The connection screen opens the association for the uploaded remote (request 1214).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ExtrasNavigation("123456", "p1", false).attachTo(host)
        val screen = Robolectric.buildActivity(AssociateUploadDataActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        pickPatient(screen, "Robin Hale")

        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(1, shadowOf(screen).resultIntent.getIntExtra("data_association_result_code", 0))
        assertEquals(123456, patient.getInt("ipgSerialNumber"))
    }
}

/*
 * Seeds the backend with one clinic and one doctor pointing at it, signs a patient in, then builds
 * the details screen from an intent carrying both ids. Every later step polls a condition instead
 * of sleeping: the doctor's name among the texts, four laid-out telemedicine parts, the confirm
 * dialog, and last the pending line. The steps run in that order because each acts on what the one
 * before made visible.
 */
package com.galrario.features.doctorDetails

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.databinding.DoctorDetailsBinding
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.sleep.SleepTab
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A signed-in patient opens a doctor's details (as the doctor list does) and sees the doctor, with the clinic's
 * address, sharing, telemedicine and advisor parts one under another; after Share the pending line names the doctor.
 */
@RunWith(RobolectricTestRunner::class)
class DoctorDetailsActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun doctorIsShown() {
        // The same clinic object is published on its own and embedded under "clinic" in the
        // doctor, with its three feature flags set true.
        val clinic = JSONObject().put("id", "c1").put("name", "Quiet Night Clinic")
            .put("hasTelemedicine", true).put("hasTrackableNumber", true).put("canShareWith", true)
        server.publish("clinics", clinic)
        server.publish("doctors", JSONObject().put("id", "d1").put("firstName", "Ann").put("lastName", "Lindqvist")
            .put("prefix", "Dr.").put("clinicId", "c1").put("clinic", clinic))
        SignedInPatient.signIn("ann.patient@example.com")

        val intent = Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity::class.java)
            .putExtra("DOCTOR_ID", "d1").putExtra("CLINIC_ID", "c1")
        // setup() drives the activity through create, start and resume, so it is on screen before
        // the waits begin.
        val activity = Robolectric.buildActivity(DoctorDetailsActivity::class.java, intent).setup().get()
        val viewModel = activity.getViewModel<DoctorDetailsViewModel>()
        idleUntil(describe = { "" + SignedInPatient.texts(activity) + " / " + viewModel.uiState.fullName }) { SignedInPatient.texts(activity).any { it.contains("Lindqvist") } }

        val container = (activity.binding as DoctorDetailsBinding).telemedicineContainer
        val parts = (0 until container.childCount).map { container.getChildAt(it) }
        // Waits until the container holds exactly four children, each shown and with a positive
        // height; the message lists every part's shown flag and span.
        SleepTab.frameUntil({ "parts: " + parts.map { "${it.isShown} ${it.top}-${it.bottom}" } }) { parts.size == 4 && parts.all { it.isShown && it.height > 0 } }
        // zipWithNext gives three neighbouring pairs for four parts; a part with top 120 below one
        // ending at 120 passes, while 119 fails as overlapping.
        parts.zipWithNext().forEach { (above, below) -> assertTrue("parts overlap: " + parts.map { "${it.top}-${it.bottom}" }, below.top >= above.bottom) }

        (activity.binding as DoctorDetailsBinding).favouriteButton.performClick()
        var confirm: AlertDialog? = null
        // Keeps the newest dialog only if it is an AlertDialog that is showing, storing it in
        // confirm so the wait ends once one appears.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { confirm = it } != null }
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The expected line is formatted from the published prefix, names and clinic name, so it
        // matches only if the screen uses those same values.
        val pending = activity.getString(com.galrario.R.string.load_doctor_details_use_case_pending_2, "Dr. Ann Lindqvist", "Quiet Night Clinic")
        SleepTab.frameUntil({ "" + SignedInPatient.texts(activity) }) { pending in SignedInPatient.texts(activity) }
    }
}

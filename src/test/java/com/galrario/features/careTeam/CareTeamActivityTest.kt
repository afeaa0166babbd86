package com.galrario.features.careTeam

import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.galrario.features.careTeamDetails.CareTeamDetailsActivity
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.databinding.CardBinding
import app.databinding.CareTeamDetailsBinding2
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel
import com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** J29: a signed-in patient whose data a clinic receives sees that clinic among the active care teams and can remove it. */
@RunWith(RobolectricTestRunner::class)
class CareTeamActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun activeCareTeamIsListed() {
        val userId = SignedInPatient.signIn("care.patient@example.com")
        server.addUserData(userId, "sharing-consents", JSONObject().put("id", "s1")
            .put("clinic", JSONObject().put("id", "c7").put("name", "Riverside Sleep Centre"))
            .put("initialSharingClinicId", "c7").put("initialSharingClinicName", "Riverside Sleep Centre")
            .put("status", 3).put("type", 0).put("isAccepted", true).put("isSeen", true))

        val activity = Robolectric.buildActivity(CareTeamActivity::class.java).setup().get()
        idleUntil { SignedInPatient.texts(activity).any { it.contains("Riverside Sleep Centre") } }
    }

    /**
     * The row's details button opens the care team's details (clinic and consent from GET v1/clinics/{id});
     * "Remove connection" opens the removal card, whose confirmed removal deletes the sharing consent and
     * closes both screens.
     */
    @Test
    fun careTeamIsRemovedFromItsDetails() {
        val userId = SignedInPatient.signIn("care.details@example.com")
        val clinic = JSONObject().put("id", "c8").put("name", "Harbour Sleep Clinic")
        server.publish("clinics", clinic)
        server.addUserData(userId, "sharing-consents", JSONObject().put("id", "s2").put("clinic", clinic)
            .put("initialSharingClinicId", "c8").put("initialSharingClinicName", "Harbour Sleep Clinic")
            .put("status", 3).put("type", 0).put("isAccepted", true).put("isSeen", true).put("statusUpdatedDate", "2026-12-01T10:00:00Z"))

        val activity = Robolectric.buildActivity(CareTeamActivity::class.java).setup().get()
        idleUntil { find(activity.window.decorView) { it is TextView && it.text.toString() == "Harbour Sleep Clinic" } != null }
        val name = find(activity.window.decorView) { it is TextView && it.text.toString() == "Harbour Sleep Clinic" }!!
        find(name.parent as View) { it is Button }!!.performClick()

        val intent = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(CareTeamDetailsActivity::class.java.name, intent.component?.className)
        assertEquals("c8", intent.getStringExtra("CARE_TEAM_ID"))
        val details = Robolectric.buildActivity(CareTeamDetailsActivity::class.java, intent).setup().get()
        val state = (details.viewModel as CareTeamDetailsViewModel).state
        idleUntil(describe = { "" + SignedInPatient.texts(details) }) {
            SignedInPatient.texts(details).any { it.contains("Harbour Sleep Clinic") } && state.zalnoRexResponse.get()?.id == "s2"
        }

        (details.binding as CareTeamDetailsBinding2).tertiaryButton.performClick() // Remove connection
        var removal: Intent? = null
        idleUntil { Shadows.shadowOf(details).nextStartedActivity?.also { removal = it } != null }
        val remove = Robolectric.buildActivity(RemoveCareTeamActivity::class.java, removal).setup().get()
        val card = remove.binding as CardBinding
        idleUntil(describe = { "" + SignedInPatient.texts(remove) }) { card.captionText.text.contains("Harbour Sleep Clinic") }
        card.actionButton.performClick()
        var confirm: AlertDialog? = null
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { confirm = it } != null }
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { remove.isFinishing }
        assertTrue(server.userDocument(userId, "sharing-consents", "s2").has("deletedOn"))
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(remove).resultCode)
        Shadows.shadowOf(details).receiveResult(removal, Shadows.shadowOf(remove).resultCode, Shadows.shadowOf(remove).resultIntent)
        idleUntil { details.isFinishing }
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}

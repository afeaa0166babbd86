package com.galrario.features.careTeam

import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.galrario.features.careTeamDetails.CareTeamDetailsActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** J29: a signed-in patient whose data a clinic receives sees that clinic among the active care teams. */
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

    /** The row's details button opens the care team's details, which show the clinic. */
    @Test
    fun careTeamDetailsOpenFromTheRow() {
        val userId = SignedInPatient.signIn("care.details@example.com")
        val clinic = JSONObject().put("id", "c8").put("name", "Harbour Sleep Clinic")
        server.publish("clinics", clinic)
        server.addUserData(userId, "sharing-consents", JSONObject().put("id", "s2").put("clinic", clinic)
            .put("initialSharingClinicId", "c8").put("initialSharingClinicName", "Harbour Sleep Clinic")
            .put("status", 3).put("type", 0).put("isAccepted", true).put("isSeen", true))

        val activity = Robolectric.buildActivity(CareTeamActivity::class.java).setup().get()
        idleUntil { find(activity.window.decorView) { it is TextView && it.text.toString() == "Harbour Sleep Clinic" } != null }
        val name = find(activity.window.decorView) { it is TextView && it.text.toString() == "Harbour Sleep Clinic" }!!
        find(name.parent as View) { it is Button }!!.performClick()

        val intent = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(CareTeamDetailsActivity::class.java.name, intent.component?.className)
        assertEquals("c8", intent.getStringExtra("CARE_TEAM_ID"))
        val details = Robolectric.buildActivity(CareTeamDetailsActivity::class.java, intent).setup().get()
        idleUntil(describe = { "" + SignedInPatient.texts(details) }) { SignedInPatient.texts(details).any { it.contains("Harbour Sleep Clinic") } }
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}

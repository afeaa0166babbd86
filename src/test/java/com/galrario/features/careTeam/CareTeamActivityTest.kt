/*
 * Seeds clinics, doctors and sharing consents on the backend, then drives the care team list, its
 * details and the removal screen under Robolectric. The first test reaches CareTeamActivity from
 * the menu tab and checks each filter tab. The second test builds the list directly and follows
 * one consent through its details, the removal card and the confirmation dialog. Each screen is
 * built from the intent its predecessor recorded on its shadow, and the removal result is handed
 * back with receiveResult. Polls with idleUntil and frameUntil wait out the asynchronous loads.
 */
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
import org.junit.Assert.assertFalse
import org.junit.After
import app.databinding.CareTeamBinding2
import com.galrario.R
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** A signed-in patient sees the care teams their data is shared with, filtered by state, and can remove one. */
@RunWith(RobolectricTestRunner::class)
class CareTeamActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /**
     * Both helpers are closed because the first test opens screens through the main screen and
     * SleepTab.build, while the second builds them directly.
     */
    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    /**
     * From the launcher, Menu -> "My care team": each filter tab lists only its clinics (Active, Pending, Removed,
     * Declined); an active (completed) consent's details show no "Loading...", the clinic's doctor as "Dr. First Last",
     * and no "About this care team" heading for a clinic with neither telemedicine nor an advisor.
     */
    @Test
    fun filtersListTheirCareTeamsAndActiveDetailsLoad() {
        // Each clinic's index equals the index of the tab its consent belongs under: Active,
        // Pending, Removed, Declined.
        val clinics = listOf("Riverside Sleep Centre", "Lakeside Clinic", "Hilltop Sleep Lab", "Meadow Health")
        // Builds consent s1i for clinic c1i, with isAccepted true only for status 3; for i = 2
        // this gives consent s12 for clinic c12.
        fun consent(i: Int, status: Int) = JSONObject().put("id", "s1$i")
            .put("clinic", JSONObject().put("id", "c1$i").put("name", clinics[i])).put("initialSharingClinicId", "c1$i")
            .put("initialSharingClinicName", clinics[i]).put("status", status).put("type", 0).put("isAccepted", status == 3).put("isSeen", true)
        // Only clinic c10 and its doctor are published, so only the active clinic's details have a
        // doctor to show.
        server.publish("clinics", JSONObject().put("id", "c10").put("name", clinics[0]))
        server.publish("doctors", JSONObject().put("id", "d10").put("firstName", "Ann").put("lastName", "Lindqvist").put("prefix", "Dr.").put("clinicId", "c10"))
        // The lambda seeds consents under the user id openMain signs in with; consent 2 has status
        // 3 like consent 0 but carries deletedOn, and the test expects it under Removed.
        val main = SignedInPatient.openMain("care.patient@example.com") { userId ->
            listOf(consent(0, 3), consent(1, 0), consent(2, 3).put("deletedOn", "2026-11-01T10:00:00Z"), consent(3, 2))
                .forEach { server.addUserData(userId, "sharing-consents", it) }
        }
        StartToMain.tapTab(main, 3)
        // tapText reports whether it hit, so the tap is retried until the My care team entry
        // exists.
        idleUntil(describe = { SignedInPatient.texts(main).toString() }) { SleepTab.tapText(main.window.decorView) { it == main.getString(R.string.my_care_team) } }
        val activity = SleepTab.build(CareTeamActivity::class.java, Shadows.shadowOf(main).nextStartedActivity)
        idleUntil { clinics[0] in SignedInPatient.texts(activity) }

        val tabs = (activity.binding as CareTeamBinding2).tabLayout
        // Visits 1, 2 and 3, then ends on 0, so Active is checked after switching back and not
        // only as the default tab.
        for (tab in listOf(1, 2, 3, 0)) {
            tabs.getTabAt(tab)!!.view.performClick()
            idleUntil(describe = { "tab $tab: " + SignedInPatient.texts(activity) }) {
                // Only clinic names are kept, so headings and other text do not affect the
                // comparison.
                val listed = SignedInPatient.texts(activity).filter { it in clinics }
                // A cold start loads the list more than once and each load goes back to Active: the user taps the tab again.
                if (tab != 0 && listed == listOf(clinics[0])) { tabs.getTabAt(0)!!.select(); tabs.getTabAt(tab)!!.view.performClick() }
                // Exactly one clinic, the one at the tab's own index, must be listed; for tab 2
                // that is Hilltop Sleep Lab alone.
                listed == listOf(clinics[tab])
            }
        }

        val name = find(activity.window.decorView) { it is TextView && it.text.toString() == clinics[0] }!!
        // The button is searched under the name's parent, so it is the one in that clinic's row.
        find(name.parent as View) { it is Button }!!.performClick()
        val details = SleepTab.build(CareTeamDetailsActivity::class.java, Shadows.shadowOf(activity).nextStartedActivity)
        val state = (details.viewModel as CareTeamDetailsViewModel).state
        // Waits for the details state to hold consent s10, the consent of clinic c10.
        idleUntil(describe = { "" + SignedInPatient.texts(details) }) { state.zalnoRexResponse.get()?.id == "s10" }
        assertFalse(details.getString(R.string.care_team_loading_message) in SignedInPatient.texts(details))
        // The doctor shows as prefix, first name and last name joined by spaces.
        SleepTab.frameUntil({ "doctor row: " + SignedInPatient.texts(details) }) { "Dr. Ann Lindqvist" in SignedInPatient.texts(details) }
        assertFalse(details.getString(R.string.care_team_details_about_heading) in SignedInPatient.texts(details))
    }

    /**
     * The row's details button opens the care team's details (clinic and consent from GET v1/clinics/{id}), whose
     * "About this care team" heading stands over the clinic's telemedicine line;
     * "Remove connection" opens the removal card, whose confirmed removal deletes the sharing consent and
     * closes both screens.
     */
    @Test
    fun careTeamIsRemovedFromItsDetails() {
        // signIn returns the user id, used to seed this user's consent and later to read it back.
        val userId = SignedInPatient.signIn("care.details@example.com")
        // hasTelemedicine on clinic c8 is what brings the About heading and the telemedicine line
        // in.
        val clinic = JSONObject().put("id", "c8").put("name", "Harbour Sleep Clinic").put("hasTelemedicine", true)
        server.publish("clinics", clinic)
        server.addUserData(userId, "sharing-consents", JSONObject().put("id", "s2").put("clinic", clinic)
            .put("initialSharingClinicId", "c8").put("initialSharingClinicName", "Harbour Sleep Clinic")
            .put("status", 3).put("type", 0).put("isAccepted", true).put("isSeen", true).put("statusUpdatedDate", "2026-12-01T10:00:00Z"))

        // Built directly from a bare intent, without the menu path of the first test.
        val activity = Robolectric.buildActivity(CareTeamActivity::class.java).setup().get()
        idleUntil { find(activity.window.decorView) { it is TextView && it.text.toString() == "Harbour Sleep Clinic" } != null }
        val name = find(activity.window.decorView) { it is TextView && it.text.toString() == "Harbour Sleep Clinic" }!!
        find(name.parent as View) { it is Button }!!.performClick()

        val intent = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(CareTeamDetailsActivity::class.java.name, intent.component?.className)
        // The details screen receives the clinic id, not the consent id, under CARE_TEAM_ID.
        assertEquals("c8", intent.getStringExtra("CARE_TEAM_ID"))
        val details = Robolectric.buildActivity(CareTeamDetailsActivity::class.java, intent).setup().get()
        val state = (details.viewModel as CareTeamDetailsViewModel).state
        // Both the clinic name on screen and consent s2 in the state must be present before the
        // checks.
        idleUntil(describe = { "" + SignedInPatient.texts(details) }) {
            SignedInPatient.texts(details).any { it.contains("Harbour Sleep Clinic") } && state.zalnoRexResponse.get()?.id == "s2"
        }
        // The telemedicine line is matched by its string resource.
        SleepTab.frameUntil({ "" + SignedInPatient.texts(details) }) { details.getString(R.string.load_doctor_details_use_case_icon_3) in SignedInPatient.texts(details) }
        assertTrue(details.getString(R.string.care_team_details_about_heading) in SignedInPatient.texts(details))

        (details.binding as CareTeamDetailsBinding2).tertiaryButton.performClick() // Remove connection
        // The removal intent is kept so it can be passed back as the request in receiveResult.
        var removal: Intent? = null
        idleUntil { Shadows.shadowOf(details).nextStartedActivity?.also { removal = it } != null }
        val remove = Robolectric.buildActivity(RemoveCareTeamActivity::class.java, removal).setup().get()
        val card = remove.binding as CardBinding
        // The caption names the clinic once the removal screen has loaded it.
        idleUntil(describe = { "" + SignedInPatient.texts(remove) }) { card.captionText.text.contains("Harbour Sleep Clinic") }
        card.actionButton.performClick()
        var confirm: AlertDialog? = null
        // Polls until the latest dialog is a showing AlertDialog, the confirmation.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { confirm = it } != null }
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { remove.isFinishing }
        // After removal the consent document still exists on the backend but carries deletedOn.
        assertTrue(server.userDocument(userId, "sharing-consents", "s2").has("deletedOn"))
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(remove).resultCode)
        // The two screens were built separately, so the removal result is delivered to details by
        // hand, with the original request intent.
        Shadows.shadowOf(details).receiveResult(removal, Shadows.shadowOf(remove).resultCode, Shadows.shadowOf(remove).resultIntent)
        // Details finishing on the OK result closes the second screen as well.
        idleUntil { details.isFinishing }
    }

    /**
     * Unlike the article test's helper, this one ignores visibility and tests the view itself
     * before its children, returning the first match depth first.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}

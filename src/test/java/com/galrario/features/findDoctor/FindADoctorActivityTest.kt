/*
 * Walks one patient from the Menu tab through the CPAP question into the doctor finder, grants
 * location on the permission screen, and checks the finder's nearby and searched lists. Each
 * screen is built by hand from the intent the previous one started, taken from the Robolectric
 * shadow, so the flow goes Main, InitialQuestion, FindADoctor, Permissions and back. The finder's
 * view model is read directly to compare lists of last names, and the rendered texts are read to
 * check what shows. The location is set before the permission result is delivered, and the search
 * waits for the field to be enabled.
 */
package com.galrario.features.findDoctor

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import app.databinding.BaseScreenTextBinding
import app.databinding.FindADoctorBindingBase
import app.databinding.TabsBindingBase
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.findDoctor.initialQuestion.InitialQuestionActivity
import com.galrario.features.main.StartToMain
import com.galrario.features.permissions.PermissionsActivity
import org.json.JSONObject
import org.junit.After
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FindADoctorItemBinding
import com.galrario.features.doctorDetails.DoctorDetailsActivity
import com.galrario.features.sleep.SleepTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in patient taps "Find a doctor" in the Menu tab, answers the CPAP question, goes on to the
 * doctor finder, grants it the location on the permission screen it opens and sees the doctors nearest that location
 * first; then searches by name and sees the doctor found.
 */
@RunWith(RobolectricTestRunner::class)
class FindADoctorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /**
     * Closes the main screen helper after each test so the next one starts fresh.
     */
    @After fun closeScreens() = StartToMain.close()

    @Test
    fun nearbyAndSearchedDoctorsAreListed() {
        // Two doctors with clinics far apart: one at 40.71, -74.0, the other at 44.97, -93.26.
        server.publish("doctors", JSONObject().put("id", "d9").put("firstName", "Omar").put("lastName", "Haddad").put("prefix", "Dr.")
            .put("clinicId", "c9").put("clinic", JSONObject().put("id", "c9").put("name", "Lakeside ENT").put("latitude", 40.71).put("longitude", -74.0)))
        server.publish("doctors", JSONObject().put("id", "d4").put("firstName", "Ana").put("lastName", "Lund").put("prefix", "Dr.")
            .put("clinicId", "c4").put("clinic", JSONObject().put("id", "c4").put("name", "Riverside Sleep").put("latitude", 44.97).put("longitude", -93.26)))
        val main = SignedInPatient.openMain("find.patient@example.com")
        // Index 3 is the Menu tab, where the Find a doctor row lives.
        StartToMain.tapTab(main, 3)
        val rows = ArrayList<View>()
        idleUntil {
            // Matches views by text or content description; the list is not cleared between polls,
            // so it can gather repeats, and only the first match is clicked.
            main.window.decorView.findViewsWithText(rows, main.getString(R.string.find_a_doctor), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            rows.isNotEmpty()
        }
        rows[0].performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is captured into next as
        // soon as it appears.
        idleUntil { shadowOf(main).nextStartedActivity?.also { next = it } != null }

        // The CPAP question (the user's journey is contacting a doctor): the user answers "Yes" and goes on.
        val question = Robolectric.buildActivity(InitialQuestionActivity::class.java, next).setup().get()
        assertTrue(SignedInPatient.texts(question).contains(question.getString(R.string.initial_question_title)))
        val answers = question.binding as BaseScreenTextBinding
        // Selecting the radio answer comes before the continue button so the finder starts with
        // is_diagnosed set.
        answers.bodyRadio.performClick()
        answers.buttonOne.performClick()
        val finder = shadowOf(question).nextStartedActivity
        assertEquals(FindADoctorActivity::class.java.name, finder.component?.className)
        assertTrue(finder.getBooleanExtra("is_diagnosed", false))

        val activity = Robolectric.buildActivity(FindADoctorActivity::class.java, finder).setup().get()
        val viewModel = activity.getViewModel<FindADoctorViewModel>()

        // On the first visit the finder asks for the location (the permission screen); the patient grants it, where
        // the phone knows it is (Minneapolis).
        val ask = shadowOf(activity).nextStartedActivityForResult
        // Builds the permission screen from the intent the finder started for a result, so its
        // result can later be routed back.
        val permissions = Robolectric.buildActivity(PermissionsActivity::class.java, ask.intent).setup().get()
        val button = (permissions.binding as TabsBindingBase).actionButton
        idleUntil(describe = { "the grant button stays disabled" }) { button.isEnabled }
        button.performClick()
        // No system dialog appears here: the test reads the permissions the screen requested and
        // grants those same ones on the application.
        val asked = shadowOf(permissions).lastRequestedPermission
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With the simulated fix at 44.98, -93.27, Lund's clinic is about 0.01 degrees away and
        // Haddad's about 19 degrees of longitude away, so Lund comes first.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.98; longitude = -93.27; time = System.currentTimeMillis() })
        // Delivers the request callback by hand, with one PERMISSION_GRANTED for each permission
        // that was asked for.
        permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idleUntil(describe = { "the permission screen stays open" }) { permissions.isFinishing }
        // Hands the permission screen's result code and intent back to the finder as the answer to
        // its request, as the system would on finish.
        shadowOf(activity).receiveResult(ask.intent, shadowOf(permissions).resultCode, shadowOf(permissions).resultIntent)
        idleUntil(describe = { "nearby: " + viewModel.screenState.listOfDoctorsNearbyObservable.map { it.lastName } }) {
            // Compares the whole list in order, so a missing doctor or a swapped order both keep
            // the wait going.
            viewModel.screenState.listOfDoctorsNearbyObservable.map { it.lastName } == listOf("Lund", "Haddad")
        }
        // The finder lists them one under another: the nearest doctor's card shows.
        com.galrario.features.sleep.SleepTab.frameUntil({ "shown: " + SignedInPatient.texts(activity) }) {
            SignedInPatient.texts(activity).any { it.contains("Lund") }
        }

        val search = (activity.binding as FindADoctorBindingBase).searchEditText
        // Typing before the field is enabled would be ignored, so the search waits for it.
        idleUntil { search.isEnabled }
        search.setText("Haddad")
        // Stands for the keyboard's search key, which submits the typed name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil(describe = { "" + viewModel.screenState.listOfSearchedDoctorsObservable }) {
            viewModel.screenState.listOfSearchedDoctorsObservable.map { it.lastName } == listOf("Haddad")
        }

        // The doctor found is listed; a tap on the row opens the doctor's details.
        val list = (activity.binding as FindADoctorBindingBase).recyclerView
        var card: View? = null
        // Takes the first shown row bound to FindADoctorItemBinding, skipping rows of other
        // layouts in the same list.
        SleepTab.frameUntil({ "doctor row: " + SignedInPatient.texts(activity) }) {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.isShown && DataBindingUtil.getBinding<ViewDataBinding>(it) is FindADoctorItemBinding }?.also { card = it } != null
        }
        card!!.performClick()
        var details: Intent? = null
        // A tap on the row starts the next screen; the wait keeps that intent so its target can be
        // checked.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { details = it } != null }
        assertEquals(DoctorDetailsActivity::class.java.name, details!!.component?.className)
    }
}

package com.galrario.features.findDoctor

import android.content.Intent
import android.view.inputmethod.EditorInfo
import app.databinding.FindADoctorBindingBase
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

/** J27: a signed-in patient opens the doctor finder (after the CPAP question), searches by name and sees the doctor found. */
@RunWith(RobolectricTestRunner::class)
class FindADoctorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun searchedDoctorIsListed() {
        server.publish("doctors", JSONObject().put("id", "d9").put("firstName", "Omar").put("lastName", "Haddad")
            .put("prefix", "Dr.").put("clinicId", "c9").put("clinic", JSONObject().put("id", "c9").put("name", "Lakeside ENT")))
        SignedInPatient.signIn("find.patient@example.com")

        val intent = Intent(RuntimeEnvironment.getApplication(), FindADoctorActivity::class.java).putExtra("is_diagnosed", true)
        val activity = Robolectric.buildActivity(FindADoctorActivity::class.java, intent).setup().get()
        val search = (activity.binding as FindADoctorBindingBase).searchEditText
        idleUntil { search.isEnabled }
        search.setText("Haddad")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val viewModel = activity.getViewModel<FindADoctorViewModel>()
        idleUntil(describe = { "" + viewModel.screenState.listOfSearchedDoctorsObservable }) {
            viewModel.screenState.listOfSearchedDoctorsObservable.map { it.lastName } == listOf("Haddad")
        }
    }
}

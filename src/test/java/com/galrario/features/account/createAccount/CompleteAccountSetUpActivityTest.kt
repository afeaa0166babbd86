package com.galrario.features.account.createAccount

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.databinding.BaseAccountFormBinding
import app.navigation.ObjectNavigation
import app.screen.InspireIntent
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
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
import org.robolectric.shadows.ShadowDialog

/** J06: a newly registered, signed-in user completes the profile basics; the backend keeps them. */
@RunWith(RobolectricTestRunner::class)
class CompleteAccountSetUpActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun newUserSavesNameAndDateOfBirth() {
        // A newly registered user, signed in (the registration's journey step follows sign-up).
        val userId = SignedInPatient.signIn("ana@example.com", JSONObject())
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The journey screen of a new registration opens account set-up.
        ObjectNavigation(InspireIntent.IWantToLearnAboutInspire, true).attachTo(host)
        val activity = Robolectric.buildActivity(CompleteAccountSetUpActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding as BaseAccountFormBinding
        val viewModel = activity.viewModel as CompleteAccountSetUpViewModel

        binding.firstName.binding.input.requestFocus()
        org.junit.Assert.assertTrue("first name focused", binding.firstName.hasFocus())
        binding.firstName.binding.input.setText("Ana")
        binding.lastName.binding.input.requestFocus()
        binding.lastName.binding.input.setText("Lima")
        binding.date.binding.input.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1980, 2, 9)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(describe = { "fields: ${viewModel.account.firstName} ${viewModel.account.lastName} ${viewModel.account.dateOfBirth}" }) { viewModel.areFieldsValid }
        binding.button.performClick()

        idleUntil(describe = { "account-created dialog" }) { viewModel.dialogEvents.value != null }
        val response = component.dispatcherProvider3.get().getUserCall().execute()
        val user = checkNotNull(response.body()) { "user: ${response.code()} ${response.errorBody()?.string()} event=${viewModel.dialogEvents.value}" }
        assertEquals("Ana", user.firstName)
        assertEquals("Lima", user.lastName)
        assertEquals("1980-03-09", user.birthDate.toString().substring(0, 10))
        assertEquals(userId, component.createGalraRioDb().userDao().getUser()!!.id)
    }
}

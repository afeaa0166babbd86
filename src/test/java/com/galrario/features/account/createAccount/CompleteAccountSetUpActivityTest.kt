package com.galrario.features.account.createAccount

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.auth3.AuthEvent
import app.auth3.AuthState
import app.auth3.ResultCallback
import app.auth3.UserRole
import app.databinding.BaseAccountFormBinding
import app.navigation.ObjectNavigation
import app.screen.InspireIntent
import com.galrario.InspireApp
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
import standin.backend.BackendServer

/** J06: a newly registered, signed-in user completes the profile basics; the backend keeps them. */
@RunWith(RobolectricTestRunner::class)
class CompleteAccountSetUpActivityTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("backend.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            server.stop()
            listOf("backend.url", "msal.username", "msal.password").forEach { System.clearProperty(it) }
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun newUserSavesNameAndDateOfBirth() {
        val userId = server.createAccount("ana@example.com", "Sleep-Well-1", JSONObject())
        System.setProperty("msal.username", "ana@example.com")
        System.setProperty("msal.password", "Sleep-Well-1")
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        // The screen the user signs in on is the sign-in client's activity (as BaseActivity sets it).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        component.msalAuthManagerProvider.get().contextRef = java.lang.ref.WeakReference(host)
        var signedIn: Boolean? = null
        component.msalAuthManagerProvider.get().signIn(UserRole.User, object : ResultCallback {
            override fun onSuccess(event: AuthEvent) { signedIn = true }
            override fun onFailure(state: AuthState) { signedIn = false }
        })
        idleUntil { signedIn != null }
        assertEquals(true, signedIn)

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
        idleUntil { viewModel.areFieldsValid }
        org.junit.Assert.assertTrue("fields: ${viewModel.account.firstName} ${viewModel.account.lastName} ${viewModel.account.dateOfBirth}", viewModel.areFieldsValid)
        binding.button.performClick()

        idleUntil { viewModel.dialogEvents.value != null }
        val response = component.dispatcherProvider3.get().getUserCall().execute()
        val user = checkNotNull(response.body()) { "user: ${response.code()} ${response.errorBody()?.string()} event=${viewModel.dialogEvents.value}" }
        assertEquals("Ana", user.firstName)
        assertEquals("Lima", user.lastName)
        assertEquals("1980-03-09", user.birthDate.toString().substring(0, 10))
        assertEquals(userId, component.createGalraRioDb().userDao().getUser()!!.id)
    }
}

package com.galrario.features.account.settings

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormScreenBinding2
import app.databinding.ProfilePreviewBinding
import app.listener.MultipleChoiceBottomSheet
import app.profile2.Race
import com.galrario.InspireApp
import com.galrario.features.account.profile.editProfile.EditProfileActivity
import com.galrario.features.account.profile.preview.ProfileActivity
import org.json.JSONObject
import app.databinding.AccountFormBinding3
import app.databinding.UserJourneyActivityInjector
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.account.changePassword.ChangePasswordActivity
import com.galrario.features.account.notifications.NotificationsActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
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
 * For a signed-in patient: the Menu tab's "My details" (tapped on the Menu tab), "Change password" and
 * "Notifications" rows (started with the intents the Menu tab, AccountFragment.onSelected / createOptionIntent, builds).
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The intent AccountFragment.createOptionIntent builds for a row. */
    private fun menuIntent(screen: Class<*>) = Intent(RuntimeEnvironment.getApplication(), screen)

    /** Whether the sign-in service accepts the password (the MSAL stand-in's token endpoint). */
    private fun signInWorks(email: String, password: String): Boolean {
        val c = URL(server.url() + "/stub-identity/token").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("grant_type=password&username=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}".toByteArray()) }
        return c.responseCode == 200
    }

    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    /** The patient (not a therapy patient) opens "My details" from the Menu tab; the preview's edit button opens the form. */
    @Test
    fun myDetailsShowTheUserAndKeepAnEditedFirstName() {
        val main = SignedInPatient.openMain("my.details@example.com", JSONObject().put("firstName", "Pat").put("lastName", "Lee")
            .put("birthDate", "1980-03-09").put("userJourney", 1).put("isTherapyPatient", false).put("race", 6))
        StartToMain.tapTab(main, 3)
        idleUntil(describe = { SignedInPatient.texts(main).toString() }) { SleepTab.tapText(main.window.decorView) { it == main.getString(R.string.my_details) } }
        val profile = SleepTab.build(ProfileActivity::class.java, shadowOf(main).nextStartedActivity)
        idleUntil(describe = { SignedInPatient.texts(profile).toString() }) { "Lee" in SignedInPatient.texts(profile) }
        // Below the fields, the journey card (shown to a patient who is not a therapy patient).
        val list = profile.window.decorView.findViewById<RecyclerView>(R.id.profile_fields)
        SleepTab.frameUntil({ SignedInPatient.texts(profile).toString() }) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            profile.getString(R.string.user_journey_card_title) in SignedInPatient.texts(profile)
        }

        (profile.binding as ProfilePreviewBinding).actionButton.performClick()
        idleUntil(describe = { "edit form opens" }) { shadowOf(profile).peekNextStartedActivity() != null }
        val editing = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity).setup()
        assertEquals("Pat", (editing.get().binding as FormScreenBinding2).inputSixth.text.toString())
        // The field that opens the race picker shows the race.
        (editing.get().binding as FormScreenBinding2).inputEighth.performClick()
        idleUntil(describe = { "race picker opens" }) { (editing.get().supportFragmentManager.findFragmentByTag("MultipleChoiceBottomSheetFragment") as? MultipleChoiceBottomSheet)?.type == Race.Other }
        // Turned while the picker shows, the form shows the race picker again, its taps going to the form.
        val edit = editing.recreate().get()
        val form = edit.binding as FormScreenBinding2
        val picker = edit.supportFragmentManager.findFragmentByTag("MultipleChoiceBottomSheetFragment") as MultipleChoiceBottomSheet
        assertEquals(Race.Other to edit.viewModel, picker.type to picker.binding.item)
        assertEquals(edit.getString(R.string.white), form.inputEighth.text.toString())
        form.inputSixth.setText("Patricia")
        form.inputSeventh.setText("Patty")
        form.inputTenth.setText("12345")
        form.submitButton.performClick()
        val api = (RuntimeEnvironment.getApplication() as InspireApp).appComponent.dispatcherProvider3.get()
        idleUntil(describe = { "edited first name stored" }) { api.getUserCall().execute().body()?.firstName == "Patricia" }
        val stored = api.getUserCall().execute().body()!!
        assertEquals("Patty" to "12345", stored.preferredName to stored.zipCode)
    }

    @Test
    fun changePasswordKeepsTheNewPassword() {
        val email = "change.password@example.com"
        SignedInPatient.signIn(email)
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, menuIntent(ChangePasswordActivity::class.java)).setup().get()
        val binding = activity.binding as AccountFormBinding3
        // The fields open for input once the password rules have loaded (a tap while loading is ignored).
        idleUntil(describe = { "password fields stay disabled" }) { binding.passwordField.binding.input.isEnabled && activity.isFormValid }
        binding.passwordField.binding.input.setText("Sleep-Well-1")
        binding.emailField.binding.input.setText("Sleep-Better-2")
        binding.confirmPasswordField.binding.input.setText("Sleep-Better-2")
        binding.submitButton.performClick()
        idleUntil(describe = { "new password accepted" }) { signInWorks(email, "Sleep-Better-2") }
        assertTrue(!signInWorks(email, "Sleep-Well-1"))
    }

    @Test
    fun notificationsSwitchShowsTheSettingAndOpensTheSystemSettings() {
        SignedInPatient.signIn("notifications@example.com")
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, menuIntent(NotificationsActivity::class.java)).setup().get()
        val binding = activity.binding as UserJourneyActivityInjector
        idleUntil(describe = { "notifications switch on" }) { binding.notificationsSwitch.isChecked }
        // With notifications on, the screen says so and offers the phone's settings.
        assertTrue(SignedInPatient.texts(activity).containsAll(listOf(R.string.notifications_settings_subtitle, R.string.notifications_settings_link).map(activity::getString)))
        // A tap (the switch forwards only pressed clicks).
        val t = SystemClock.uptimeMillis()
        binding.notificationsSwitch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        binding.notificationsSwitch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idleUntil(describe = { "system settings open" }) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }
}

package com.galrario.features.account.createAccount

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks2.ActionCallback
import app.callbacks2.HeightWeightInputView
import app.databinding.BaseAccountFormBinding
import app.databinding.UserJourneyBinding
import app.profile2.Gender
import app.screen.InspireIntent
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.account.userJourney.UserJourneyActivity
import com.galrario.features.main.StartToMain
import com.galrario.features.registration.NewAccount
import com.galrario.features.signInFlow.SignInActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A new user, just registered (from the launcher, in Germany) and on the journey screen, goes on to the
 * account set-up (Done before picking a journey asks for one) and completes the profile basics; "Account created" shows
 * and the backend keeps them, with the journey picked.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteAccountSetUpActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() {
            SignedInPatient.startBackend()
            SignedInPatient.publishSignUpConfiguration(SignedInPatient.server, "US" to "United States", "DE" to "Germany")
        }
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @After
    fun closeScreens() = StartToMain.close()

    /** Types [value] into the height or weight picker the tapped field opened, and saves it. */
    private fun pick(activity: CompleteAccountSetUpActivity, value: String) {
        idleUntil(describe = { "picker shows" }) { activity.heightWeightDialog.isShowing }
        val picker = findPicker(activity.heightWeightDialog.window!!.decorView)!!
        picker.binding.firstInput.setText(value)
        picker.binding.hintView.performClick()
        idleUntil(describe = { "picker closes" }) { !activity.heightWeightDialog.isShowing }
    }

    private fun findPicker(view: View): HeightWeightInputView? = when (view) {
        is HeightWeightInputView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPicker(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun newUserCompletesTheAccountSetUp() {
        val email = "ana@example.com"
        val journey = NewAccount.enterTheCodes(SignedInPatient.server, NewAccount.upToTheEmailCode(email, "Germany"), email) as UserJourneyActivity

        // Done before choosing asks for a choice, goes nowhere and stays open.
        (journey.binding as UserJourneyBinding).actionButton.performClick()
        idleUntil(describe = { texts(journey.window.decorView).toString() }) { (journey.binding as UserJourneyBinding).captionText.isShown }
        assertEquals(journey.getString(R.string.select_an_option), (journey.binding as UserJourneyBinding).captionText.text.toString())
        assertNull(shadowOf(journey).peekNextStartedActivity())
        assertFalse(journey.isFinishing)
        // The user says what brings them here (pursuing the therapy) and goes on to the set-up.
        (journey.binding as UserJourneyBinding).thirdOption.performClick()
        (journey.binding as UserJourneyBinding).actionButton.performClick()
        val activity = StartToMain.next(journey) as CompleteAccountSetUpActivity
        val binding = activity.binding as BaseAccountFormBinding
        val viewModel = activity.viewModel as CompleteAccountSetUpViewModel
        idleUntil(describe = { "set-up form shows" }) { !binding.progress.isShown }
        // Next before the form is filled in asks for the required fields.
        binding.button.performClick()
        idleUntil(describe = { "the required-fields message" }) { binding.tvErrorMessage.isShown }
        assertEquals(activity.getString(R.string.complete_account_set_up_error), binding.tvErrorMessage.text.toString())

        // Each change to a field reaches the form once.
        val typed = mutableListOf<String?>()
        binding.firstName.onProfileFieldClickListener = ActionCallback { typed += it.inputValue; activity.onAction(it) }
        binding.firstName.binding.input.requestFocus()
        binding.firstName.binding.input.setText("Ana")
        assertEquals(listOf("Ana"), typed)
        binding.lastName.binding.input.requestFocus()
        binding.lastName.binding.input.setText("Lima")
        binding.date.binding.input.performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(1980, 2, 9)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The height field's caption is the word (R.string.height is the profile's "%1$s cm" format).
        assertEquals(activity.getString(R.string.profile_height), binding.height.binding.captionLabel.text.toString())
        // The user taps the option that reads "Female": that option shows checked, and Female is saved.
        val female = binding.sexAtBirth.binding.let { listOf(it.firstOption, it.secondOption, it.thirdOption) }
            .single { it.text == activity.getString(R.string.female) }
        female.performClick()
        assertTrue(female.isChecked)
        binding.height.binding.input.performClick()
        pick(activity, "170")
        binding.weight.binding.input.performClick()
        pick(activity, "65")
        binding.zipCode.binding.input.requestFocus()
        binding.zipCode.binding.input.setText("10115")
        // The form reads in the order it is filled in, and the height and weight show whole.
        val tops = listOf(binding.firstName, binding.lastName, binding.date, binding.sexAtBirth, binding.height, binding.weight, binding.zipCode)
            .map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertEquals(tops.sorted().distinct(), tops)
        listOf(binding.height, binding.weight).map { it.binding.input }
            .forEach { assertTrue(it.paint.measureText(it.text.toString()) <= it.width - it.totalPaddingLeft - it.totalPaddingRight) }
        idleUntil(describe = { "fields: ${viewModel.account}" }) { viewModel.areFieldsValid && viewModel.account.zipCode == "10115" && viewModel.account.weight > 0 }
        binding.button.performClick()

        // "Account created" shows; the backend holds the profile, in the country given first.
        val created = { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }
        idleUntil(describe = { "account-created dialog" }) { created()?.let { texts(it.window!!.decorView).contains(activity.getString(R.string.account_created)) } == true }
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        val user = SignedInPatient.server.userDocument(component.createGalraRioDb().userDao().getUser()!!.id, "user", "me")
        assertEquals(listOf("Ana", "Lima", "1980-03-09", "DE", "10115"),
            listOf("firstName", "lastName", "birthDate", "countryOfResidence", "zipCode").map { user.getString(it).take(10) })
        assertEquals(listOf(170.0, 65.0, Gender.Female.value.toDouble()), listOf("height", "weight", "sexAtBirth").map { user.getDouble(it) })
        // The journey picked on the way is the user's, on the backend and on the phone.
        assertEquals(InspireIntent.IAmPursuingInspire.value, user.getInt("userJourney"))
        assertEquals(InspireIntent.IAmPursuingInspire, component.createGalraRioDb().userDao().getUser()!!.userJourney)

        // "OK": the new account signs in anew, on the sign-in screen.
        created()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(SignInActivity::class.java, StartToMain.next(activity).javaClass)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Shows the account-completion form and routes its taps and results between the screen and
 * CompleteAccountSetUpViewModel. When content is bound, it picks a unit system from the country of
 * residence and reads the journey and registration extras from the intent, then passes them to the
 * view model's setup. onPostContentChanged makes this activity the listener for every form field,
 * so taps arrive in onAction. Text, zip and sex taps go to the view model's disk IO executor,
 * while date, height and weight taps open a picker first. The progress indicator shown in
 * onViewReady is hidden by the next onResult or showError, and onResult also stores the unit
 * system that later height and weight dialogs use.
 */
package com.galrario.features.account.createAccount

import android.app.AlertDialog
import android.view.View
import android.view.WindowManager
import account.setup.ListAdapterBridge
import account.setup.MeasurementPickerCallback
import app.base.BaseActivity
import app.callbacks2.ActionCallback
import app.callbacks2.HeightWeightInputView
import app.callbacks2.ProfileFieldClick
import app.chart.data.ActionClickListener
import app.databinding.BaseAccountFormBinding
import app.di.DeferredActionRunnable
import app.list.ObservableModel
import app.list.UiError
import app.profile.fields.CreateAccountFieldsResult
import app.profile.fields.ProfileField
import app.profile2.UnitSystem
import app.regions.SupportedLanguage
import app.screen.InspireIntent
import app.ui.showDatePicker
import app.util.formatDisplayDateTime
import app.signup2.SignUpError
import app.signup2.ValidationException
import com.galrario.R
import app.selection.DateOfBirthProfileItem
import app.selection.ProfileNumericItem
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale
import timber.log.Timber

class CompleteAccountSetUpActivity : BaseActivity(), ActionCallback {
    /**
     * Created on each showHeightWeightDialog call that gets past the guard, so code must check
     * isInitialized before reading it.
     */
    lateinit var heightWeightDialog: AlertDialog
    /**
     * Imperial until the first onResult replaces it with the account's unit system; only the
     * height/weight dialog reads it.
     */
    private var unitPreference = UnitSystem.Imperial
    override val screenName: String? get() = "sign_up"

    /**
     * The alert is tracked before the guard, so tapping again while the dialog is open still logs
     * the alert but does not open a second dialog.
     */
    private fun showHeightWeightDialog(selection: ProfileFieldClick) {
        getViewModel<CompleteAccountSetUpViewModel>().trackAlert(
            "Alert - Height and weight",
            "sign_up"
        )
        if (::heightWeightDialog.isInitialized && heightWeightDialog.isShowing) {
            return
        }
        val dialogBuilder = AlertDialog.Builder(this)
        // The same view serves both measurements: weightMode is true only for the Weight field, so
        // a Height tap gets height input, seeded from the click's current measurement.
        val heightWeightInputView = HeightWeightInputView(
            context = this,
            initialValue = selection.measurement,
            weightMode = selection.profileField == ProfileField.Weight,
            unitPreference = unitPreference
        )
        heightWeightInputView.callback = MeasurementPickerCallback(this)
        dialogBuilder.setView(heightWeightInputView)
        this.heightWeightDialog = dialogBuilder.create()
        // Not cancelable, so back presses and outside taps leave it open.
        heightWeightDialog.setCancelable(false)
        // Forces the keyboard up as soon as the dialog shows.
        heightWeightDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        heightWeightDialog.show()
    }

    fun dispatchProfileFieldClick(profileFieldClick: ProfileFieldClick) {
        val completeUserProfileViewModel = getViewModel<CompleteAccountSetUpViewModel>()
        // This runs on the disk IO executor, not the main thread, so the click's value is written
        // to the account (and the fields rebuilt from it) off the UI thread.
        completeUserProfileViewModel.appExecutors
            .diskIO
            .execute(DeferredActionRunnable(profileFieldClick, completeUserProfileViewModel, 2))
    }

    override fun onAction(profileFieldClick: ProfileFieldClick) {
        // Email has a listener but no case here, so it falls to the else branch and only logs.
        when (profileFieldClick.profileField) {
            ProfileField.FirstName,
            ProfileField.LastName,
            ProfileField.PreferredName -> {
                dispatchProfileFieldClick(profileFieldClick)
            }

            ProfileField.Zip -> {
                dispatchProfileFieldClick(profileFieldClick)
            }

            ProfileField.DateOfBirth -> {
                getViewModel<CompleteAccountSetUpViewModel>().trackAlert(
                    "Alert - Date of birth",
                    "sign_up"
                )
                // The selectable range runs from 1900-01-01 00:00 UTC in epoch millis up to the
                // current time, so a future birth date cannot be picked.
                showDatePicker(
                    this,
                    Locale.US,
                    LocalDateTime.of(1900, 1, 1, 0, 0).toInstant(ZoneOffset.UTC).toEpochMilli(),
                    System.currentTimeMillis(),
                    getString(R.string.date_of_birth),
                    // The picked date is set on the tapped field's click, which is then
                    // dispatched.
                    ListAdapterBridge(profileFieldClick, this, 0)
                )
            }

            ProfileField.Height,
            ProfileField.Weight -> {
                showHeightWeightDialog(profileFieldClick)
            }

            ProfileField.SexAtBirth -> {
                dispatchProfileFieldClick(profileFieldClick)
            }

            else -> Timber.d("other fields cannot be clicked")
        }
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun onContentBound() {
        getViewModel<CompleteAccountSetUpViewModel>().apply {
            // Only a country of residence equal to "US" gives Imperial; any other country, for
            // example "GB", gives Metric.
            val unitPreference = if (SupportedLanguage(miscPrefs.getCountryOfResidence()) == SupportedLanguage("US")) {
                UnitSystem.Imperial
            } else {
                UnitSystem.Metric
            }
            // With no extras the journey defaults to IWantToLearnAboutInspire. With extras but no
            // "user_journey" key, valueOf gets None's own name and yields None. A string that
            // matches no constant makes valueOf throw IllegalArgumentException.
            val userJourney = when (intent.extras) {
                null -> InspireIntent.IWantToLearnAboutInspire
                else -> InspireIntent.valueOf(
                    intent.getStringExtra("user_journey") ?: InspireIntent.None.toString()
                )
            }
            // With no extras this is false. With extras but no "is_from_registration" key it is
            // true, so registration is assumed whenever any extra is present.
            val isFromRegistration = if (intent.extras != null) {
                intent.getBooleanExtra("is_from_registration", true)
            } else false

            // Runs once per content bind; the view model answers through onResult with the freshly
            // built fields.
            this.setup(
                unitPreference = unitPreference,
                userJourney = userJourney,
                isFromRegistration = isFromRegistration,
            )
        }
    }

    /**
     * The progress indicator is hidden again only by onResult or showError.
     */
    override fun onViewReady() {

        (binding as BaseAccountFormBinding).progress.visibility = View.VISIBLE
    }

    override fun showError(error: UiError) {
        // The base handling runs first, then the progress indicator is hidden for every error
        // type.
        super.showError(error)
        (binding as BaseAccountFormBinding).progress.visibility = View.GONE
        val throwable = error.throwable
        // Only a ValidationException shows the shared error message and marks fields. Among its
        // errors, only the three empty-input kinds are matched; other SignUpErrors are ignored.
        if (throwable is ValidationException) {
            (binding as BaseAccountFormBinding).tvErrorMessage.visibility = View.VISIBLE
            throwable.errors.filterIsInstance<SignUpError>().forEach {
                when (it) {
                    SignUpError.EmptyFirstNameInput -> {
                        (binding as BaseAccountFormBinding).firstName.showFieldError(it, true)
                    }
                    SignUpError.EmptyLastNameInput -> {
                        (binding as BaseAccountFormBinding).lastName.showFieldError(it, true)
                    }
                    SignUpError.EmptyDateOfBirthInput -> {
                        (binding as BaseAccountFormBinding).date.showFieldError(it, true)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Any result that is not a CreateAccountFieldsResult throws ClassCastException here.
     */
    override fun onResult(result: ObservableModel) {
        (result as CreateAccountFieldsResult).let {
            (binding as BaseAccountFormBinding).progress.visibility = View.GONE
            // Kept so the next height/weight dialog opens in the account's units.
            unitPreference = it.values.account.unitPreference
            it.values.fields.forEach { field ->
                when (field.getValue()) {
                    ProfileField.DateOfBirth -> {
                        (binding as BaseAccountFormBinding).date.content = (field as DateOfBirthProfileItem).dateOfBirth?.let { it.formatDisplayDateTime() } ?: ""
                    }
                    ProfileField.Height -> {
                        (binding as BaseAccountFormBinding).height.content = (field as ProfileNumericItem).content
                        (binding as BaseAccountFormBinding).height.setHeightWeightValue(field.amount)
                    }
                    ProfileField.Weight -> {
                        (binding as BaseAccountFormBinding).weight.content = (field as ProfileNumericItem).content
                        (binding as BaseAccountFormBinding).weight.setHeightWeightValue(field.amount)
                    }
                    else -> {
                        Timber.d("handle result for other properties")
                    }
                }
            }
            // The shared error message is hidden only when the result is invalid and in edit mode;
            // otherwise it keeps its current visibility.
            if (!it.isValid && it.isEditing) {
                (binding as BaseAccountFormBinding).tvErrorMessage.visibility = View.GONE
            }
        }
    }

    override val layoutResId: Int get() = R.layout.activity_complete_account_set_up

    override val viewModelClass: KClass<out BaseViewModel> get() = CompleteAccountSetUpViewModel::class

    /**
     * Must run before any field can be tapped, since these listeners are the only way taps reach
     * onAction.
     */
    override fun onPostContentChanged() {
        (binding as BaseAccountFormBinding).apply {
            firstName.onProfileFieldClickListener = this@CompleteAccountSetUpActivity
            lastName.onProfileFieldClickListener = this@CompleteAccountSetUpActivity
            email.onProfileFieldClickListener = this@CompleteAccountSetUpActivity
            date.onProfileFieldClickListener = this@CompleteAccountSetUpActivity
            sexAtBirth.onProfileFieldClickListener = this@CompleteAccountSetUpActivity
            height.onProfileFieldClickListener = this@CompleteAccountSetUpActivity
            weight.onProfileFieldClickListener = this@CompleteAccountSetUpActivity
            zipCode.onProfileFieldClickListener = this@CompleteAccountSetUpActivity
            // The submit button gets its own click listener built from this activity and the code
            // 2.
            button.setOnClickListener(ActionClickListener(this@CompleteAccountSetUpActivity, 2))
        }
    }

    companion object{
        const val REQUEST_CODE_NONE = 0
    }
}

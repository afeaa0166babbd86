/*
 * Backs a profile edit form by holding one EditProfileUiItem as state shared by every method, and
 * publishes it once as a success result when the view model is built. Picker and height/weight
 * requests go out as events on dialogEvents. The onEvent and update callbacks write the chosen
 * values back into formState. Validation and change detection compare each form field with its
 * counterpart in profileSource and set error resource ids on formState. saveProfile combines the
 * two checks to either launch saveProfileCoroutine, log the failure or navigate away.
 */
package com.galrario.features.account.profile.editProfile

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.coroutine.UpdateUserUseCase
import app.base.ShowResultRunnable
import app.list.FlagOutcome
import app.list.RunningOutcome
import app.list.SuccessResult
import app.list.TypedValueEvent
import app.list.UnitPreferenceDialogUiModel
import app.listener.CodeSource
import app.listener.EventListener
import app.navigation.SimpleNavigation
import app.profile2.Ethnicity
import app.profile2.Gender
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.UnitSystem
import app.ui.AppUtils
import app.util.formatDisplayDateTime
import app.tallarix.EditProfileUiItem
import app.tallarix.saveProfileCoroutine
import app.tallarix.XTypeMarker
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.launch
import timber.log.Timber

class EditProfileViewModel(val updateUserActionRefactored: UpdateUserUseCase) : BaseViewModel(), XTypeMarker, EventListener {

    /**
     * A single mutable form model; saveProfileCoroutine receives this view model and so works on
     * the same instance.
     */
    val formState = EditProfileUiItem()

    init {
        // LiveData.value may only be assigned on the main thread, so off-main construction hands
        // the same result to the main executor through ShowResultRunnable.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = SuccessResult(formState)
        } else {
            appExecutors().mainThread.execute(
                ShowResultRunnable(
                    this,
                    SuccessResult(formState)
                )
            )
        }
    }

    /**
     * The incoming value becomes weight or height depending on the flag; the formatted string is
     * not used. Afterwards it posts the same FlagOutcome that reset posts.
     */
    override fun update(newMetricHeightValue: Double, isWeightOperation: Boolean, formattedValueByUnitPreference: String) {

        setHeightWeight(newMetricHeightValue, isWeightOperation)

        dialogEvents.postValue(FlagOutcome(false, 3))
    }

    /**
     * Each picker type stores both the selection and its display text, resolved from stringRes.
     * Null and any other CodeSource match no branch and change nothing.
     */
    override fun onEvent(listener: CodeSource?) {
        when (listener) {

            is Ethnicity -> {
                formState.stateSelection.set(listener)
                formState.cityName.set(stringResolver.getString(listener.stringRes))
            }

            is Race -> {
                formState.ethnicitySelection.set(listener)
                formState.streetAddress.set(stringResolver.getString(listener.stringRes))
            }

            is GenderIdentity -> {
                formState.raceSelection.set(listener)
                formState.ageInput.set(stringResolver.getString(listener.stringRes))
            }
        }
    }

    /**
     * A field is checked only when it differs from profileSource, and unchanged fields pass. As a
     * side effect it writes error resource ids, where 0 means no error.
     */
    fun validateFields(): Boolean {

        // Legal First Name Validation
        val legalFirstNameChanged = formState.firstName.get() != formState.profileSource?.legalFirstName?.get()
        val isFirstNameEmpty = if (legalFirstNameChanged) {
            formState.firstName.get().isNullOrEmpty()
        } else {
            false  // Required fields not changed, so they cannot be empty
        }

        // A null name counts as length 0. With a lengthRange of 2..30, the one-letter name "A"
        // fails because 1 < 2.
        val isFirstNameOutOfRange = if (legalFirstNameChanged) {
            val firstNameLength = formState.firstName.get()?.length ?: 0
            firstNameLength < formState.lengthRange.first || firstNameLength > formState.lengthRange.last
        } else {
            false
        }

        // The empty check wins over the range check, so an empty name shows error_required rather
        // than invalid.
        formState.firstNameErrorRes.set(
            when {
                isFirstNameEmpty   -> R.string.error_required
                isFirstNameOutOfRange -> R.string.invalid
                else               -> 0
            }
        )
        val isFirstNameValid = !isFirstNameEmpty && !isFirstNameOutOfRange

        // Preferred Name Validation
        val preferredNameChanged = formState.preferredName.get() != formState.profileSource?.preferredName?.get()
        // The elvis binds tighter than the comparison, so this reads (length ?: 0) > last. Only
        // the upper bound is checked, which means an empty preferred name passes. The result is
        // written to emailErrorRes.
        val isPreferredNameOutOfRange = preferredNameChanged && formState.preferredName.get()?.length ?: 0 > formState.lengthRange.last
        formState.emailErrorRes.set(if (isPreferredNameOutOfRange) R.string.invalid else 0)
        val isPreferredNameValid = !isPreferredNameOutOfRange

        // Last Name Validation (required and changed)
        val lastNameChanged = formState.lastName.get() != formState.profileSource?.lastName?.get()
        val isLastNameEmpty = if (lastNameChanged) {
            formState.lastName.get().isNullOrEmpty()
        } else {
            false
        }

        val isLastNameOutOfRange = if (lastNameChanged) {
            val lastNameLength = formState.lastName.get()?.length ?: 0
            lastNameLength < formState.lengthRange.first || lastNameLength > formState.lengthRange.last
        } else {
            false
        }

        formState.lastNameErrorRes.set(
            when {
                isLastNameEmpty   -> R.string.error_required
                isLastNameOutOfRange -> R.string.invalid
                else              -> 0
            }
        )
        val isLastNameValid = !isLastNameEmpty && !isLastNameOutOfRange

        // Zip Code Validation
        val phoneChanged = formState.zipCode.get() != formState.profileSource?.zipCode?.get()
        val isPhoneValid = if (phoneChanged) {
            val phoneLength = formState.zipCode.get()?.length
            // A null zip code gives a null length, which matches neither 5 nor 0 and so fails.
            // phoneErrorRes is set on failure but is not cleared here on success.
            phoneLength == 5 || phoneLength == 0 // Accept 0 or 5 length
        } else {
            true
        }

        if (!isPhoneValid) {
            formState.phoneErrorRes.set(R.string.error_required)
        }

        // Date of Birth and Middle Name Validation
        val currentDate = LocalDate.now()
        val selectedDate = formState.dateOfBirthValue.get()?.toLocalDate()

        // This runs when the date differs from profileSource or is missing. It passes only with a
        // non-empty middleName and a date no later than today.
        val isDateOfBirthValidAndProcessed = if (formState.dateOfBirthValue.get() != formState.profileSource?.dateOfBirthValue?.get() || selectedDate == null) {
            if (!formState.middleName.get().isNullOrEmpty() && selectedDate != null) {

                // Check that middle name and DOB are valid
                if (!formState.middleName.get().isNullOrEmpty() &&
                        formState.dateOfBirthValue.get() != null &&
                        (selectedDate.isBefore(currentDate) || selectedDate.isEqual(currentDate))) {
                    true
                } else {
                    // handle if fields are set, but DOB is invalid
                    if (!formState.middleName.get().isNullOrEmpty() && formState.dateOfBirthValue.get() != null && selectedDate.isAfter(currentDate)) {
                        // Only a future date gets birthdate_invalid; the outer else reports a
                        // missing middleName or date as error_required.
                        formState.middleNameErrorRes.set(R.string.birthdate_invalid)
                    }
                    false
                }
            } else {
                // handle case where middle name OR DOB is null or empty
                formState.middleNameErrorRes.set(R.string.error_required)
                false
            }
        } else {
            true
        }

        // Return true only if all validations pass
        return listOf(
            isFirstNameValid,
            isPreferredNameValid,
            isLastNameValid,
            isPhoneValid,
            isDateOfBirthValidAndProcessed
        ).all { it }
    }

    /**
     * True if any form value differs from its profileSource counterpart. When profileSource is
     * null every counterpart is null, so any non-null field counts as a change. genderSelection
     * holds a button view id, so the stored Gender is mapped to one for the comparison.
     */
    fun hasUnsavedChanges() = formState.firstName.get() != formState.profileSource?.legalFirstName?.get() ||
            formState.preferredName.get() != formState.profileSource?.preferredName?.get() ||
            formState.lastName.get() != formState.profileSource?.lastName?.get() ||
            formState.middleName.get() != formState.profileSource?.dateOfBirthValue?.get()?.formatDisplayDateTime() ||
            formState.zipCode.get() != formState.profileSource?.zipCode?.get() ||
            formState.height.get() != formState.profileSource?.heightValue?.get() ||
            formState.weight.get() != formState.profileSource?.weightValue?.get() ||
            formState.raceSelection.get() != formState.profileSource?.genderIdentityValue?.get() ||
            formState.ethnicitySelection.get() != formState.profileSource?.raceValue?.get() ||
            formState.stateSelection.get() != formState.profileSource?.ethnicityValue?.get() ||
            formState.genderSelection.get() != when (formState.profileSource?.sexAtBirthValue?.get()) {
                // Male and Female map to their own buttons, while any other value or null maps to
                // btn_uqf_sex_none.
                Gender.Male   -> R.id.btn_uqf_sex_m
                Gender.Female -> R.id.btn_uqf_sex_f
                else           -> R.id.btn_uqf_sex_none
            }

    fun openPicker(type: CodeSource) {

        // Analytics
        when(type) {
            is Race -> trackEvent("Interaction", "Value Picker", "Race", null)
            is Ethnicity -> trackEvent("Interaction", "Value Picker", "Ethnicity", null)
            is GenderIdentity -> trackEvent("Interaction", "Value Picker", "Gender Identity", null)
        }

        // The event carries the picker type and the selection currently stored for it, or null for
        // any other type.
        dialogEvents.postValue(
            TypedValueEvent(
                type,
                when ( type ) {
                    is Race -> formState.ethnicitySelection.get()
                    is Ethnicity -> formState.stateSelection.get()
                    is GenderIdentity -> formState.raceSelection.get()
                    else -> null
                }
            )
        )
    }

    /**
     * Only records analytics; genderSelection is not written here.
     */
    fun onSexAtBirthSelected(sexAtBirth: Gender) {
        when (sexAtBirth) {
            Gender.Male -> trackEvent("Interaction", "Button Press", "Male", null)
            Gender.Female -> trackEvent("Interaction", "Button Press", "Female", null)
            else -> {}
        }
    }

    // region pickers

    fun openHeightWeightPicker(isWeightOperation: Boolean) {
        trackScreen("Alert - Height and weight", "profile")
        // A missing value defaults to 0.0 and a missing unit preference to Imperial.
        val currentValue =  if (isWeightOperation) formState.weight.get() ?: 0.0 else formState.height.get() ?: 0.0
        val unitPreference = formState.unitPreference.get() ?: UnitSystem.Imperial
        dialogEvents.postValue(UnitPreferenceDialogUiModel(currentValue, isWeightOperation, unitPreference))
    }

    // end region

    override fun reset() {
        dialogEvents.postValue(
            FlagOutcome(false, 3)
        )
    }

    fun saveProfile() {

        // The running state is posted before any check, so it goes out on every branch.
        dialogEvents.postValue(
            RunningOutcome.INSTANCE
        )

        // Outcomes: changed and valid saves; changed and invalid logs; unchanged and valid
        // navigates; unchanged and invalid logs. When nothing changed, the && skips the first
        // validateFields, so it runs once in the else branch.
        if (hasUnsavedChanges() && validateFields()) {
            viewModelScope.launch {
                saveProfileCoroutine(this@EditProfileViewModel)
            }
        } else {

            if (!validateFields()) {
                Timber.d("Not all fields are valid when trying to edit profile.")
            } else {
                navigate(SimpleNavigation())
            }
        }
    }

    /**
     * The display text and the numeric value are set together, so hasUnsavedChanges compares the
     * number while the form shows text formatted in the current unit system, with Imperial as the
     * default.
     */
    fun setHeightWeight(newValue: Double?, isWeight: Boolean) {
        if (isWeight) {
            // A null value clears the display text and leaves the numeric field null, matching a
            // profile with no stored value.
            formState.weightInput.set(newValue?.let { value -> AppUtils.formatWeight(value, stringResolver, formState.unitPreference.get() ?: UnitSystem.Imperial) } ?: "")
            formState.weight.set(newValue)
        } else {
            formState.heightInput.set(newValue?.let { value -> AppUtils.formatHeight(value, stringResolver, formState.unitPreference.get() ?: UnitSystem.Imperial) } ?: "")
            formState.height.set(newValue)
        }
    }
}

/*
 * Keeps the state of the create-patient form, checks it on submit and starts CreateNewPatientTask
 * when every field passes. setUp must run first, because it replaces formState and fills
 * serialNumber and practiceId. submit writes per-field errors into formState and a form-level
 * message into error. In demo mode no task runs and a successful submit navigates with result code
 * 1 straight away.
 */
package com.galrario.features.clinician.uploads.createNewPatient

import android.util.Patterns
import app.clinician3.BleSessionState
import app.clinician3.ClinicianPracticeState
import app.clinician3.ClinicianSettingsStore
import app.chart.FeatureFlags.Companion.demoMode
import app.chart.FeatureFlags.Companion.validateFieldLength
import app.chart.FeatureFlags.Companion.validateMaxLength
import app.createpatient.CreateNewPatientTask
import app.createpatient.PatientFormState
import app.util.DateTimeUtils
import app.navigation.SetResultCodeNavigation
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import java.time.LocalDateTime

class CreateNewPatientViewModel(
    val getFreeDeIdentifiedIdAction: ClinicianPracticeState,
    val createNewPatientAction: ClinicianSettingsStore,
    val clinicianSessionHandler: BleSessionState,
) : BaseViewModel() {
    /**
     * ISO date of the chosen birth date, for example "1990-05-01"; null when no date is set.
     */
    var selectedDate: String? = null
    var formState = PatientFormState ()
    var draftText = ""
    var lastInput = ""
    var serialNumber = ""
    var practiceId = ""

    /**
     * Takes the screen's arguments once; a recreated fragment keeps the form already typed. Outside
     * demo mode a free de-identified id is fetched into the form.
     */
    fun setUp(serialNumber: String?, practiceId: String?, requirePersonalInformation: Boolean) {
        if (this.practiceId.isNotEmpty() || practiceId.isNullOrEmpty()) return
        this.serialNumber = serialNumber ?: ""
        this.practiceId = practiceId
        formState = PatientFormState(requirePersonalInformation)
        // setUp starts CreateNewPatientTask with code 1, while submit starts it with code 0.
        if (!demoMode) appExecutors().diskIO.execute(CreateNewPatientTask(this, 1))
    }

    fun submit() {
        trackEvent("Interaction", "Button Press", "Add patient", null)
            // This clears the form-level message before checking. validatePhoneNumber clears it
            // again further down.
            formState.error.set(null)

        with(formState) {
            // First and last name get both the length check and the max-length check. Patient id
            // and physician get only the length check, and date of birth and de-identified id get
            // only the max-length check.
            firstName.validateFieldLength(stringResolver)

            lastName.validateFieldLength(stringResolver)
            patientId.validateFieldLength(stringResolver)
            physician.validateFieldLength(stringResolver)

            firstName.validateMaxLength(stringResolver)
            lastName.validateMaxLength(stringResolver)
            dateOfBirth.validateMaxLength(stringResolver)
            deIdentifiedId.validateMaxLength(stringResolver)
            validatePhoneNumber()

            email.error = null
            emailConfirmation.error = null

            if ((emailConfirmation.text.isNullOrEmpty()) && (email.text.isNullOrEmpty()).not()) {
                emailConfirmation.error = (
                    stringResolver.getString(R.string.create_new_patient_view_model_6)
                )
                if (!Patterns.EMAIL_ADDRESS.matcher(email.text!!).matches()) {
                    email.error = stringResolver.getString(R.string.create_new_patient_view_model_3)
                }
            } else if ((email.text.isNullOrEmpty()).not() &&
                !Patterns.EMAIL_ADDRESS.matcher(email.text!!).matches()
            ) {
                email.error = (
                    stringResolver.getString(R.string.create_new_patient_view_model_3)
                )
                if (email.text != emailConfirmation.text) {
                    emailConfirmation.error = stringResolver.getString(R.string.create_new_patient_view_model)
                }
            } else if ((email.text.isNullOrEmpty()) && (emailConfirmation.text.isNullOrEmpty())) {
                email.error = null
                emailConfirmation.error = null
            } else if (email.text != emailConfirmation.text) {
                emailConfirmation.error = (
                    stringResolver.getString(R.string.create_new_patient_view_model)
                )
            }

            if (firstName.error == null && lastName.error == null && patientId.error == null
                && dateOfBirth.error == null && deIdentifiedId.error == null && physician.error == null
                && phoneNumber.error == null
                && email.error == null
                && emailConfirmation.error == null
            ) {
                // Code 0 is the submit run of the task, and loading stays set until that task
                // resolves.
                if (demoMode) navigate(SetResultCodeNavigation(1))
                else {
                    loading.set(true)
                    appExecutors().diskIO.execute(CreateNewPatientTask(this@CreateNewPatientViewModel, 0))
                }
            } else if ((firstName.error != null && firstName.isRequired)
                || (lastName.error != null && lastName.isRequired)
                || (dateOfBirth.error != null && dateOfBirth.isRequired)
                || (deIdentifiedId.error != null)
            ) {
                error.set(
                    stringResolver.getString(
                        R.string.create_new_patient_view_model_4
                    )
                )
            }
        }
    }

    fun setBirthDate(date: LocalDateTime?) {
        formState.dateOfBirth.run {
            // Null clears the shown text. selectedDate keeps only the date part.
            text = date?.let { DateTimeUtils.formatDisplayDateTime(it) } ?: ""
            notifyPropertyChanged(13)
        }
        selectedDate = date?.toLocalDate()?.toString()
    }

    fun validatePhoneNumber() {
        with(formState) {
            phoneNumber.error = null
            error.set(null)
            // Formatting characters are dropped before counting. "(555) 123-4567" gives 10 digits
            // and passes, while "555-1234" gives 7 and fails. An empty or digit-free field passes.
            val draftTextNew = phoneNumber.text?.filter {
                it.isDigit()
            }
            if (draftTextNew?.isNotEmpty() == true && draftTextNew.length != 10) {
                phoneNumber.error = stringResolver.getString(R.string.create_new_patient_view_model_2)
                error.set(
                    stringResolver.getString(
                        R.string.create_new_patient_view_model_5
                    )
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun nullIfBlank(input: String?): String? =
            if (input?.isBlank() == true) null else input
    }
}

/*
 * Works on a worker thread and uses the form's view model as both input and output. It reads the
 * typed fields from viewModel.formState and calls the clinician service held by one of the view
 * model's two actions. It then writes the outcome back into the same form state, or through the
 * view model's dialog and navigation calls. In mode 0, each return and each caught failure clears
 * the loading flag, while the id fetch never touches it.
 */
package app.createpatient

import app.navigation.SetResultCodeNavigation
import app.viewmodels.factory.RetryOrConfirmAction
import com.galrario.R
import com.galrario.data.remote.models.clinician.CreateNewPatientError
import com.galrario.data.remote.models.clinician.CreateNewPatientErrors
import com.galrario.data.remote.models.clinician.CreateNewPatientRequest
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel.Companion.nullIfBlank

/**
 * Background job of the new-patient form, picked by mode: 0 creates the patient from the form,
 * any other value fetches a free de-identified id for the practice into the form. Both call the
 * API with execute(), so they block the calling thread (the disk executor).
 */
class CreateNewPatientTask(private val viewModel: CreateNewPatientViewModel, private val mode: Int) : Runnable {
    override fun run() {
        val formState = viewModel.formState
        when (mode) {
            0 -> {
                val action = viewModel.createNewPatientAction
                // With no network the request is never built: the spinner stops and the dialog's
                // retry goes to viewModel.submit().
                if (!action.deviceSettingsManager.isNetworkAvailable(true)) {
                    formState.loading.set(false)
                    viewModel.showNoInternetDialog(
                        refreshAction = { viewModel.submit() },
                        showCustomButton = true,
                        screenName = "create_new_patient",
                    )
                    return
                }
                // Every text field goes through nullIfBlank, and ipgGlobalDeviceType is always
                // sent as null. Example: digits typed as "(555) 123-4567" with calling code "+1"
                // give "+15551234567". A number with no digits is sent as null whatever code is
                // picked, and a null code adds nothing.
                val request = CreateNewPatientRequest(
                    specifiedId = nullIfBlank(formState.patientId.text),
                    deIdentifiedId = nullIfBlank(formState.deIdentifiedId.text),
                    firstName = nullIfBlank(formState.firstName.text),
                    lastName = nullIfBlank(formState.lastName.text),
                    birthday = viewModel.selectedDate,
                    email = nullIfBlank(formState.email.text),
                    // The number is sent as digits only, after the chosen calling code.
                    phoneNumber = formState.phoneNumber.text?.filter { it.isDigit() }
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { (formState.phoneDetails.text ?: "") + it },
                    physician = nullIfBlank(formState.physician.text),
                    ipgSerialNumber = nullIfBlank(viewModel.serialNumber),
                    ipgGlobalDeviceType = null,
                )
                try {
                    // execute() waits for the reply, and an exception from the call jumps to the
                    // outer catch.
                    val response = action.clinicianService.createPatient(viewModel.practiceId, request).execute()
                    // The flag is cleared once here, so the success branch and every error branch
                    // below share it.
                    formState.loading.set(false)
                    if (response.isSuccessful) {
                        // On success, result code 1 goes back through navigation and the task
                        // ends, leaving the form as it is.
                        viewModel.navigate(SetResultCodeNavigation(1))
                        return
                    }
                    // A known error names the field at fault; anything else is shown under the form.
                    val error = try {
                        // A missing body, a null parse or a body Moshi cannot read all leave error
                        // null, which lands in the fallback branch.
                        response.errorBody()?.string()?.let {
                            action.moshi.adapter(CreateNewPatientError::class.java).fromJson(it)
                        }
                    } catch (e: Exception) {
                        null
                    }
                    // Example: EmailInUse puts its userMessage on the email field only and leaves
                    // the form-level message as it was. A null error shows the fallback string
                    // resource.
                    when (error?.error) {
                        CreateNewPatientErrors.EmailInUse -> formState.email.error = error?.userMessage
                        CreateNewPatientErrors.DeIdentifiedIdInUse -> formState.deIdentifiedId.error = error?.userMessage
                        else -> formState.error.set(
                            error?.userMessage ?: viewModel.stringProvider().getString(R.string.create_new_patient_view_model_4)
                        )
                    }
                } catch (e: Exception) {
                    // This also catches failures after the flag was cleared, so it is cleared
                    // again before the fallback message.
                    formState.loading.set(false)
                    formState.error.set(viewModel.stringProvider().getString(R.string.create_new_patient_view_model_4))
                }
            }
            else -> {
                val action = viewModel.getFreeDeIdentifiedIdAction
                if (!action.deviceSettingsManager.isNetworkAvailable(true)) {
                    // Retrying runs this fetch again (RetryOrConfirmAction kind 2).
                    viewModel.showNoInternetDialog(
                        refreshAction = RetryOrConfirmAction(viewModel),
                        showCustomButton = true,
                        screenName = "create_new_patient",
                    )
                    return
                }
                try {
                    val response = action.clinicianService.getPracticeDeIdentifiedId(viewModel.practiceId).execute()
                    val freeId = response.body()?.payload
                    // The id field is filled only when the call succeeds and the body carries a
                    // payload; any other reply leaves it unchanged.
                    if (response.isSuccessful && freeId != null) {
                        formState.deIdentifiedId.text = freeId
                        formState.deIdentifiedId.notifyPropertyChanged(13)
                    }
                } catch (e: Exception) {
                    // The field stays empty for the clinician to fill in.
                }
            }
        }
    }
}

package com.galrario.features.clinician.uploads.createNewPatient

/**
 * Dismiss button of the "cancel creating a new patient?" dialog: only records the "Stay" press,
 * the form stays as it is.
 */
class DialogCancelListener(private val viewModel: CreateNewPatientViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent("Interaction", "Button Press", "Stay", null)
    }
}

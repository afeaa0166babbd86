package com.galrario.features.clinician.uploads.createNewPatient

import app.navigation.SetResultCodeNavigation

/**
 * Confirm button of the "cancel creating a new patient?" dialog (kind 0, the only kind used):
 * records the press and leaves the screen with result code 3, as the select-patient cancel does.
 */
class DialogOkListener(private val viewModel: CreateNewPatientViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent("Interaction", "Button Press", "Cancel confirmation", null)
        viewModel.navigate(SetResultCodeNavigation(3))
    }
}

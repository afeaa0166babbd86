/*
 * Function object that logs an Interaction/Button Press event labelled OK through the view model,
 * then writes a debug line saying the enable-location dialog was cancelled.
 */
package app.contract

import com.galrario.features.findDoctor.FindADoctorViewModel

import timber.log.Timber

class EnableLocationDialogCancelledAction(
    private val viewModel: FindADoctorViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.logEvent("Interaction", "Button Press", "OK", null)
        Timber.d("Enable Location dialog cancelled")
    }
}

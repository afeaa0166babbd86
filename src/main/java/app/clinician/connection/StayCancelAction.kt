/*
 * Button handler for a "Stay" choice that records a trackEvent with the label "Stay" and writes a
 * debug log, changing no state.
 */
package app.clinician.connection

import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import timber.log.Timber

class StayCancelAction(private val viewModel: ClinicianConnectionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent("Interaction", "Button Press", "Stay", null)
        Timber.d("Cancel positive button")
    }
}

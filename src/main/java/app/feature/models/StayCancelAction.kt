/*
 * Handles the Stay button by recording a Stay press and a debug log line, and changes nothing
 * else.
 */
package app.feature.models

import com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel
import timber.log.Timber

class StayCancelAction(private val viewModel: SelectPatientViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackEvent("Interaction", "Button Press", "Stay", null)
        Timber.d("Cancel positive button")
    }
}

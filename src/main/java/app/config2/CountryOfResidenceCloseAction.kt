/*
 * Logs a Cancel button press through the view model's event tracking, then writes a debug log
 * line, with no navigation or reload.
 */
package app.config2

import com.galrario.features.countryOfResidence.CountryOfResidenceViewModel
import timber.log.Timber

class CountryOfResidenceCloseAction(
  private val viewModel: CountryOfResidenceViewModel
) : Function0<Unit> {
  override fun invoke() {
    viewModel.trackEvent(
        "Interaction",
        "Button Press",
        "Cancel",
        null
      )
    Timber.d("Closed country of residence dialog")
  }
}

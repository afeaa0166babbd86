/*
 * Acts as the click callback for the unexpected-issue dialog buttons. Case 0 logs a Retry press
 * and reloads data. Every other index logs a Cancel press and navigates with SimpleNavigation(3).
 */
package app.config2

import app.navigation.SimpleNavigation
import com.galrario.features.countryOfResidence.CountryOfResidenceViewModel

class CountryOfResidenceAction(
  private val viewModel: CountryOfResidenceViewModel,
  private val caseIndex: Int
) : Function0<Unit> {
  override fun invoke() {
    // The error dialog passes 0 as onConfirm and 1 as onDismiss.
    when (caseIndex) {
      0 -> {
        viewModel
          .trackEvent(
            "Interaction",
            "Button Press",
            "Retry",
            null
          )
        viewModel.loadData()
      }
      else -> {
        viewModel
          .trackEvent(
            "Interaction",
            "Button Press",
            "Cancel",
            null
          )
        viewModel.navigate(SimpleNavigation(3))
      }
    }
  }
}

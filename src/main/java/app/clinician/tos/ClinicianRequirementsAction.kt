package app.clinician.tos

import com.galrario.features.clinician.requirements.ClinicianRequirementsViewModel

/**
 * Runs a TOS action on the view model, selected by [kind].
 */
class ClinicianRequirementsAction(private val viewModel: ClinicianRequirementsViewModel, private val kind: Int) : Function0<Unit> {
  /**
   * Even kinds check acceptance; odd kinds and any other value decline.
   */
  override fun invoke() {
    when (kind) {
      0 -> viewModel.loadTosStatus()
      1 -> viewModel.onDeclineTos()
      2 -> viewModel.loadTosStatus()
      else -> viewModel.onDeclineTos()
    }
  }
}

package app.steptwo

import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel

/**
 * Dialog buttons of the no-WiFi answer: kind 1 retries after the offline dialog, kind 2 confirms
 * that there is no WiFi; any other kind (the dialog's cancel) does nothing.
 */
class NoWifiAction(private val viewModel: SelsaViaStepTwoViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 2 -> SelsaViaStepTwoViewModel.handleNoWifiOption(viewModel)
            else -> Unit
        }
    }
}

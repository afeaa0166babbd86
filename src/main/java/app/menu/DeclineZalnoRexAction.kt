package app.menu

import app.agreement.ConsentTask
import com.galrario.features.zalnoRex.ZalnoRexViewModel
import timber.log.Timber

/**
 * Decline handler that records the press, then stores the refusal in the background.
 */
internal class DeclineZalnoRexAction(private val viewModel: ZalnoRexViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent("Interaction", "Button Press", "Confirm Decline", null)
        Timber.i("The patient declined the sharing consent")
        // ConsentTask runs on the background executor, so this call returns before the consent is
        // stored.
        viewModel.executors().background.execute(ConsentTask(1, viewModel, true))
    }
}

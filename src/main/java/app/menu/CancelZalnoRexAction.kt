package app.menu

import com.galrario.features.zalnoRex.ZalnoRexViewModel
import timber.log.Timber

/**
 * Cancel handler: only tracks the press and logs, so consent stays unchanged.
 */
internal class CancelZalnoRexAction(private val viewModel: ZalnoRexViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
        Timber.d("Alert Dialog has been canceled")
    }
}

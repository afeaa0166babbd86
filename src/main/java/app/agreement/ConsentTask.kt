package app.agreement

import app.navigation.SimpleNavigation
import app.profile2.ZalnoRexUpdate
import com.galrario.features.zalnoRex.ZalnoRexViewModel

/**
 * Background step of the sharing consent screen. Kind 1 stores the patient's answer (accepted
 * unless declined, and always seen) for the open consent, then closes the screen.
 */
class ConsentTask(
    private val kind: Int,
    private val viewModel: ZalnoRexViewModel,
    private val declined: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                // The update call is synchronous, so this must stay off the main thread.
                viewModel.updateRemoteZalnoRexAction.updateZalnoRex(
                    ZalnoRexUpdate(viewModel.zalnoRexId, !declined, true)
                )
                viewModel.executors().mainThread.execute { viewModel.navigate(SimpleNavigation(3)) }
            }
        }
    }
}

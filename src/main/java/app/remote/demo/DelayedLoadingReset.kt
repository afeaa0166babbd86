/*
 * After a one-second suspension, clears the view model's patient-flow flag and the
 * processing-selection flag in its remote state.
 */
package app.remote.demo

import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel
import kotlinx.coroutines.delay

class DelayedLoadingReset(
    private val viewModel: SelectRemoteTypeViewModel,
) {
    suspend fun run() {
        delay(1000)
        viewModel.isPatientFlow = false
        viewModel.remoteState.isProcessingSelection.set(false)
    }
}

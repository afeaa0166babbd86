/*
 * Suspend wrapper that only delegates to the view model's connectivity check.
 */
package app.rallarex.coroutines

import com.galrario.features.rallaRex.patient.RallaRexViewModel

internal class SyncStatusAction(private val viewModel: RallaRexViewModel) {
	suspend operator fun invoke() {
		viewModel.handleConnectivityCheck()
	}
}

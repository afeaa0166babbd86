/*
 * Refreshes the remote-connected action and branches on its Result. Ok leads to
 * handleBluetoothPaired. Err logs the error and leads to handleDataSyncFailed.
 */
package app.rallarex.coroutines

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import app.util2.Helpers
import timber.log.Timber

internal class PatchUserAction(private val viewModel: RallaRexViewModel) {
	suspend operator fun invoke() {
		when (val result = viewModel.handleRemoteConnectedSuccessfullyAction.refresh()) {
			is Ok -> viewModel.handleBluetoothPaired()
			is Err -> {
				Timber.e(Helpers.concatException("Failed to PATCH user due to ", result.error))
				viewModel.handleDataSyncFailed()
			}
		}
	}
}

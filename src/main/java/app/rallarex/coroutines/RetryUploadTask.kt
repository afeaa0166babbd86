package app.rallarex.coroutines

import app.rallarex.RallaRexState
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import setup.RemoteSetupStep

/**
 * Try Again on the sync no-internet screen: with a network the remote sync is started again,
 * otherwise the same screen is shown again.
 */
internal class RetryUploadTask(private val viewModel: RallaRexViewModel) {
	suspend operator fun invoke() {
		if (viewModel.isNetworkAvailable()) {
			viewModel.remoteBleController.startSync()
		} else {
			viewModel.changeScreen(RemoteSetupStep.SyncNoInternetConnection)
			viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
		}
	}
}

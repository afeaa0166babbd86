package app.rallarex.coroutines

import androidx.lifecycle.viewModelScope
import app.ble.RemoteEventListener
import app.rallarex.RallaRexState
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.PairingError
import com.welvetor.remoteblesdkandroid.Remote
import com.welvetor.remoteblesdkandroid.SyncType
import kotlinx.coroutines.launch
import setup.RemoteSetupStep
import timber.log.Timber

/**
 * Forwards remote SDK callbacks to the view model. Callbacks may arrive off the main thread;
 * signalScreenState sets screen states directly or hands them to the main executor.
 */
class AppComponent(private val viewModel: RallaRexViewModel) : RemoteEventListener() {

	override fun onStarted() {
		viewModel.refreshRemoteState()
	}

	override fun onPairingStarted() {
		viewModel.changeScreen(RemoteSetupStep.ConfirmRemoteIpg)
		// The state is built after changeScreen so that it carries the new step, not the previous
		// one.
		viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
		viewModel.isDialogVisible = false
	}

	/** The remote asks the user to press its button: the confirm step shows. */
	override fun onUserConfirmationRequired() {
		viewModel.changeScreen(RemoteSetupStep.ConfirmRemote)
		viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
	}

	override fun onPairingError(error: PairingError) {
		// The countdown is stopped before any branch runs, so it cannot fire after the error has
		// been handled.
		viewModel.countdownTimer.pause()
		viewModel.sendViewModelAction(ViewModelAction(viewModel, 0))

		when (error) {
			PairingError.CONFIRMATION_FAILURE -> {
				viewModel.changeScreen(RemoteSetupStep.TherapyOffFailed)
				viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
			}
			PairingError.APP_UPDATE_REQUIRED -> {
				viewModel.trackAlert(
					"Alert - App update is required",
					RallaRexViewModel.getScreenAnalyticsName(viewModel.currentScreen)
				)
				viewModel.appExecutors().mainThread.execute { viewModel.showAppUpdateRequiredAlert() }
			}
			PairingError.DEMO_REMOTE_FOUND -> {
				viewModel.trackAlert(
					"Alert - Demo remote found",
					RallaRexViewModel.getScreenAnalyticsName(viewModel.currentScreen)
				)
				viewModel.appExecutors().mainThread.execute { viewModel.showDemoReaminingAlert() }
			}
			else -> viewModel.showSetupFailedDialog()
		}
	}

	override fun onRemoteFound(remote: Remote) {
		// Once a remote is found, the search countdown stops and the progress indicator is hidden.
		viewModel.countdownTimer.pause()
		viewModel.progressState.setVisible(false)
	}

	override fun onSyncStarted(status: OperationStatus, syncType: SyncType) {
		viewModel.handleConnectivityCheck()
	}

	override fun onSyncProgress(status: OperationStatus, syncType: SyncType) {
		// A failure is only logged here. Failed or not, the status still goes on to
		// handleSyncProgress.
		if (status is Failure) {
			Timber.e("Sync failed due to ${status.reason}")
		}
		// This runs in viewModelScope, so it is cancelled if the view model is cleared.
		viewModel.viewModelScope.launch { viewModel.handleSyncProgress(status) }
	}

	/**
	 * Completion needs no handling here.
	 */
	override fun onSyncCompleted(status: OperationStatus, syncType: SyncType) {}
}

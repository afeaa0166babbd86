package app.rallarex.coroutines

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ble.RemoteEventListener
import app.factory.AppUtils
import app.list.SuccessResult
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
 * Forwards remote SDK callbacks to the view model. Callbacks may arrive off the main thread, so
 * screen events are either set directly or handed to the executor.
 */
class AppComponent(private val viewModel: RallaRexViewModel) : RemoteEventListener() {

	override fun onStarted() {
		viewModel.refreshRemoteState()
	}

	override fun onPairingStarted() {
		viewModel.updateScreen(RemoteSetupStep.ConfirmRemoteIpg)
		// The event is built after updateScreen so that it carries the new step, not the previous
		// one.
		val event = viewModel.currentScreen.run { SuccessResult(SetupStepState(this)) }
		// Set directly on the main thread, otherwise hand over to the executor
		if (Looper.myLooper() == Looper.getMainLooper()) {
			viewModel.screenEvent.value = event
		} else {
			AppUtils.runOnExecutor(viewModel, event, viewModel.executors.executor)
		}
		viewModel.isDialogVisible = false
	}

	override fun onPairingCancelled() {
		viewModel.updateScreen(RemoteSetupStep.ConfirmRemote)
		val event = viewModel.currentScreen.run { SuccessResult(SetupStepState(this)) }
		if (Looper.myLooper() == Looper.getMainLooper()) {
			viewModel.screenEvent.value = event
		} else {
			AppUtils.runOnExecutor(viewModel, event, viewModel.executors.executor)
		}
	}

	override fun onPairingError(error: PairingError) {
		// The countdown is stopped before any branch runs, so it cannot fire after the error has
		// been handled.
		viewModel.countdownTimer.cancel()
		viewModel.pairingEventClasses(PairingEvent(viewModel, 0))

		when (error) {
			PairingError.CONFIRMATION_FAILURE -> {
				viewModel.updateScreen(RemoteSetupStep.TherapyOffFailed)
				val event = viewModel.currentScreen.run { SuccessResult(SetupStepState(this)) }
				if (Looper.myLooper() == Looper.getMainLooper()) {
					viewModel.screenEvent.value = event
				} else {
					AppUtils.runOnExecutor(viewModel, event, viewModel.executors.executor)
				}
			}
			PairingError.APP_UPDATE_REQUIRED -> {
				viewModel.trackAlert(
					"Alert - App update is required",
					RallaRexViewModel.screenAnalyticsName(viewModel.currentScreen)
				)
				viewModel.executors.executor.execute { viewModel.showAppUpdateRequiredAlert() }
			}
			PairingError.DEMO_REMOTE_FOUND -> {
				viewModel.trackAlert(
					"Alert - Demo remote found",
					RallaRexViewModel.screenAnalyticsName(viewModel.currentScreen)
				)
				viewModel.executors.executor.execute { viewModel.showDemoReaminingAlert() }
			}
			else -> viewModel.showSetupFailedDialog()
		}
	}

	override fun onRemoteFound(remote: Remote) {
		// Once a remote is found, the search countdown stops and the progress indicator is hidden.
		viewModel.countdownTimer.cancel()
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

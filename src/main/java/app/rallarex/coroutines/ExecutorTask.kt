package app.rallarex.coroutines

import app.rallarex.RallaRexState
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import setup.RemoteSetupStep

/**
 * Main-thread task of the patient setup flow. Kind 0 picks the start step from the paired remote,
 * kind 1 shows the failed data sync step.
 */
internal class ExecutorTask(
	private val viewModel: RallaRexViewModel,
	private val kind: Int) : Runnable
{
	override fun run() {
		when (kind) {
			0 -> viewModel.selectStartScreen(viewModel.remoteBleController.remoteSdk.hasPairedRemote)
			else -> viewModel.changeScreen(RemoteSetupStep.GenericError)
		}
		viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
	}
}

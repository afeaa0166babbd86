package app.rallarex.coroutines

import app.rallarex.RallaRexState
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import setup.RemoteSetupStep

/**
 * One step of the patient setup flow, chosen by kind and run through sendViewModelAction. Kinds 0,
 * 2, 3, 5 and 6 stop the pairing under way, so a retry or exit starts with no active scan.
 */
internal class ViewModelAction(
	private val viewModel: RallaRexViewModel,
	private val kind: Int) : Runnable
{
	override fun run() {
		when (kind) {
			// "Therapy Off - Button Next": the flow moves on to the get-started step.
			4 -> {
				viewModel.changeScreen(RemoteSetupStep.GetStarted)
				viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
			}
			// "Start from the Beginning": the paired remote is not used, setup restarts at its first step.
			7 -> {
				viewModel.remoteBleController.cancelPairing2()
				viewModel.changeScreen(RemoteSetupStep.TurnTherapyOff)
				viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
			}
			// All signals are ready (8), or Try Again after the generic error with a paired remote (9)
			// or after therapy had to be turned off (11): the sync with the paired remote is run again.
			8, 9, 11 -> viewModel.remoteBleController.startSync()
			// Retry without a paired remote: pairing starts again for the connect screen.
			10 -> viewModel.remoteBleController.connectionManager.pair()
			else -> viewModel.remoteBleController.cancelPairing2()
		}
	}
}

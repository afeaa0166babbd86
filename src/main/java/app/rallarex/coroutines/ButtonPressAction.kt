/*
 * Turns a numeric action id into the handling of one button press on the setup screens. Each
 * branch except id 5 first logs an interaction event with its button label. It then changes the
 * screen, navigates, exits setup or sends a further ViewModelAction. Ids 4 and 13 run the same
 * steps, while ids 1 and 2 log the same label but differ afterwards.
 */
package app.rallarex.coroutines

import androidx.lifecycle.viewModelScope
import app.rallarex.RallaRexState
import app.navigation.NavigationAction
import app.navigation.MainOrDevicesNavigation
import app.navigation.SimpleNavigation
import app.navigation.ToggleAction
import app.sync2.ClosedState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import setup.RemoteSetupStep

/**
 * As a () -> Unit, an instance fits wherever a no-argument callback is expected; the id is fixed
 * at construction and read on each invoke.
 */
internal class ButtonPressAction(
	private val viewModel: RallaRexViewModel,
	private val actionId: Int) : () -> Unit
{
	override fun invoke() {
		when (actionId) {
			1 ->
			{
				viewModel.trackEvent("Interaction", "Button Press", "Cancel confirmation", null)
				// On GetStarted the follow-up action 2 is skipped; on any other screen it is sent
				// before the paired-remote check.
				if (viewModel.currentScreen != RemoteSetupStep.GetStarted) {
					viewModel.sendViewModelAction(ViewModelAction(viewModel, 2))
				}
				// Exactly one of the two runs: a paired remote in the SDK leads to the
				// not-associated dialog, otherwise onExitSetup(false).
				if (viewModel.remoteBleController.remoteSdk.hasPairedRemote) {
					viewModel.showGeneratorNotAssociatedDialog()
				} else {
					viewModel.onExitSetup(false)
				}
			}
			0 -> viewModel.trackEvent(
				"Interaction",
				"Button Press",
				"No, Keep",
				null
			)
			2 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Cancel confirmation",
					null
				)
				viewModel.sendViewModelAction(ViewModelAction(viewModel, 3))
				viewModel.progressState.setVisible(false)
				// In demo mode the target is MainOrDevicesNavigation; the same choice recurs for
				// id 8 with a different SimpleNavigation id.
				val action = if (viewModel.demoMode) {
					MainOrDevicesNavigation()
				} else {
					SimpleNavigation(3)
				}
				viewModel.navigate(action)
			}
			4 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Cancel",
					null
				)
				viewModel.onExitSetup(false)
			}
			3 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Go to settings",
					null
				)
				viewModel.navigate(SimpleNavigation(24))
			}
			7 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Ok",
					null
				)
				viewModel.changeScreen(RemoteSetupStep.TurnTherapyOff)
				// The state is built after changeScreen so that it carries TurnTherapyOff.
				viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
			}
			8 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Incompatible Device Confirmation",
					null
				)
				val action = if (viewModel.demoMode) {
					MainOrDevicesNavigation()
				} else {
					SimpleNavigation(4)
				}
				viewModel.navigate(action)
			}
			5 -> {
				// The token refresh suspends, so it runs in an IO coroutine; invoke returns before
				// the refresh finishes, and this branch logs no event.
				viewModel.viewModelScope.launch(Dispatchers.IO) {
					when (viewModel.suspendableUpdateRemoteSdkAccessTokenAction.refresh()) {
						is Ok -> {
							viewModel.changeScreen(RemoteSetupStep.TurnTherapyOff)
							// Without a network the screen still switches and the state is
							// signalled, but syncStatusAction is not posted to the main thread.
							if(viewModel.isNetworkAvailable()) {
								viewModel.appExecutors().mainThread.execute { viewModel.syncStatusAction() }
							}
							// Built after changeScreen, so the state carries TurnTherapyOff; on
							// Err neither screen nor state changes, and only the closed event is
							// emitted.
							viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
						}
						is Err -> viewModel.globalEventTracker.emitEvent(ClosedState.TRUE_INSTANCE)
					}
				}
			}
			6 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Update",
					null
				)
				viewModel.navigate(ToggleAction(false))
				viewModel.navigate(SimpleNavigation(4))
			}
			9 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Select Remote - Restart Remote Setup - Continue Setup",
					null
				)
				viewModel.sendViewModelAction(ViewModelAction(viewModel, 6))
				viewModel.changeScreen(RemoteSetupStep.ConfirmRemoteIpg)
				viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
			}
			10 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Select Remote - Restart Remote Setup - Finish Later",
					null
				)
				viewModel.navigate(MainOrDevicesNavigation())
			}
			11 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Select Remote - Restart Remote Setup - Start from the Beginning",
					null
				)
				viewModel.sendViewModelAction(ViewModelAction(viewModel, 7))
			}
			12 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Go to settings",
					null
				)
				// Both destinations are navigated in order, 24 first, then 4.
				with(viewModel) {
					navigate(SimpleNavigation(24))
					navigate(SimpleNavigation(4))
				}
			}
			13 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Cancel",
					null
				)
				viewModel.onExitSetup(false)
			}
			14 -> {
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Data Sync - The data sync failed - Resolve Now",
					null
				)
				viewModel.navigate(SimpleNavigation(9))
			}
			else -> {
				// Every id not matched above lands here, including negatives and ids above 14.
				viewModel.trackEvent(
					"Interaction",
					"Button Press",
					"Data Sync - The data sync failed - Sync Later",
					null
				)
				// The destination is wrapped so that the setup screen finishes after navigating.
				viewModel.navigate(NavigationAction(SimpleNavigation(2)))
			}
		}
	}
}

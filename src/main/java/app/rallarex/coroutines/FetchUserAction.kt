/*
 * With a network it starts the patient load; without one it switches to the no-internet screen and
 * signals that state.
 */
package app.rallarex.coroutines

import androidx.lifecycle.viewModelScope
import app.rallarex.RallaRexState
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import kotlinx.coroutines.launch
import setup.RemoteSetupStep

internal class FetchUserAction(private val viewModel: RallaRexViewModel) {
	suspend operator fun invoke() {
		val hasNetwork = viewModel.isNetworkAvailable()
		if (hasNetwork) {
			// The load runs in a new viewModelScope coroutine, so invoke returns without waiting
			// for it.
			viewModel.viewModelScope.launch { PatientLoadCoroutine(viewModel)() }
		} else {
			// Tracked before changeScreen, so analytics records the screen the user was on.
			viewModel.trackScreen(RallaRexViewModel.getScreenAnalyticsName(viewModel.currentScreen))
			viewModel.changeScreen(RemoteSetupStep.NoInternetConnectionGetUser)
			// The state is built after changeScreen so that it carries
			// NoInternetConnectionGetUser.
			viewModel.signalScreenState(RallaRexState(viewModel.currentScreen))
		}
	}
}

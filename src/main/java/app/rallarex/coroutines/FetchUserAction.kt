package app.rallarex.coroutines

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.factory.AppUtils
import app.list.SuccessResult
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import kotlinx.coroutines.launch
import setup.RemoteSetupStep

internal class FetchUserAction(private val viewModel: RallaRexViewModel) {
	suspend operator fun invoke() {
		// Without network the load is never started. The error is tracked and the no-internet
		// screen is shown instead.
		val hasNetwork = viewModel.isNetworkAvailable()
		if (hasNetwork) {
			// The load runs as a separate coroutine, so invoke returns before it finishes.
			viewModel.viewModelScope.launch { PatientLoadCoroutine(viewModel).load() }
		} else {
			viewModel.showError(RallaRexViewModel.screenAnalyticsName(viewModel.currentScreen))
			viewModel.updateScreen(RemoteSetupStep.NoInternetConnectionGetUser)
			// The event is built after updateScreen so that it carries
			// NoInternetConnectionGetUser.
			val event = viewModel.currentScreen.run { SuccessResult(SetupStepState(this)) }
			// Set directly on the main thread, otherwise hand over to the executor
			if (Looper.myLooper() == Looper.getMainLooper()) {
				viewModel.screenEvent.value = event
			} else {
				AppUtils.runOnExecutor(viewModel, event, viewModel.executors.executor)
			}
		}
	}
}

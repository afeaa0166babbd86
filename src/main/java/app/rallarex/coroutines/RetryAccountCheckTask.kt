package app.rallarex.coroutines

import com.galrario.features.rallaRex.patient.RallaRexViewModel

/**
 * Try Again on the no-internet and cannot-connect screens: checks the account again and, when
 * that works, restarts the flow through getStarted (as onStartAgain does for those screens).
 */
internal class RetryAccountCheckTask(private val viewModel: RallaRexViewModel) {
	suspend operator fun invoke() {
		viewModel.checkAccountStatus { viewModel.getStarted() }
	}
}

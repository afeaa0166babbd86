/*
 * When checkReadiness returns true, it sends ViewModelAction 8, which its log line calls a sync
 * retry; otherwise it reports the data sync as failed.
 */
package app.rallarex.coroutines

import com.galrario.features.rallaRex.patient.RallaRexViewModel
import timber.log.Timber

internal class SoltaVioAction(private val viewModel: RallaRexViewModel) {
	suspend operator fun invoke() {
		if (viewModel.connectionStateMonitor.checkReadiness()) {
			Timber.i("Signal check completed with all signals available, retrying sync")
			viewModel.sendViewModelAction(ViewModelAction(viewModel, 8))
		} else {
			Timber.w("Signal check completed with unavailable signal(s)")
			viewModel.handleDataSyncFailed()
		}
	}
}

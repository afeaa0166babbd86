/*
 * Runs PatientLoadCoroutine in a new viewModelScope coroutine without any network check, returning
 * before the load finishes.
 */
package app.rallarex.coroutines

import androidx.lifecycle.viewModelScope
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import kotlinx.coroutines.launch

internal class StartUserFetchAction(private val viewModel: RallaRexViewModel) {
	suspend operator fun invoke() {
		viewModel.viewModelScope.launch { PatientLoadCoroutine(viewModel)() }
	}
}

package app.viewmodels.factory

import androidx.lifecycle.viewModelScope
import app.io.serial.DetailModel
import app.state.MessageState
import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.myDevices.MyDevicesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshCyrorenCoroutine(
    val viewModel: MyDevicesViewModel,
    val realCode: Boolean,
    val result: DetailModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sections are updated on both outcomes, so the main device result is shown even when the
        // Cyroren lookup fails.
        val outcome = viewModel.loadCyrorenMatCardAction.processAsync(realCode)
        if (outcome is Ok<*>) {
            MyDevicesViewModel.updateDeviceSections(
                viewModel,
                result,
                outcome.value as DetailModel
            )
            // The disassociate check only follows a successful Cyroren lookup with realCode set.
            if (realCode) {
                viewModel.viewModelScope.launch(
                    block = CheckDisassociateCoroutine(viewModel)
                )
            }
        } else if (outcome is Err<*>) {
            // Null stands in for the missing Cyroren data before the error dialog opens.
            MyDevicesViewModel.updateDeviceSections(viewModel, result, null)
            viewModel.showErrorDialog(
                MessageState(true, R.string.refresh_cyroren_coroutine_message_state_message),
                SetLoadingAction(viewModel, result, realCode, 0),
                alertName = "Alert - Something went wrong - Cyroren information",
                screenName = "my_devices"
            )
        }
    }
}

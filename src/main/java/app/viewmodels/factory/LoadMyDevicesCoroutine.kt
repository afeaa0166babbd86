/*
 * Coroutine body that loads the device card. It raises the loading flag and refreshes
 * loadInspireRemoteCardAction. On Ok it passes the DetailModel and realCode to refreshDeviceCard;
 * on Err it opens an error dialog whose retry action reloads the devices with the same realCode.
 */
package app.viewmodels.factory

import app.io.serial.DetailModel
import app.state.MessageState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.myDevices.MyDevicesViewModel
import kotlinx.coroutines.CoroutineScope

class LoadMyDevicesCoroutine(
    val viewModel: MyDevicesViewModel,
    val realCode: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is raised before the suspending refresh, so the loading indicator covers the
        // whole wait.
        viewModel.sectionsState.isLoading.set(true)
        val outcome = viewModel.loadInspireRemoteCardAction.refreshAsync()
        if (outcome is Ok<*>) {
            MyDevicesViewModel.refreshDeviceCard(
                viewModel,
                outcome.value as DetailModel,
                realCode
            )
        } else if (outcome is Err<*>) {
            viewModel.showErrorDialog(
                MessageState(true, 2, 0),
                RetryOrConfirmAction(viewModel, realCode, 0),
                screenName = "my_devices"
            )
        }
    }
}

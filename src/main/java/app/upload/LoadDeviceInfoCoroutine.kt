/*
 * After a 500 ms wait, posts a remove-confirmation dialog model to the device details view model's
 * dialogEvents, with every text resolved through that view model's stringResolver. The confirm and
 * dismiss handlers are DeviceDetailsAction instances bound to the same view model with codes 1 and
 * 2.
 */
package app.upload

import app.list.MessageDialogUiModel
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import kotlinx.coroutines.delay

class LoadDeviceInfoCoroutine(private val deviceDetailsViewModel: DeviceDetailsViewModel) {

    suspend fun invoke() {
        delay(500L)
        deviceDetailsViewModel.dialogEvents.value = MessageDialogUiModel(
            title = deviceDetailsViewModel.stringResolver
                .getString(R.string.message_dialog_remove_confirm_title),
            message = deviceDetailsViewModel.stringResolver
                .getString(R.string.message_dialog_remove_confirm_message),
            confirmText = deviceDetailsViewModel.stringResolver
                .getString(R.string.yes_remove),
            onConfirm = DeviceDetailsAction(deviceDetailsViewModel, 1),
            dismissText = deviceDetailsViewModel.stringResolver
                .getString(R.string.no_keep_asleep),
            onDismiss = DeviceDetailsAction(deviceDetailsViewModel, 2)
        )
    }
}

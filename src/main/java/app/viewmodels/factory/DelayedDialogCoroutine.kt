package app.viewmodels.factory

import com.galrario.features.myDevices.MyDevicesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDialogCoroutine(
    val viewModel: MyDevicesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits half a second before posting the dialog; cancelling the scope during the wait
        // drops it.
        delay(500L)
        val title = viewModel.resourceProvider.getString(2131886091)
        val message = viewModel.resourceProvider.getString(2131886801)
        // The positive button uses kind 0 and the negative button kind 1 of the same action.
        viewModel.showDialog(
            title = title,
            message = message,
            positiveText = viewModel.resourceProvider.getString(
                2131886828
            ),
            positiveAction = ForgetDeviceDialogAction(viewModel, 0),
            negativeText = viewModel.resourceProvider.getString(2131886492),
            negativeAction = ForgetDeviceDialogAction(viewModel, 1)
        )
    }
}

/*
 * Coroutine body that waits half a second, then shows a two-button dialog whose texts come from
 * string resources. Both buttons are ForgetDeviceDialogAction instances: kind 0 for the positive
 * button and kind 1 for the negative one.
 */
package app.viewmodels.factory

import com.galrario.R
import com.galrario.features.myDevices.MyDevicesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDialogCoroutine(
    val viewModel: MyDevicesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking the thread, and cancelling the coroutine during the wait
        // means the dialog is never shown.
        delay(500L)
        val title = viewModel.resourceProvider.getString(R.string.delayed_dialog_coroutine_title)
        val message = viewModel.resourceProvider.getString(R.string.delayed_dialog_coroutine_message)
        viewModel.showDialog(
            title = title,
            message = message,
            positiveText = viewModel.resourceProvider.getString(
                R.string.callback_lambda_positive_text
            ),
            positiveAction = ForgetDeviceDialogAction(viewModel, 0),
            negativeText = viewModel.resourceProvider.getString(R.string.delayed_dialog_coroutine_negative_text),
            negativeAction = ForgetDeviceDialogAction(viewModel, 1)
        )
    }
}

/*
 * Refreshes the tracker sync check inside a coroutine and, when the refresh succeeds, shows a
 * dialog whose positive button continues through CheckUserContinuation.
 */
package app.base

import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

fun ResultDialogAction(viewModel: BaseViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.apply {
        // Any Ok shows the dialog, whether it holds true or false, while an Err shows nothing at
        // all.
        when (trackerSyncChecker.refreshAsync() as Result<*, *>) {
            is Ok -> showDialog(
                message = resourceProvider().getString(R.string.result_dialog_action_dialog_message),
                positiveText = resourceProvider().getString(R.string.connection_task_button),
                positiveAction = CheckUserContinuation(viewModel, 14)
            )
            is Err -> Unit
        }
    }
}

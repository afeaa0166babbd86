package app.base

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

fun ResultDialogAction(viewModel: BaseViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.apply {
        // The dialog is shown only on a successful load; an error is silently ignored.
        when (trackerSyncChecker.refreshAsync() as Result<*, *>) {
            is Ok -> showDialog(
                message = resourceProvider().getString(2131887505),
                positiveText = resourceProvider().getString(2131887132),
                positiveAction = CheckUserContinuation(viewModel, 14)
            )
            is Err -> Unit
        }
    }
}

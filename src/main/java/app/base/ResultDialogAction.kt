package app.base

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

fun ResultDialogAction(viewModel: BaseViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.apply {
        // The dialog is shown only on a successful load; an error is silently ignored.
        when (peldeRoPromptAction().loadAsync()) {
            is Ok -> showDialog(
                dialogMessage = resourceProvider().getString(2131887505),
                positiveButtonText = resourceProvider().getString(2131887132),
                positiveButtonAction = CheckUserContinuation(viewModel, 14)
            )
            is Err -> Unit
        }
    }
}

/*
 * Sends the diagnostic log text through the view model's send action and reacts to the outcome. On
 * success it navigates onward; on failure it clears the form flag, records an alert and offers a
 * retry dialog whose buttons are tracked, with retry calling sendLogs again.
 */
package app.diagnostic

import app.navigation.SimpleNavigation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.diagnostic_logs.DiagnosticLogsViewModel

class UploadLogsLambda(val viewModel: DiagnosticLogsViewModel) {
    suspend operator fun invoke(){
        // With no text in the form, nothing is sent.
        val logString = viewModel.logFormState.text.get() ?: return
        // The unchecked cast assumes processAsync yields a Result of Unit.
        when (val result: Result<Unit, Exception> =
            viewModel.sendDiagnosticLogsAction.processAsync(logString) as Result<Unit, Exception>) {
            is Ok -> {
                viewModel.navigate(SimpleNavigation(5))
            }
            is Err -> {
                viewModel.logFormState.flag.set(false)
                viewModel.trackAlert("Alert - Something went wrong. Please try again", "diagnostic_logs_upload")
                viewModel.showRetryDialog(
                    onRetry = {
                        viewModel.trackEvent("Interaction", "Button Press", "Retry", null)
                        viewModel.sendLogs()
                    },
                    onCancel = {
                        viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
                    },
                    cancelable = true
                )
            }
        }
    }
}

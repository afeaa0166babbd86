/*
 * Refreshes demo data through the view model and, on Ok, schedules a CallbackRunnable built from
 * the view model and the returned value; an Err is dropped with no action.
 */
package app.sleep3

import android.os.Handler
import android.os.Looper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel
import com.yubico.yubikit.android.ui.CallbackRunnable

suspend fun delayedSleepLoad(viewModel: SleepSummaryViewModel) {
    when (val dateToStart = viewModel.getCyrorenDemoDataAction.refreshAsync() as Result<*, *>) {
        is Ok ->
            Handler(Looper.getMainLooper()).postDelayed(
                CallbackRunnable(viewModel, dateToStart.value as Any, 3),
                5000,
            )
        is Err -> {}
    }
}

/*
 * Delegates to the view model's loadSummary and adds no logic of its own.
 */
package app.sleep3

import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel

fun reloadSleepSummary(viewModel: SleepSummaryViewModel) {
    viewModel.loadSummary()
}

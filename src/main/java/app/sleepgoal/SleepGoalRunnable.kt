package app.sleepgoal

import app.chart.FeatureFlags.Companion.demoMode
import app.list.SuccessResult
import com.github.michaelbull.result.onSuccess
import com.galrario.features.sleepGoal.SleepGoalViewModel
import java.time.LocalTime

class SleepGoalRunnable(
    val viewModel: SleepGoalViewModel,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                viewModel.userRepository.findLocalUser().onSuccess { result ->
                    viewModel.savedSleepGoal = result
                    // Demo mode always shows 6:30, ignoring the stored goal.
                    val localTime = if (demoMode) {
                        LocalTime.of(6, 30)
                    } else {
                        viewModel.savedSleepGoal?.sleepGoal
                    }
                    val filtered = viewModel.sleepGoalOptions.filter {
                        it.value == localTime
                    }
                    // first() throws if no option equals the time, such as when the stored goal is
                    // null.
                    val savedTime = filtered.keys.first()
                    // The shared state object is mutated in place, not copied.
                    val initialState = viewModel.sleepGoalState.apply {
                        sleepGoal = savedTime
                    }

                    viewModel.showSuccess(initialState)
                }
            }
            else -> {
                // Without a selection, 6:00 is sent to the server, but the local user record below
                // gets the raw, possibly null, selection.
                val time = viewModel.selectedSleepTime ?: LocalTime.of(6,0)
                viewModel.userRepository.updateSleepGoal(time)
                viewModel.sectionsRepository.syncSections()
                // The local user is written only when one was loaded by action 0.
                viewModel.savedSleepGoal?.apply {sleepGoal = viewModel.selectedSleepTime}?.let {
                    viewModel.userRepository.insertUsersInDb(listOf(it))
                }
                viewModel.onCloseRequested()
            }
        }
    }
}

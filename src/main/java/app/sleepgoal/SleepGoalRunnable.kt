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
                    // No option may equal the time, such as when the stored goal is null; the
                    // current state goal is then kept.
                    val savedTime = filtered.keys.firstOrNull()
                    // The shared state object is mutated in place, not copied.
                    val initialState = viewModel.sleepGoalState.apply {
                        if (savedTime != null) sleepGoal = savedTime
                    }

                    viewModel.showSuccess(initialState)
                }
            }
            else -> {
                // Without a selection, 6:00 is sent to the server and stored in the local user
                // record below.
                val time = viewModel.selectedSleepTime ?: LocalTime.of(6,0)
                viewModel.userRepository.updateSleepGoal(time)
                viewModel.sectionsRepository.syncSections()
                // The local user is written only when one was loaded by action 0.
                viewModel.savedSleepGoal?.apply {sleepGoal = time}?.let {
                    viewModel.userRepository.insertUsersInDb(listOf(it))
                }
                viewModel.onCloseRequested()
            }
        }
    }
}

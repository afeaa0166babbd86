/*
 * Cancel handler for the sleep goal dialog: records the button press and logs the close.
 */
package app.sleepgoal

import com.galrario.features.sleepGoal.SleepGoalViewModel
import timber.log.Timber

class SleepGoalCancelAction(val viewModel: SleepGoalViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
        Timber.d("Close the sleep goal dialog")
    }
}

/*
 * Handles the leave-confirmation dialog's buttons: action 0 records Leave and navigates away, and
 * any other value only records Stay.
 */
package app.sleepgoal

import app.navigation.SimpleNavigation
import com.galrario.features.sleepGoal.SleepGoalViewModel

class SleepGoalLeaveDialogAction(
    val viewModel: SleepGoalViewModel,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            // Only 0 means leave, so any other action value is treated as staying.
            0 -> {
                viewModel.trackEvent("Interaction", "Button Press", "\"Do you want to leave?\" -Leave", null)
                viewModel.navigate(SimpleNavigation(2))
            }
            else -> {
                viewModel.trackEvent("Interaction", "Button Press", "\"Do you want to leave?\" -Stay", null)
            }
        }
    }
}

/*
 * Observable sleep goal form state: selected goal text, hour, enabled flag and a loading flag
 * starting false.
 */
package app.sleepgoal

import androidx.databinding.ObservableField
import app.list.ObservableModel

class SleepGoalState(
    var sleepGoal: String,
    var goalHour: Int,
    var isEnabled: Boolean,
    val isLoading: ObservableField<Boolean> = ObservableField(false)
) : ObservableModel() {
    val isDismissable = false
}

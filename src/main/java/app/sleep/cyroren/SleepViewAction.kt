package app.sleep.cyroren

import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel

/**
 * Runs a view-model action chosen by [kind]: 0 requests a refresh, any other value shows the tooltip.
 */
class SleepViewAction(
    private val viewModel: CyrorenSleepViewModel,
    private val kind: Int
) : () -> Unit {

    /**
     * Only kind 0 is special; every other value, including negatives, shows the tooltip.
     */
    override fun invoke() {
        when(kind) {
            0 -> {
                viewModel.shouldRefreshOnResume = true
            }
            else -> {
                viewModel.showTooltip()
            }
        }
    }
}

package app.cyroren.checks

import app.steptwo.StepTwoUiState

/**
 * Checks on the mat order step state.
 */
object SelsaViaChecks {
    /** True once the step has moved past its question, i.e. the no-WiFi content is shown. */
    @JvmStatic
    fun hasSleepData(state: StepTwoUiState): Boolean = state.enabled.get() == true
}

/*
 * Turns an integer choice into a no-argument callback for the ESS survey view model, so a dialog
 * button can either leave the survey or only record a cancel event.
 */
package app.article4

import com.galrario.features.surveyQuestionnaire.ESSSurveyViewModel

internal class EssSurveyAction(
    private val viewModel: ESSSurveyViewModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // 0 exits the survey; any other value tracks the cancel press
        when (action) {
            0 -> viewModel.exitSurvey(true)
            else -> viewModel.trackEvent(
                "Interaction",
                "Button Press",
                "Cancel",
                null
            )
        }
    }
}

/*
 * Turns an integer choice into a no-argument callback for the VCI survey view model, so a button
 * can either leave the survey or only record a cancel event.
 */
package app.article4

import com.galrario.features.surveyQuestionnaire.VCISurveyViewModel

internal class VciSurveyAction(
    private val viewModel: VCISurveyViewModel,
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

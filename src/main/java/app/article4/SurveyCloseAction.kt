/*
 * Dialog callback that leaves the survey by calling exitSurvey with false.
 */
package app.article4

import com.galrario.features.surveyQuestionnaire.SurveyViewModel

internal class SurveyCloseAction(private val viewModel: SurveyViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.exitSurvey(false)
    }
}

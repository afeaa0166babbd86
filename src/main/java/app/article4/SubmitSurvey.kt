/*
 * Saves the collected survey results through the view model's save action, then updates state from
 * the outcome. Success enables Next, marks the survey submitted and refreshes the current
 * question. Failure tracks an alert and shows a non-cancelable error dialog.
 */
package app.article4

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.galrario.features.surveyQuestionnaire.SurveyViewModel
import app.survey.SaveQuestionnaireResultsActionParams

internal suspend fun SurveyViewModel.submitSurvey() {
    val submitSurveyAction = saveQuestionnaireResultsAction
    val surveyState = surveyState

    val params = SaveQuestionnaireResultsActionParams(
        configurationId = surveyState.title,
        surveyType = surveyState.surveyType.get() ?: SurveyType.VirtualCheckIn,
        surveyResults = surveyState.surveyResults
    )

    val saveQuestionnaireResultsResult = submitSurveyAction.processAsync(params) as Result<*, *>
    when (saveQuestionnaireResultsResult) {
        is Ok -> {
            val result = saveQuestionnaireResultsResult.value
            surveyState.isNextEnabled.set(true)
            surveyState.hasSubmitted.set(true)
            refreshCurrentQuestion()
        }
        is Err -> {
            val error = saveQuestionnaireResultsResult.error
            trackAlert(
                "Alert - Something went wrong. Please try again later",
                if (surveyState.currentStep.get() != null) getAnalyticsTag() else ""
            )
            showErrorDialog(
                cancelable = false
            )
        }
    }
    // This runs after either branch, so loading ends on success and failure alike; this function
    // never raises the flag itself.
    surveyState.isLoading.set(false)
}

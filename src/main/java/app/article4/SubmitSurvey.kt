package app.article4

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.galrario.features.surveyQuestionnaire.SurveyViewModel
import app.survey.SaveQuestionnaireResultsActionParams

internal suspend fun SurveyViewModel.submitSurvey() {
    val submitSurveyAction = saveResultsAction
    val surveyState = surveyState

    val params = SaveQuestionnaireResultsActionParams(
        configurationId = surveyState.title,
        surveyType = surveyState.surveyType.get() ?: SurveyType.VirtualCheckIn,
        surveyResults = surveyState.surveyResults
    )

    val saveQuestionnaireResultsResult = submitSurveyAction.processAsync(params)
    when (saveQuestionnaireResultsResult) {
        is Ok -> {
            val result = saveQuestionnaireResultsResult.value
            // Both flags are set before refreshCurrentQuestion runs.
            surveyState.isNextEnabled.set(true)
            surveyState.hasSubmitted.set(true)
            refreshCurrentQuestion()
        }
        is Err -> {
            val error = saveQuestionnaireResultsResult.error
            showAlert(
                "Alert - Something went wrong. Please try again later",
                analyticsTag = if (surveyState.currentStep.get() != null) analyticsTag else ""
            )
            // Unlike a load failure, no positive action is given, so this path does not close the
            // survey.
            showDialog(
                isCancelable = false
            )
        }
    }
    // Runs after either outcome, so loading always clears once the save returns.
    surveyState.isLoading.set(false)
}

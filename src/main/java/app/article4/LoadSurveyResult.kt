/*
 * Loads a survey of the given type and renders it. On failure it lowers the loading flag, tracks
 * an alert and shows a non-cancelable error dialog whose positive action closes the survey.
 */
package app.article4

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.ui.item.SurveyUiItem
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.galrario.features.surveyQuestionnaire.SurveyViewModel

internal suspend fun SurveyViewModel.loadSurveyResult(
    surveyType: SurveyType
) {
    val surveyState = surveyState
    surveyState.isLoading.set(true)

    when (val result = loadSurveyActionRefactored.processAsync(surveyType) as Result<SurveyUiItem, *>) {
        is Ok -> loadSurveyUi(result.value)
        is Err -> {
            val error = result.error
            surveyState.isLoading.set(false)
            trackAlert(
                "Alert - Something went wrong. Please try again later",
                if (surveyState.currentStep.get() != null) getAnalyticsTag() else ""
            )
            showErrorDialog(
                positiveAction = SurveyCloseAction(this),
                cancelable = false
            )
        }
    }
}

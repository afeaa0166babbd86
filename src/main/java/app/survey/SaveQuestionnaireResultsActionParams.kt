/*
 * Holds the input for saving questionnaire answers: configuration id, survey type and collected
 * answers.
 */
package app.survey

import app.answers.AnswerCollection
import com.galrario.data.remote.models.clinicalTrial.SurveyType

data class SaveQuestionnaireResultsActionParams(
    val configurationId: String,
    val surveyType: SurveyType,
    val surveyResults: AnswerCollection
)

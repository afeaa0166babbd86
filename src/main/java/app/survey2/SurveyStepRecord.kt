/*
 * Describes one survey step in a configuration: its text, answer type, stage, and optional asset
 * and article.
 */
package app.survey2

import com.galrario.data.remote.models.clinicalTrial.SurveyType

data class SurveyStepRecord(
    val id: String,
    val configurationId: String,
    val surveyType: SurveyType,
    val value: String,
    val description: String,
    val assetId: String?,
    val answerType: QuestionType,
    val surveyStepType: QuestionStage,
    val articleId: String?,
)

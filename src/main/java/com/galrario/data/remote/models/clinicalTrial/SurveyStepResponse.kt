/*
 * Holds one survey step as Moshi parses it. Every field is nullable, so missing JSON keys arrive
 * as null. The toUiModel extension turns the step into a SurveyStepUiItem, Base64-decoding its
 * text where needed.
 */
package com.galrario.data.remote.models.clinicalTrial

import app.survey2.QuestionStage
import app.survey2.QuestionType
import com.galrario.data.remote.models.article.ArticleResponse
import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.Json

data class SurveyStepResponse(
    @Json(name ="id")
    val id : String?,
    @Json(name ="value")
    val value : String?,
    @Json(name ="description")
    val description : String?,
    @Json(name = "asset")
    val asset : AssetResponse?,
    @Json(name ="entryKeys")
    val entryKeys : Array<Array<SurveyEntryKeyResponse>>?,
    @Json(name ="exitKeys")
    val exitKeys : List<SurveyExitKeyResponse>?,
    @Json(name ="answerType")
    val answerType : QuestionType?,
    @Json(name ="surveyStepType")
    val surveyStepType : QuestionStage?,
    @Json(name = "article")
    val article : ArticleResponse?
)

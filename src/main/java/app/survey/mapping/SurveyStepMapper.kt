/*
 * Converts a pair of SurveyStepConfigurationData and SurveyStepResponse into a SurveyStepRecord.
 * Value and description are decoded from Base64 separately, each only when the survey type is
 * encoded and that text checks as Base64. So one may be decoded while the other stays raw. A
 * missing answer type defaults to RadioOptions and a missing stage to IntermediateQuestion.
 */
package app.survey.mapping

import app.chart.FeatureFlags
import app.survey2.QuestionStage
import app.survey2.QuestionType
import app.survey2.SurveyStepRecord
import app.util.StringUtils
import com.galrario.data.remote.models.clinicalTrial.SurveyStepResponse
import com.galrario.data.remote.models.clinicalTrial.isEncoded

class SurveyStepMapper : FeatureFlags() {
    override fun map(value: Any?): Any {
        // The first element must be a SurveyStepConfigurationData and the second a
        // SurveyStepResponse, or a cast throws.
        val surveyStepPair = value as Pair<*, *>
        val surveyStepResponse = surveyStepPair.second as SurveyStepResponse
        // A missing id becomes an empty string, so several steps without ids all share the same
        // empty id.
        val id = surveyStepResponse.id?:""
        val configurationData = (surveyStepPair.first as SurveyStepConfigurationData)
        val configurationId = configurationData.configurationId
        val surveyType = (surveyStepPair.first as SurveyStepConfigurationData).surveyType
        val value: String
        val description: String
        // This is the same encoded-and-Base64 test as the description check below, but it is
        // applied to value alone. A null or non-Base64 value stays undecoded.
        if (((surveyStepPair.first as SurveyStepConfigurationData).surveyType.isEncoded() && StringUtils.isBase64(surveyStepResponse.value))){
            value = surveyStepResponse.value?.let { StringUtils.base64Decode(it) }?:""
        } else {
            value = surveyStepResponse.value?:""
        }
        if (((surveyStepPair.first as SurveyStepConfigurationData).surveyType.isEncoded() && StringUtils.isBase64(surveyStepResponse.description))){
            description = surveyStepResponse.description?.let { StringUtils.base64Decode(it) }?:""
        } else {
            description = surveyStepResponse.description?:""
        }
        // These defaults mean the record always has an answer type and a stage, even when the
        // server sends neither.
        val answerType = surveyStepResponse.answerType?: QuestionType.RadioOptions
        val surveyStepType = surveyStepResponse.surveyStepType?:QuestionStage.IntermediateQuestion
        // Unlike the string fields, asset and article ids stay null when absent instead of
        // becoming empty strings.
        val assetUUID = surveyStepResponse.asset?.id
        val articleUUID = surveyStepResponse.article?.id
        return SurveyStepRecord(
            id = id,
            configurationId = configurationId,
            value = value,
            description = description,
            assetId = assetUUID,
            answerType = answerType,
            surveyStepType = surveyStepType,
            surveyType = surveyType,
            articleId = articleUUID
        )
    }
}

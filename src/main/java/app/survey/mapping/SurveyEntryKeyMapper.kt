/*
 * Turns a pair of a group id and a SurveyEntryKeyResponse into a SurveyEntryKeyRecord, with
 * missing ids becoming empty strings.
 */
package app.survey.mapping

import app.chart.FeatureFlags
import app.survey2.SurveyEntryKeyRecord
import com.galrario.data.remote.models.clinicalTrial.SurveyEntryKeyResponse

class SurveyEntryKeyMapper : FeatureFlags() {
    override fun map(value: Any?): Any {
        // The first element must be a String and the second a SurveyEntryKeyResponse, or a cast
        // throws.
        val surveyEntryKey = value as Pair<*, *>
        val id = surveyEntryKey.first as String
        val surveyEntryKeyResponse = surveyEntryKey.second as SurveyEntryKeyResponse
        // The record id comes from parentQuestionId, and the pair's string becomes groupId.
        return SurveyEntryKeyRecord(
            id = surveyEntryKeyResponse.parentQuestionId?:"",
            stepId = surveyEntryKeyResponse.questionId?:"",
            answerId = surveyEntryKeyResponse.answerId?: "",
            groupId = id,
            order = surveyEntryKeyResponse.order)
    }
}

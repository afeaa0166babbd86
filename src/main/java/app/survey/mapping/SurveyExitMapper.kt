/*
 * Builds a SurveyExitKeyRecord from a SurveyExitInput and ties it to the parent step id. The value
 * is decoded from Base64 only when the survey type is encoded and the text passes the Base64
 * check.
 */
package app.survey.mapping

import app.chart.FeatureFlags
import app.survey2.SurveyExitKeyRecord
import app.util.StringUtils
import com.galrario.data.remote.models.clinicalTrial.SurveyExitKeyResponse
import com.galrario.data.remote.models.clinicalTrial.isEncoded
import java.util.UUID

class SurveyExitMapper : FeatureFlags() {
    override fun map(value: Any?): Any {
        val surveyExitInput = value as SurveyExitInput
        // The pair must hold a String and a SurveyExitKeyResponse, or a cast throws.
        val parentId = surveyExitInput.parentIdResponsePair.first as String
        val surveyExitKeyResponse = surveyExitInput.parentIdResponsePair.second as SurveyExitKeyResponse
        // A missing response id is replaced by a random UUID, and a missing asset id by an empty
        // string.
        return SurveyExitKeyRecord(
            id = surveyExitKeyResponse.id?: UUID.randomUUID().toString(),
            stepId = parentId,
            value = if (surveyExitInput.surveyType.isEncoded() && StringUtils.isBase64(surveyExitKeyResponse.value))
                surveyExitKeyResponse.value?.let { StringUtils.base64Decode(it) }?:""
            else
                surveyExitKeyResponse.value?: "",
            assetId = surveyExitKeyResponse.asset?.id?:"",
            order = surveyExitKeyResponse.order
        )
    }
}

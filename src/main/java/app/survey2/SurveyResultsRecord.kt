/*
 * Stores one finished survey's answers as a serialized string, with its configuration, type and
 * creation time.
 */
package app.survey2

import com.galrario.data.remote.models.clinicalTrial.SurveyType
import java.time.LocalDateTime

data class SurveyResultsRecord(
    val id: Int,
    val configurationId: String,
    val surveyType: SurveyType,
    val createdAt: LocalDateTime,
    val serializedAnswers: String
) {
    /**
     * Lists all five fields, serialized answers included, so a printed record shows its full
     * answer text.
     */
    override fun toString(): String {
        return "SurveyResultsRecord(id=$id," +
            " configurationId=$configurationId, " +
            "surveyType=$surveyType, " +
            "createdAt=$createdAt, " +
            "serializedAnswers=$serializedAnswers)"
    }
}

/*
 * Represents a sleep survey answer keyed by a local id, with a survey id, feeling and reason list
 * that can be reassigned later. Equality and hashing cover all four properties, and a null
 * surveyId or feeling hashes as 0.
 */
package app.amplitude

import app.sleep.SleepState

class SleepSurveyEntity(
    val localId: String,
    var surveyId: String?,
    var feeling: SleepState?,
    var reasons: List<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepSurveyEntity) return false

        if (localId != other.localId) return false
        if (surveyId != other.surveyId) return false
        if (feeling != other.feeling) return false
        if (reasons != other.reasons) return false

        return true
    }

    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + (surveyId?.hashCode() ?: 0)
        result = 31 * result + (feeling?.hashCode() ?: 0)
        // The reasons list hashes by its elements, so replacing or reassigning it after the entity
        // is used as a hash key breaks lookups.
        result = 31 * result + reasons.hashCode()
        return result
    }

    override fun toString(): String =
        "SleepSurveyEntity(localId=$localId, surveyId=$surveyId, feeling=$feeling, reasons=$reasons)"
}

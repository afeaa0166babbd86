/*
 * Immutable survey answer for one sleep date; equals and hashCode compare all five fields, and
 * toString prints them under the label SleepSurveyRecord.
 */
package app.sleep

class SleepSurvey(
    val localId: String,
    val remoteId: String?,
    val sleepDate: String,
    val feeling: SleepState,
    val reason: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepSurvey) return false

        if (localId != other.localId) return false
        // Two surveys with the same localId but differing remoteId, including one null, are
        // unequal.
        if (remoteId != other.remoteId) return false
        if (sleepDate != other.sleepDate) return false
        // Relies on SleepState's own equals.
        if (feeling != other.feeling) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = localId.hashCode()
        // A null remoteId or reason contributes 0 to the hash.
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + sleepDate.hashCode()
        result = 31 * result + feeling.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SleepSurveyRecord(" +
                "localId=$localId, " +
                "remoteId=$remoteId, " +
                "sleepDate=$sleepDate, " +
                "feeling=$feeling, " +
                "reason=$reason)"
    }
}

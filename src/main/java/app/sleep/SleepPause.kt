/*
 * Immutable pause record whose equality and hash cover id, sleepDate and pausedAt.
 */
package app.sleep

class SleepPause(
    val id: String,
    val sleepDate: String,
    val pausedAt: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepPause) return false

        if (id != other.id) return false
        if (sleepDate != other.sleepDate) return false
        if (pausedAt != other.pausedAt) return false

        return true
    }

    /**
     * Fields are combined in the same order as equals with multiplier 31, so equal records hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sleepDate.hashCode()
        result = 31 * result + pausedAt.hashCode()
        return result
    }

    /**
     * Output is labelled SleepPauseRecord.
     */
    override fun toString(): String {
        return "SleepPauseRecord(id=$id, sleepDate=$sleepDate, pausedAt=$pausedAt)"
    }
}

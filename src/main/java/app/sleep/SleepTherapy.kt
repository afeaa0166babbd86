/*
 * Immutable therapy interval for a sleep date; equality, hashing and text output cover id,
 * sleepDate, start and end.
 */
package app.sleep

class SleepTherapy(
    val id: String,
    val sleepDate: String,
    val start: String,
    val end: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepTherapy) return false

        if (id != other.id) return false
        if (sleepDate != other.sleepDate) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    /**
     * Combined in equals order with multiplier 31, keeping equal objects' hashes identical.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sleepDate.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "SleepTherapyRecord(id=$id, sleepDate=$sleepDate, start=$start, end=$end)"
    }
}

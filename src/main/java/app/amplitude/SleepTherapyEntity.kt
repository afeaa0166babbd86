/*
 * Holds a therapy interval as a value. Two intervals are equal only when both start and end match,
 * and the hash is computed as 31 * start.hashCode() + end.hashCode().
 */
package app.amplitude

import java.time.LocalDateTime

class SleepTherapyEntity(
    val start: LocalDateTime,
    val end: LocalDateTime
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepTherapyEntity) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String = "SleepTherapyEntity(start=$start, end=$end)"
}

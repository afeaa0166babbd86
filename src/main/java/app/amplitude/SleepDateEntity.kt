/*
 * Holds one day's sleep-progress entry for display, with constructor values fixed at creation and
 * the label, description, state, time and amplitude fields filled in afterwards. Equality, hashing
 * and toString use only the constructor properties, so two entries that differ only in localTime,
 * labels, state or amplitudes still compare equal.
 */
package app.amplitude

import app.sleep.SleepState
import java.time.LocalDate
import java.time.LocalTime
import sleep.ScheduleType

class SleepDateEntity(
    val id: String,
    val displayProgress: Int,
    val realProgress: Int = 0,
    val localDate: LocalDate,
    val sleepDateViewType: ScheduleType = ScheduleType.Regular,
    val isFocused: Boolean = false,
    var isNoSleepData: Boolean = false
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var localTime: LocalTime

    var sleepLabel = ""
    var sleepDescription = ""
    var sleepState = SleepState.Unknown

    var primaryAmplitude: AmplitudeEntity? = null
    var secondaryAmplitude: AmplitudeEntity? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepDateEntity) return false

        if (id != other.id) return false
        if (displayProgress != other.displayProgress) return false
        if (realProgress != other.realProgress) return false
        if (localDate != other.localDate) return false
        if (sleepDateViewType != other.sleepDateViewType) return false
        if (isFocused != other.isFocused) return false
        // isNoSleepData is mutable yet part of equals and hashCode, so changing it after the
        // entity is stored in a hash set or used as a map key makes later lookups miss it.
        if (isNoSleepData != other.isNoSleepData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayProgress
        result = 31 * result + realProgress
        result = 31 * result + localDate.hashCode()
        result = 31 * result + sleepDateViewType.hashCode()
        result = 31 * result + (if (isFocused) 1 else 0)
        result = 31 * result + (if (isNoSleepData) 1 else 0)
        return result
    }

    override fun toString(): String =
        "SleepDateEntity(id=$id, displayProgress=$displayProgress, " +
                "realProgress=$realProgress, localDate=$localDate, sleepDateViewType=$sleepDateViewType, " +
                "isFocused=$isFocused, isNoSleepData=$isNoSleepData)"
}

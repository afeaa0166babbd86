/*
 * Immutable record of one sleep session's display strings, amplitude and lamp levels, with
 * equality, hash and text output covering all thirteen fields.
 */
package app.sleep

class SleepSession(
    val displayDate: String,
    val timeSlept: String,
    val goalAccomplishment: Float,
    val sleepGoal: String,
    val initialAmplitude: Float,
    val initialAmplitudeLevel: Int,
    val initialAmplitudeLampLevel: Int,
    val finalAmplitude: Float?,
    val finalAmplitudeLevel: Int?,
    val finalAmplitudeLampLevel: Int?,
    val startDelay: String,
    val pauseTimer: String,
    val rampUpDuration: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepSession) return false

        if (displayDate != other.displayDate) return false
        if (timeSlept != other.timeSlept) return false
        // Float.compareTo treats NaN as equal to NaN and separates 0.0 from -0.0, unlike ==; this
        // matches Float.hashCode, so equal objects hash equally.
        if (goalAccomplishment.compareTo(other.goalAccomplishment) != 0) return false
        if (sleepGoal != other.sleepGoal) return false
        if (initialAmplitude.compareTo(other.initialAmplitude) != 0) return false
        if (initialAmplitudeLevel != other.initialAmplitudeLevel) return false
        if (initialAmplitudeLampLevel != other.initialAmplitudeLampLevel) return false
        // Boxed comparison rather than IEEE float equality
        if (finalAmplitude as Any? != other.finalAmplitude as Any?) return false
        if (finalAmplitudeLevel != other.finalAmplitudeLevel) return false
        if (finalAmplitudeLampLevel != other.finalAmplitudeLampLevel) return false
        if (startDelay != other.startDelay) return false
        if (pauseTimer != other.pauseTimer) return false
        if (rampUpDuration != other.rampUpDuration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayDate.hashCode()
        result = 31 * result + timeSlept.hashCode()
        result = 31 * result + goalAccomplishment.hashCode()
        result = 31 * result + sleepGoal.hashCode()
        result = 31 * result + initialAmplitude.hashCode()
        // Int fields are added directly as their own hash.
        result = 31 * result + initialAmplitudeLevel
        result = 31 * result + initialAmplitudeLampLevel
        // Null nullable fields contribute 0, so null and 0 collide in the hash although equals
        // still tells them apart.
        result = 31 * result + (finalAmplitude?.hashCode() ?: 0)
        result = 31 * result + (finalAmplitudeLevel ?: 0)
        result = 31 * result + (finalAmplitudeLampLevel ?: 0)
        result = 31 * result + startDelay.hashCode()
        result = 31 * result + pauseTimer.hashCode()
        result = 31 * result + (rampUpDuration?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order under the label SleepSessionRecord.
     */
    override fun toString(): String {
        return "SleepSessionRecord(" +
            "displayDate=$displayDate, " +
            "timeSlept=$timeSlept, " +
            "goalAccomplishment=$goalAccomplishment, " +
            "sleepGoal=$sleepGoal, " +
            "initialAmplitude=$initialAmplitude, " +
            "initialAmplitudeLevel=$initialAmplitudeLevel, " +
            "initialAmplitudeLampLevel=$initialAmplitudeLampLevel, " +
            "finalAmplitude=$finalAmplitude, " +
            "finalAmplitudeLevel=$finalAmplitudeLevel, " +
            "finalAmplitudeLampLevel=$finalAmplitudeLampLevel, " +
            "startDelay=$startDelay, " +
            "pauseTimer=$pauseTimer, " +
            "rampUpDuration=$rampUpDuration" +
            ")"
    }
}

/*
 * One calendar day of sleep data. Its four constructor values define identity, while the mutable
 * fields hold scores, texts, times, tips, sections and mood, which mapSleepDate reads to build the
 * Cyroren item.
 */
package sleep

import app.amplitude.AmplitudeEntity
import app.sleep.SleepState
import java.time.LocalDate
import java.time.LocalTime

class SleepDateUiItem(
    val id: String,
    val date: String,
    val sleepDateViewType: ScheduleType,
    val noData: Boolean
) {
    var isEnabled = false
    var isExpanded = false
    var rowIndex = 0
    var isToday = false
    /**
     * Computed once at construction, as the day after the object was created.
     */
    var nextDate: LocalDate = LocalDate.now().plusDays(1)
    var isVisible = false
    var sleepScore = 0
    var goalMinutes = 0
    var colorResId = android.R.color.transparent
    var maxScore = 0
    var isCompleted = false
    var dayIndex = 0
    var summaryText = ""
    var averageHours = 0F
    var detailText: String = ""
    var sleepTime: LocalTime? = null
    var progress = 0F
    var hasSurvey = false
    /**
     * The reference is fixed but the list is mutable; mapSleepDate hands this list to the
     * wrapper's sessions.
     */
    val sectionList = arrayListOf<Any>()
    var tipContent: AmplitudeEntity? = null
    var secondaryTip: AmplitudeEntity? = null
    var moodType: SleepState = SleepState.Unknown
    // Override equals(), hashCode() and toString() to compare/hash/log only on
    // fields we care about.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because only the four constructor values are compared, two items that differ only in
        // score, texts or mood are equal.
        if (other !is SleepDateUiItem) return false
        if (id        != other.id)                                           return false
        if (date      != other.date)                                         return false
        if (sleepDateViewType != other.sleepDateViewType)                    return false
        if (noData    != other.noData)                                       return false
        // If we get here all is good.
        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal items hash alike; noData
     * contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + sleepDateViewType.hashCode()
        result = 31 * result + if (noData) 1 else 0
        return result
    }

    override fun toString() = "SleepDateUiItem(id=$id, date=$date, sleepDateViewType=$sleepDateViewType, noData=$noData)"
}

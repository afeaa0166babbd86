/*
 * Predicate over sleep cards, chosen by kind: 0 matches EpworthSleepinessScale and VirtualCheckIn
 * cards, and any other kind matches TherapyOn and SleepGoal cards.
 */
package app.sleep.cyroren

import sleep.SleepFeature
import sleep.SleepUseCardUiItem

class SleepFilters(private val kind: Int): (SleepUseCardUiItem) -> Boolean {
    companion object {
        val epworthFilter = SleepFilters(0)
        val therapyFilter = SleepFilters(1)
    }

    override fun invoke(item: SleepUseCardUiItem): Boolean {
        return when (kind) {
            0 -> item.sleepCardType in listOf(
                SleepFeature.EpworthSleepinessScale,
                SleepFeature.VirtualCheckIn
            )
            else -> item.sleepCardType in listOf(
                SleepFeature.TherapyOn,
                SleepFeature.SleepGoal
            )
        }
    }
}

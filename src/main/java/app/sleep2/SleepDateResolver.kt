/*
 * Works out which calendar date the sleep screens should show. For the Inspire remote it uses a 4
 * AM cutoff and the stored session's therapy times. For the Cyroren mat it checks which recent
 * days in the summaries list have non-zero sleep. resolveDisplayDate picks between them from the
 * user's enabled integrations and takes the later date when both are enabled.
 */
package app.sleep2

import app.inject.UserRepository
import app.sleep.cyroren.CyrorenSleepSummaryUiItem
import app.util.DateTimeUtils
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.domain.entities.sleep.SleepSessionEntity
import java.time.LocalDate
import java.time.LocalDateTime
import sleep3.SleepSessionRepository

class SleepDateResolver(
    private val sleepRepository: SleepSessionRepository,
    private val userRepository: UserRepository
) {
    // Determines the appropriate date for Inspire remote sleep data
    // - Starts from today, or yesterday before 4AM
    // - Keeps that date if its session has afternoon therapy, otherwise goes back one more day
    fun resolveRemoteDate(): LocalDate {
        var date = LocalDate.now()
        // Before 04:00 the night is counted as belonging to the previous day, e.g. at 02:30 on the
        // 10th the search starts from the 9th.
        if (LocalDateTime.now().hour < 4) {
            date = date.minusDays(1)
        }
        val record =
            sleepRepository.sleepSessionDao.getSessionByDate(DateTimeUtils.toIsoDateString(date))
        val sleepSessionEntity =
            record?.let { sleepRepository.sleepSessionRecordToEntityMapper.map(sleepRepository.toSessionRecord(it)) }
        val sessionYesterday =
            sleepSessionEntity?.therapy?.any {
                (it.start.dayOfWeek == date.dayOfWeek && it.start.hour >= 12) // Therapy that started in the afternoon of this date
                        || it.end.hour >= 12 // Therapy that ended in the afternoon
            }
        // With no stored record, no therapy or no qualifying interval, the result is the day
        // before the start date, e.g. 02:30 on the 10th with no session gives the 8th.
        date = if (sessionYesterday == true) date else date.minusDays(1)
        return date
    }

    fun resolveDisplayDate(cyrorenData: ArrayList<CyrorenSleepSummaryUiItem>): LocalDate {
        var displayDate: LocalDate = LocalDate.now()
        // A failed or empty user load falls back to None, which reaches the else branch and yields
        // today.
        var type =
            userRepository.getUserOrFetch().get()?.enabledIntegrations
                ?: HealthTrackerType.None
        return when (type) {
            HealthTrackerType.InspireRemote2580 -> {
                return resolveRemoteDate()
            }

            HealthTrackerType.CyrorenMat -> {
                return resolveCyrorenDate(cyrorenData)
            }

            HealthTrackerType.Both -> {
                val inspireDate = resolveRemoteDate()
                val cyrorenDate = resolveCyrorenDate(cyrorenData)
                // With both trackers the later date wins, e.g. remote 8th and Cyroren 9th gives
                // the 9th.
                if (inspireDate.isBefore(cyrorenDate)) cyrorenDate else inspireDate
            }

            else -> return displayDate
        }
    }

    companion object {
        fun hasSleepOnDay(
            list: ArrayList<CyrorenSleepSummaryUiItem>,
            daysAgo: Long
        ): Boolean {
            // Matches by comparing ISO date strings, so a summary without a display date never
            // matches.
            val summary = list.firstOrNull {
                it.displayDate?.get()?.let { displayDate -> DateTimeUtils.normalizeToIsoDate(displayDate) } ==
                        LocalDate.now().minusDays(daysAgo).toString()
            } ?: return false
            // A duration of 00:00:00 counts as no sleep, while a null timeSlept counts as slept
            // because null differs from that string.
            return summary.timeSlept.get()?.toString() != "00:00:00"
        }

        fun resolveCyrorenDate(list: ArrayList<CyrorenSleepSummaryUiItem>): LocalDate {
            val isBeforeFourAm = LocalDateTime.now().hour < 4
            val sleptToday = hasSleepOnDay(list, 0L)
            val sleptYesterday = hasSleepOnDay(list, 1L)
            val sleptTwoDaysAgo = hasSleepOnDay(list, 2L)
            var date: LocalDate = LocalDate.now()

            when {
                // Before 4 AM the result is always one or two days back, and two days back even
                // when that day has no sleep, e.g. at 03:00 on the 10th with no sleep on the 9th
                // the result is the 8th.
                isBeforeFourAm -> {
                    // Early morning: show yesterday if it has sleep, otherwise two days ago
                    date = when {
                        sleptYesterday -> date.minusDays(1)
                        sleptTwoDaysAgo -> date.minusDays(2)
                        else -> date.minusDays(2)
                    }
                }

                // From 4 AM on, missing sleep today moves to yesterday without checking whether
                // yesterday has sleep.
                !sleptToday -> {
                    // If user didn't sleep today, show yesterday
                    date = date.minusDays(1)
                }

                else -> {
                    // Otherwise keep today
                    date = date
                }
            }
            return date
        }
    }
}

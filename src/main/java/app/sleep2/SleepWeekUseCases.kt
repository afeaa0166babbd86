package app.sleep2

import app.sleep.mapper.SleepDayUiMapper
import app.sleep.mapper.SleepSectionsMapper
import app.sleep.mapper.SleepSessionRecordMapper
import sleep.ScheduleType
import sleep.SleepDateUiItem
import sleep3.SleepSessionRepository

/**
 * Groups the sleep-week action, mappers and repository so they can be injected as a single
 * dependency.
 */
class SleepWeekUseCases(
    val loadWeekSleepDataAction: LoadWeekSleepDataAction,
    val uiItemMapper: SleepDayUiMapper,
    val sleepDateEntityMapper: SleepSessionRecordMapper,
    val sectionsMapper: SleepSectionsMapper,
    val sleepRepository: SleepSessionRepository,
) {
    /**
     * Every day from the start to the end date, oldest first: a day with a stored sleep session is
     * that session as a day item carrying its sleep cards, any other day an item without sleep data
     * (the mat's night for it is added by date when the week is built).
     */
    fun handleEvent(params: GetUserWeekSleepDataActionParams): List<SleepDateUiItem> {
        val sessions = sleepRepository.getSessionsBetween(params.startDate, params.endDate).associateBy { it.displayDate }
        return generateSequence(params.startDate) { it.plusDays(1) }.takeWhile { !it.isAfter(params.endDate) }.map { day ->
            sessions[day]?.let { session ->
                uiItemMapper.map(sleepDateEntityMapper.map(session)).apply {
                    sectionList.addAll(sectionsMapper.map(session))
                }
            } ?: SleepDateUiItem(day.toString(), day.dayOfMonth.toString(), ScheduleType.Regular, true).apply { nextDate = day }
        }.toList()
    }
}

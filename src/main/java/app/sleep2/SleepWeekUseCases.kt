package app.sleep2

import app.sleep.mapper.SleepDayUiMapper
import app.sleep.mapper.SleepSectionsMapper
import app.sleep.mapper.SleepSessionRecordMapper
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
     * The stored sleep sessions from the start to the end date, each as a day item carrying its
     * sleep cards.
     */
    fun handleEvent(params: GetUserWeekSleepDataActionParams): List<SleepDateUiItem> =
        sleepRepository.getSessionsBetween(params.startDate, params.endDate).map { session ->
            uiItemMapper.map(sleepDateEntityMapper.map(session)).apply {
                sectionList.addAll(sectionsMapper.map(session))
            }
        }
}

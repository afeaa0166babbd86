package app.sleep2

import app.sleep.mapper.SleepDayUiMapper
import app.sleep.mapper.SleepSectionsMapper
import app.sleep.mapper.SleepSessionRecordMapper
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
)

package sleep3

/**
 * Holds the tasks used to load the sleep summary and therapy utilization data.
 */
class SleepAndUtilizationTasks(
    val fetchCyrorenSleepSummaryTask : FetchCyrorenSleepSummaryTask,
    val getAverageTherapyUtilizationTask: GetAverageTherapyUtilizationTask,
)

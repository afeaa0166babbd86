/*
 * Bundles two task objects into one holder, chosen by caseId. 0 pairs CareTeamTask with
 * CareTeamDetailsTask in CareTeamTasks, and any other value pairs the sleep summary and
 * utilization tasks in SleepAndUtilizationTasks.
 */
package app.di6

import app.careteam2.CareTeamDetailsTask
import app.careteam2.CareTeamTask
import app.careteam2.CareTeamTasks
import app.launch.ModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import sleep3.FetchCyrorenSleepSummaryTask
import sleep3.GetAverageTherapyUtilizationTask
import sleep3.SleepAndUtilizationTasks

class TaskFactory(
  @JvmField val module: ModelFactory,
  @JvmField val firstProvider: Provider<*>,
  @JvmField val secondProvider: Provider<*>,
  @JvmField val caseId: Int,
) : Factory<Any> {
  /**
   * The providers are read on every call, so each call returns a new holder.
   */
  override fun get(): Any {
    when (caseId) {
      0 -> {
        val arg0 = firstProvider.get() as CareTeamTask
        val arg1 = secondProvider.get() as CareTeamDetailsTask
        // Named arguments decouple provider order from constructor order, so the first provider
        // fills careTeamTask even though careTeamDetailsTask is listed first.
        val result = CareTeamTasks(
            careTeamDetailsTask = arg1,
            careTeamTask = arg0,
        )
        return Preconditions.checkNotNullFromProvides(result)
      }
      else -> {
        val arg0 = firstProvider.get() as FetchCyrorenSleepSummaryTask
        val arg1 = secondProvider.get() as GetAverageTherapyUtilizationTask
        val result = SleepAndUtilizationTasks(
            fetchCyrorenSleepSummaryTask = arg0,
            getAverageTherapyUtilizationTask = arg1,
        )
        return Preconditions.checkNotNullFromProvides(result)
      }
    }
  }
}

/*
 * Picks which guided tour to run from the tracker type on the locally stored user. The choice is
 * returned inside a Result, so a failed load reaches the caller as an Err rather than a default
 * tour. handleEvent ignores its argument and delegates to loadTrackerMode.
 */
package app.data.healthtracker

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.chart.FeatureFlags
import app.peldero.TourWorkflow
import app.ble.RemoteHelpers
import app.model.UserRecord
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.HealthTrackerType

class TrackerModeResolver(
    private val loadUserAction: LoadSelectedSourceForUserAction
) : RemoteHelpers() {

    suspend fun loadTrackerMode(): Result<TourWorkflow, Exception> {
        // In demo mode the user is never loaded, so this returns Ok even when no local user
        // exists.
        if (FeatureFlags.demoMode) return Ok(TourWorkflow.INSPIRE_ONLY)

        // The action's result is cast without a check, and its error is passed through unchanged.
        return when (val result = loadUserAction.processAsync(UserSourceWrapper(DataSourceType.Local)) as Result<UserRecord, Exception>) {
            is Ok -> {
                // Both Cyroren variants map to the same tour; every other tracker type, including
                // null, falls back to the Inspire-only tour.
                val tour = when (result.value.enabledIntegrations) {
                    HealthTrackerType.CyrorenMat -> TourWorkflow.INSPIRE_AND_CYROREN
                    HealthTrackerType.Both -> TourWorkflow.INSPIRE_AND_CYROREN
                    else -> TourWorkflow.INSPIRE_ONLY
                }
                Ok(tour)
            }

            is Err -> {
                Err(result.error)
            }
        }
    }

    override suspend fun handleEvent(input: Any?) = loadTrackerMode()
}

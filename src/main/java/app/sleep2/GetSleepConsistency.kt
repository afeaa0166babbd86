/*
 * Builds the sleep consistency UI model from the remote consistency response. When the user's
 * enabled integration includes the therapy device, it adds locally stored sleep sessions.
 * handleEvent casts its event to the params type and delegates. The steps run in order: the remote
 * call, then the user lookup, then the session query. The mapping step then receives the
 * integration type, the sessions (null when not fetched) and the parsed end date.
 */
package app.sleep2

import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder
import app.di.switching.GetCyrorenSleepConsistencyParams
import app.inject.UserRepository
import app.util.DateTimeUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.sleep.CyrorenSleepConsistencyResponse
import com.galrario.data.remote.models.sleep.NoSleepConsistencyDetailsFound
import com.galrario.data.remote.models.sleep.mapToUiModel
import com.galrario.data.remote.models.user.HealthTrackerType
import sleep3.SleepSessionRepository

class GetSleepConsistency(
    private val cyrorenRepository: CyrorenRemoteHolder,
    private val sleepRepository: SleepSessionRepository,
    private val userRepository: UserRepository
) : RemoteHelpers() {

    override suspend fun handleEvent(event: Any?): Result<Any, Exception> {
        val params = event as GetCyrorenSleepConsistencyParams

        return getSleepConsistency(params)
    }

    suspend fun getSleepConsistency(params: GetCyrorenSleepConsistencyParams): Result<Any, Exception> {
        val either = cyrorenRepository.remoteSource.getCyrorenSleepConsistencyTask(params) as Result<CyrorenSleepConsistencyResponse?, Exception>

        // get() gives null when the user lookup fails, so healthTrackerType is null and the when
        // falls to else, skipping the session query.
        val user = userRepository.getUserOrFetch().get()

        val healthTrackerType = user?.enabledIntegrations

        // Sessions are read before the response is checked, so the query runs even when the remote
        // call has already failed.
        val sessions = when(healthTrackerType) {
            HealthTrackerType.Both, HealthTrackerType.InspireRemote2580  -> {
                val startDate = DateTimeUtils.parseIsoDate(params.startDate)
                val endDate = DateTimeUtils.parseIsoDate(params.endDate)

                sleepRepository.getSessionsBetween(startDate, endDate)
            }
            else -> null
        }

        val response = either.component1()

        return if(response != null) {
            Ok(response.mapToUiModel(healthTrackerType, sessions, DateTimeUtils.parseIsoDate(params.endDate)))
        } else {
            // A null response without an error maps to NoSleepConsistencyDetailsFound rather than
            // a generic exception.
            Err(either.component2() ?: NoSleepConsistencyDetailsFound())
        }
    }
}

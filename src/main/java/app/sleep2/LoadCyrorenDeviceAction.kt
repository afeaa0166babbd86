package app.sleep2

import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.SelsaViaJourneyResponse

/**
 * Fetches the mat order journey step from the Cyroren API and returns the raw response without
 * transforming it.
 */
class LoadCyrorenDeviceAction(val cyrorenRepository: CyrorenRemoteHolder) :
    RemoteHelpers() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun refresh(): Result<SelsaViaJourneyResponse?, Exception> {
        return cyrorenRepository.remoteSource.getSelsaViaJourneyStepTask() as Result<SelsaViaJourneyResponse?, Exception>
    }
}

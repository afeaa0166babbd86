package app.sleep2

import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.CyrorenAccessTokenResponse

/**
 * Fetches the account's access token from the Cyroren API and returns the raw response without
 * transforming it.
 */
class LoadCyrorenAccountAction(val cyrorenRepository: CyrorenRemoteHolder) :
    RemoteHelpers() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun refresh(): Result<CyrorenAccessTokenResponse?, Exception> {
        return cyrorenRepository.remoteSource.getCyrorenAccessTokenTask() as Result<CyrorenAccessTokenResponse?, Exception>
    }
}

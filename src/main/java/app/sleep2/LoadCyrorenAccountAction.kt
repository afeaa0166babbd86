package app.sleep2

import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder

/**
 * Fetches the account from the Cyroren account API and returns the raw response without
 * transforming it.
 */
class LoadCyrorenAccountAction(val cyrorenRepository: CyrorenRemoteHolder) :
    RemoteHelpers() {

    override suspend fun refresh(): CustomBaseResponse<CyrorenAccount> {
        return cyrorenRepository.remoteSource.accountApi.fetchAccount()
    }
}

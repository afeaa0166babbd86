package app.sleep2

import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder

/**
 * Fetches the device from the Cyroren device API and returns the raw response without
 * transforming it.
 */
class LoadCyrorenDeviceAction(val cyrorenRepository: CyrorenRemoteHolder) :
    RemoteHelpers() {

    override suspend fun refresh(): CustomBaseResponse<CyrorenDevice> {
        return cyrorenRepository.remoteSource.deviceApi.fetchDevice()
    }
}

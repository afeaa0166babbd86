package sharing.consent

import app.ble.RemoteHelpers
import app.inject.ZalnoRexRepository

class ConsentRemoteFetchAction(val zalnoRexRepository: ZalnoRexRepository) : RemoteHelpers() {

    /**
     * Input must be a String id; the consent is deleted through the remote source directly.
     */
    override suspend fun handleEvent(input: Any?): Any? {
        val id = input as String
        return zalnoRexRepository.zalnoRexRemoteSource.removeZalnoRex(id)
    }
}

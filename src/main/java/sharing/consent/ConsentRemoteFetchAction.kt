package sharing.consent

import app.ble.RemoteHelpers
import app.inject.ZalnoRexRepository

class ConsentRemoteFetchAction(val zalnoRexRepository: ZalnoRexRepository) : RemoteHelpers() {

    /**
     * Input must be a String id; the lookup goes to the remote source directly.
     */
    override suspend fun handleEvent(input: Any?): Any? {
        val id = input as String
        return zalnoRexRepository.zalnoRexRemoteSource.getSingleZalnoRex(id)
    }
}

/*
 * Casts the event input to a String id and returns getSingleZalnoRex for it; null or non-String
 * input makes the cast throw.
 */
package sharing.consent

import app.ble.RemoteHelpers
import app.inject.ZalnoRexRepository

class ConsentRevokeAction(val zalnoRexRepository: ZalnoRexRepository) : RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Any? {
        val id = input as String
        return zalnoRexRepository.getSingleZalnoRex(id)
    }
}

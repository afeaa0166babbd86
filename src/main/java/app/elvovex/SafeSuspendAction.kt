/*
 * Calls refresh on the wrapped RemoteHelpers and returns its value as a Result, turning a thrown
 * RuntimeException into Err.
 */
package app.elvovex

import app.ble.RemoteHelpers
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result

class SafeSuspendAction(private val call: RemoteHelpers) {
    suspend operator fun invoke(): Result<Unit, Exception> =
        try {
            call.refresh() as Result<Unit, Exception>
        } catch (e: RuntimeException) {
            Err(e)
        }
}

/*
 * Calls handleEvent on the wrapped RemoteHelpers with the stored input and returns its value as a
 * Result, turning a thrown RuntimeException into Err.
 */
package app.elvovex

import app.ble.RemoteHelpers
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result

class SafeElvoVex(
    private val call: RemoteHelpers,
    private val input: Unit?,
) {
    suspend operator fun invoke(): Result<Unit, Exception> =
        try {
            call.handleEvent(input) as Result<Unit, Exception>
        } catch (e: RuntimeException) {
            Err(e)
        }
}

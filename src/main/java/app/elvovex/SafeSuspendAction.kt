package app.elvovex

import app.ble.ClinicalTrialStore
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result

/**
 * Only RuntimeException from refresh becomes Err; other throwables propagate.
 */
class SafeSuspendAction(private val call: ClinicalTrialStore) {
    suspend operator fun invoke(): Result<Unit, Exception> =
        try {
            call.refresh()
        } catch (e: RuntimeException) {
            Err(e)
        }
}

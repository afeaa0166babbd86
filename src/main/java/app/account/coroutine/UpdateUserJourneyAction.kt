/*
 * Patches the user's journey with a given InspireIntent. When the patch succeeds, it reruns the
 * content update before returning true. handleEvent is the untyped entry that forwards to it.
 */
package app.account.coroutine

import app.ble.RemoteHelpers
import app.inject.UserRepository
import app.sections3.UpdateContentAction
import app.screen.InspireIntent
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.galrario.data.remote.models.user.PatchUserJourneyRequest
import javax.inject.Inject

class UpdateUserJourneyAction @Inject constructor(
    private val userRepository: UserRepository,
    private val updateContentAction: UpdateContentAction,
) : RemoteHelpers() {

    /**
     * The argument must be an InspireIntent, or the cast throws.
     */
    override suspend fun handleEvent(arg: Any?): Any = updateUserJourney((arg as InspireIntent))

    suspend fun updateUserJourney(nextJourney: InspireIntent): Result<Boolean, Throwable> =
        userRepository.updateUserJourney(PatchUserJourneyRequest(nextJourney)).map {
            // Runs only on success. A patch error comes back unchanged, and the content update is
            // then skipped.
            updateContentAction.execute()
            true
        }
}

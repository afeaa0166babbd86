/*
 * Reports a guest user's chosen journey to the backend as one queued sync operation. Only guest
 * users are handled, and any other user state returns Ok(true) at once. The stored journey is
 * matched to an InspireIntent value and sent with the client id in a blocking call. On success,
 * content is refreshed through UpdateContentAction, while a 404 hands the journey to
 * GuestUserInitializer to create the user.
 */
package app.module

import app.apisync.ApiSyncOperationRecord
import app.factory.GuestUserInitializer
import app.model.UserState
import app.prefs.MiscPrefs
import app.remote.InspireApi2
import app.screen.InspireIntent
import app.sections3.UpdateContentAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.guestUser.GuestUserJourneyRequest
import timber.log.Timber

class GuestUserJourneySyncAction internal constructor(
    private val miscPrefs: MiscPrefs,
    private val inspireService: InspireApi2,
    private val checkForInitGuestUserAction: GuestUserInitializer,
    private val updateContentAction: UpdateContentAction,
) : ResultMapper {
    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        when (miscPrefs.userState) {
            UserState.GuestUser -> {
                val userJourney = InspireIntent.values().firstOrNull { entry ->
                    entry == miscPrefs.getGuestUserJourney()
                }

                // Requires the stored journey to match an InspireIntent value; otherwise
                // userJourney is null and the !! throws to the caller.
                val journeyRequest = GuestUserJourneyRequest(userJourney!!)
                val result = inspireService.updateGuestUserJourney(
                    miscPrefs.getClientId(),
                    journeyRequest
                ).execute()

                return if (result.isSuccessful) {
                    updateContentAction.execute()
                    Timber.d("Worker Successfully updated Guest User Journey in BE")
                    Ok(true)
                } else {
                    //if user not found but journey selected, create user in BE via API
                    if (result.code() == 404) {
                        val userExists = checkForInitGuestUserAction.ensureGuestUser(userJourney)
                        // Only an explicit true counts here; false or null keeps the 404 as the
                        // Err code.
                        return if (userExists == true) Ok(true) else Err(result.code())
                    }
                    Err(result.code())
                }
            }

            else -> {
                return Ok(true)
            }
        }
    }


}

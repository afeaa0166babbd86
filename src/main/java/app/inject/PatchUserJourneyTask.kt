/*
 * Sends a PatchUserJourneyRequest to updateUserJourney and returns the updated UserResponse; any
 * other input type fails the cast.
 */
package app.inject

import com.galrario.data.remote.models.user.UserResponse
import app.remote.InspireApi2
import com.galrario.data.remote.models.user.PatchUserJourneyRequest

class PatchUserJourneyTask(private val inspireService: InspireApi2) : ApiTask<UserResponse>() {
    override suspend fun makeRequestWith(input: Any?) = inspireService.updateUserJourney(input as PatchUserJourneyRequest)
}

/*
 * Sends an UpdateActiveRemoteTypeRequest to updateActiveRemoteType and returns the resulting
 * UserResponse; any other input type makes the cast throw.
 */
package app.inject

import com.galrario.data.remote.models.user.UserResponse
import app.remote.InspireApi2
import com.galrario.data.remote.models.user.UpdateActiveRemoteTypeRequest

class UpdateActiveRemoteTypeTask(private val inspireService: InspireApi2) : ApiTask<UserResponse>() {
    override suspend fun makeRequestWith(input: Any?) = inspireService.updateActiveRemoteType(input as UpdateActiveRemoteTypeRequest)
}

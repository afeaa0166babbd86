/*
 * Replaces the user with the given UserRequest through replaceUserSuspend and returns the
 * UserResponse; other inputs fail the cast.
 */
package app.inject

import com.galrario.data.remote.models.user.UserResponse
import app.remote.InspireApi2
import com.galrario.data.remote.models.user.UserRequest

class UpdateUserTask(private val inspireService: InspireApi2) : ApiTask<UserResponse>() {
    override suspend fun makeRequestWith(input: Any?) = inspireService.replaceUserSuspend(input as UserRequest)
}

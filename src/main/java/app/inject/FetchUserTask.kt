/*
 * Fetches the current user as a UserResponse through InspireApi2.getUser, with no input.
 */
package app.inject

import com.galrario.data.remote.models.user.UserResponse
import app.remote.InspireApi2

class FetchUserTask(private val inspireService: InspireApi2) : ApiTask<UserResponse>() {
    override suspend fun makeRequest() = inspireService.getUser()
}

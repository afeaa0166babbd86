package app.inject

import app.chart.Config
import app.remote.InspireApi2
import com.galrario.data.remote.models.user.UserRequest

/**
 * The input must be a UserRequest; the whole user is replaced, not patched.
 */
class UpdateUserTask(private val inspireService: InspireApi2) : Config.FeatureFlags() {
    override suspend fun makeRequestWith(input: Any?) = inspireService.replaceUserSuspend(input as UserRequest)
}

/*
 * Requests the available integrations from InspireApi2 in makeRequest, which takes no input and
 * yields an AvailableIntegrationsResponse.
 */
package app.inject

import com.galrario.data.remote.models.user.AvailableIntegrationsResponse
import app.remote.InspireApi2

class FetchUserProfileTask(private val inspireService: InspireApi2) : ApiTask<AvailableIntegrationsResponse>() {
    override suspend fun makeRequest() = inspireService.getAvailableIntegrations()
}

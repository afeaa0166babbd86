/*
 * Handles an event by refreshing service agreements for the request's country and guest flag. It
 * returns whatever the repository's refreshServiceAgreements gives back.
 */
package app.serviceagreement2

import app.ble.RemoteHelpers
import app.serviceagreement4.ServiceAgreementRepository
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementRequest

class SubmitServiceAgreementUseCase(
    private val serviceAgreementRepository: ServiceAgreementRepository
): RemoteHelpers() {
    override suspend fun handleEvent(event: Any?): Any? {
        // Any event that is not a ServiceAgreementRequest makes this cast throw.
        val request = event as ServiceAgreementRequest
        return serviceAgreementRepository.refreshServiceAgreements(
            request.country,
            isGuest = request.isGuestUser
        )
    }
}

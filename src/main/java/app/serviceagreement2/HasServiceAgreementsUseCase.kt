/*
 * Answers whether any service agreement records are stored locally. This refresh returns Ok in
 * every case and never builds an Err.
 */
package app.serviceagreement2

import app.ble.RemoteHelpers
import app.serviceagreement4.ServiceAgreementRepository
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class HasServiceAgreementsUseCase(
    private val serviceAgreementRepository: ServiceAgreementRepository
): RemoteHelpers() {
    override suspend fun refresh(): Result<Boolean, Exception> {
        return Ok(serviceAgreementRepository.getRecords().isNotEmpty())
    }
}

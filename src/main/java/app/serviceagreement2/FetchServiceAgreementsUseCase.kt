/*
 * Returns the repository's stored service agreements wrapped in Ok. Any exception thrown while
 * reading them becomes Err, so refresh callers get a Result instead of a throw.
 */
package app.serviceagreement2

import app.ble.RemoteHelpers
import app.serviceagreement.UserServiceAgreementRecord
import app.serviceagreement4.ServiceAgreementRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class FetchServiceAgreementsUseCase(
    val serviceAgreementRepository: ServiceAgreementRepository
): RemoteHelpers() {
    override suspend fun refresh(): Result<List<UserServiceAgreementRecord>, Exception?> {
        return try {
            Ok(serviceAgreementRepository.getStoredAgreements())
        } catch (ex: Exception) {
            Err(ex)
        }
    }
}

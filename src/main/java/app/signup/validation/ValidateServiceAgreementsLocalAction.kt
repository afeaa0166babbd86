/*
 * Checks, before registration, that the user accepted each stored service agreement of a required
 * type, and adds an error to the item for every one not accepted. Only terms of service and
 * privacy policy are checked; other types are logged and skipped.
 */
package app.signup.validation

import app.ble.RemoteHelpers
import app.createaccount.CreateAnAccountUiItem
import app.serviceagreement4.ServiceAgreementRepository
import app.signup2.SignUpError
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.github.michaelbull.result.Ok
import timber.log.Timber

/**
  Pre-registration we just validate that all the mandatory service agreements have been accepted.
 */
class ValidateServiceAgreementsLocalAction(
    private val serviceAgreementRepository: ServiceAgreementRepository,
) : RemoteHelpers() {

    override suspend fun handleEvent(element: Any?): Any {
        // Throws ClassCastException for anything that is not a CreateAnAccountUiItem. Errors
        // already on the item are kept, and because errors is a set, a repeated error is stored
        // once.
        val item = element as CreateAnAccountUiItem
        val agreements = serviceAgreementRepository.getStoredAgreements()
        agreements.forEach { agreement ->
            when (agreement.type) {
                ServiceAgreementType.TermsOfService -> {
                    if (!item.isTermsAccepted()) {
                        item.errors.add(SignUpError.NotAcceptedTosPrivacyPolicy)
                    }
                }
                ServiceAgreementType.PrivacyPolicy -> {
                    if (!item.isPrivacyAccepted()) {
                        item.errors.add(SignUpError.NoConsentForDataUse)
                    }
                }
                else -> {
                    Timber.d("${agreement.type} is not required for ValidateServiceAgreementsLocalAction")
                }
            }
        }
        // Always returns Ok with the item's whole error set, so callers must check whether the set
        // is empty, not the Result type, to see whether validation passed.
        return Ok(item.errors)

    }
}

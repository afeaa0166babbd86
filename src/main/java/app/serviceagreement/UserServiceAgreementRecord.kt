package app.serviceagreement

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType

/**
 * A row of the userServiceAgreement table: which version of an agreement the user accepted, and when.
 */
data class UserServiceAgreementRecord(
    val serviceAgreementId: String,
    val acceptedVersion: Double?,
    val dateOfAcceptance: String?,
    val type: ServiceAgreementType,
)

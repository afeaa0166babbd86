package app.serviceagreement

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType

/**
 * One stored service agreement (table serviceAgreement); content is the decoded agreement text.
 */
data class ServiceAgreementRecord(
    val id: String,
    val date: String,
    val content: String?,
    val version: Double?,
    val type: ServiceAgreementType,
)

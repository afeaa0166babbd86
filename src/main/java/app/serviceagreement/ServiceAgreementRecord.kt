package app.serviceagreement

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType

/**
 * A row of the serviceAgreement table: the latest text of one agreement type as the backend sent it
 * (content is the decoded "text" column).
 */
data class ServiceAgreementRecord(
    val id: String,
    val date: String,
    val content: String?,
    val version: Double?,
    val type: ServiceAgreementType,
)

package app.serviceagreement

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType

/**
 * A row of the serviceAgreement table: one agreement text the backend published; content is
 * stored in the text column.
 */
data class ServiceAgreementRecord(
    val id: String,
    val date: String,
    val content: String?,
    val version: Double?,
    val type: ServiceAgreementType,
)

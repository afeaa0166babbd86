/*
 * Maps one service agreement response into a record, replacing null id, date, text and type with
 * empty or Unknown defaults. The content comes from pathData when present, and otherwise from the
 * text, which is decoded only when it is marked as Base64.
 */
package app.serviceagreement3

import app.chart.FeatureFlags
import app.serviceagreement.ServiceAgreementRecord
import app.util.StringUtils
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementEncodingType
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementResponse
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType

class ServiceAgreementMapper : FeatureFlags() {

    override fun map(input: Any?) : ServiceAgreementRecord {

        // Input must be a ServiceAgreementResponse; a null or differently typed input makes this
        // cast throw.
        val response = input as ServiceAgreementResponse

        return ServiceAgreementRecord(
            id = response.id ?: "",
            date = response.date ?: "",
            content = response.pathData ?: when(response.valueEncodingType ?: ServiceAgreementEncodingType.Unknown) {
                ServiceAgreementEncodingType.Base64 -> StringUtils.base64Decode(response.text ?: "")
                else -> response.text ?: ""
            } ,
            version = response.version,
            type = response.type ?: ServiceAgreementType.Unknown
        )
    }
}

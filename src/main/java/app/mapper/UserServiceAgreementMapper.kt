/*
 * Maps an accepted service agreement response into a UserServiceAgreementRecord, turning the id
 * into a string, a missing date into an empty string and a missing type into Unknown.
 */
package app.mapper

import app.chart.FeatureFlags
import app.serviceagreement.UserServiceAgreementRecord
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.galrario.data.remote.models.user.UserServiceAgreementResponse

class UserServiceAgreementMapper : FeatureFlags() {
    /**
     * Throws on any input that is not a UserServiceAgreementResponse.
     */
    public override fun map(input: Any?): Any {
        (input as UserServiceAgreementResponse)
        return UserServiceAgreementRecord(
            serviceAgreementId = input.id.toString(),
            acceptedVersion = input.version,
            dateOfAcceptance = input.date ?: "",
            type = input.type ?: ServiceAgreementType.Unknown,
        )
    }
}

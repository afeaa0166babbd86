/*
 * Converts a remote user response into a UserRecord. Missing strings become empty strings, missing
 * numbers 0.0 and missing flags false, while absent enums fall back to unknown sex, no journey and
 * the United States. Unit preference comes from the locale helper rather than the response. The
 * agreement version goes through FeatureFlags.roundTo with 1, and is 0.0 when there is no
 * agreement.
 */
package app.mapper

import app.chart.FeatureFlags
import app.json.enums.Country
import app.model.UserRecord
import app.profile2.Gender
import app.screen.InspireIntent
import app.ui.LocaleHelper
import com.galrario.data.remote.models.user.UserResponse

class UserResponseMapper(private val localizationUtil: LocaleHelper) : FeatureFlags() {
    /**
     * The input is cast to UserResponse, so any other type, or null, makes the cast throw.
     */
    public override fun map(input: Any?): Any {
        (input as UserResponse)
        // The second positional argument is always an empty string; birth date, remote type, race,
        // ethnicity, gender identity and integrations pass through unchanged, with no defaults.
        return UserRecord(
            id = input.id ?: "",
            "",
            email = input.email ?: "",
            firstName = input.firstName ?: "",
            lastName = input.lastName ?: "",
            preferredName = input.preferredName ?: "",
            phoneNumber = input.phoneNumber ?: "",
            zipCode = input.zipCode ?: "",
            dateOfBirth = input.birthDate,
            sex = input.sexAtBirth ?: Gender.Unknown,
            height = input.height ?: 0.0,
            weight = input.weight ?: 0.0,
            userJourney = input.userJourney ?: InspireIntent.None,
            unitPreference = localizationUtil.getMeasurementSystem(),
            acceptedAgreementVersion = input.userServiceAgreement?.version?.let { FeatureFlags.roundTo(it, 1) } ?: 0.0,
            acceptedAgreementId = input.userServiceAgreement?.id ?: "",
            hasInterconnect = input.hasInterconnect ?: false,
            isTherapyPatient = input.isTherapyPatient ?: false,
            countryOfResidence = input.countryOfResidence ?: Country.UnitedStates,
            activeIpgRemoteType = input.activeIpgRemoteType,
            race = input.race,
            ethnicity = input.ethnicity,
            genderIdentity = input.genderIdentity,
            enabledIntegrations = input.enabledIntegrations,
        )
    }
}

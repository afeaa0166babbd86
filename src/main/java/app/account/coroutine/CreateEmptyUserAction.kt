package app.account.coroutine

import app.json.enums.Country
import app.profile2.UnitSystem
import app.profile2.UserEntity
import javax.inject.Inject

/**
 * Builds the blank profile the account set-up screen fills in: nothing entered yet and the chosen
 * unit system. It needs no dependencies, like the other objects the provider factories build.
 */
class CreateEmptyUserAction @Inject constructor() {
    fun execute(unitPreference: UnitSystem): UserEntity {
        return UserEntity(
            accountId = "",
            firstName = "",
            lastName = "",
            email = "",
            dateOfBirth = null,
            zipCode = "",
            height = 0.0,
            weight = 0.0,
            gender = null,
            unitPreference = unitPreference,
            acceptedTermsVersion = 0.0,
            acceptedTermsId = "",
            sleepGoal = null,
            countryOfResidence = Country.Unknown,
            updatedOn = "",
            activeIpgRemoteType = null,
            phoneNumber = null,
            preferredName = "",
            genderIdentity = null,
            race = null,
            ethnicity = null,
        )
    }
}

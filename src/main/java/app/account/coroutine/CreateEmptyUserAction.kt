package app.account.coroutine

import app.json.enums.Country
import app.profile2.UnitSystem
import app.profile2.UserEntity
import javax.inject.Inject

/**
 * Builds the blank account that the create-account form fills in: every text empty, no date of
 * birth or sleep goal, and 0.0 for height and weight, which the form shows as no value.
 */
class CreateEmptyUserAction @Inject constructor() {

    fun execute(unitPreference: UnitSystem): UserEntity = UserEntity(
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

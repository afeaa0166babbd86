/*
 * Builds a local UserRecord from a domain UserEntity, copying most fields by name and filling the
 * rest from LocaleHelper or from fixed defaults. LocalizedArticleMapper performs the reverse
 * mapping, and the two must agree on which record properties carry which entity fields.
 */
package app.mapper

import base.Mapper
import app.profile2.UserEntity
import app.model.UserRecord
import app.ui.LocaleHelper

/** Maps the domain user model into the local user record. */
class ArticleModelMapper(private val localizationUtil: LocaleHelper) :
    Mapper<UserEntity,UserRecord>() {

    /**
     * image is left empty; unitPreference comes from the current locale, not from the user.
     */
    override fun map(from: UserEntity): UserRecord {

        // dateOfBirth keeps only its date via toLocalDate. Null hasInterconnect or
        // isTherapyPatient becomes false, so the record never stores a missing flag.
        return UserRecord(
            id = from.accountId,
            image = "",
            firstName = from.firstName,
            lastName = from.lastName,
            email = from.email,
            zipCode = from.zipCode,
            dateOfBirth = from.dateOfBirth?.toLocalDate(),
            sex = from.gender,
            height = from.height,
            weight = from.weight,
            userJourney = from.userJourney,
            unitPreference = localizationUtil.getMeasurementSystem(),
            acceptedAgreementId = from.acceptedTermsId,
            acceptedAgreementVersion = from.acceptedTermsVersion,
            hasInterconnect = from.hasInterconnect ?: false,
            isTherapyPatient =from.isTherapyPatient ?: false,
            countryOfResidence = from.countryOfResidence,
            activeIpgRemoteType = from.activeIpgRemoteType,
            phoneNumber = from.phoneNumber,
            preferredName = from.preferredName,
            genderIdentity = from.genderIdentity,
            race = from.race,
            ethnicity = from.ethnicity,
            enabledIntegrations = from.enabledIntegrations

        ).apply {
            // sleepGoal and updatedOn are set after construction on timeOfDay and note.
            // LocalizedArticleMapper reads these same two properties back into sleepGoal and
            // updatedOn, so renaming either side breaks the round trip.
            this.timeOfDay = from.sleepGoal
            this.note = from.updatedOn
        }
    }
}

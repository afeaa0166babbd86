/*
 * Rebuilds a domain UserEntity from a stored UserRecord, undoing ArticleModelMapper. It reads
 * sleepGoal from timeOfDay and updatedOn from note.
 */
package app.mapper

import base.Mapper
import app.profile2.UserEntity
import app.model.UserRecord
import app.ui.LocaleHelper
import java.time.LocalDateTime
import java.time.LocalTime

/** Maps the local user record into the domain user model, taking the measurement system from the current localization. */
class LocalizedArticleMapper(private val localizationUtil: LocaleHelper) : Mapper<UserRecord,UserEntity>() {

    override fun map(from: UserRecord): UserEntity {
        // The first thirteen arguments are positional and must follow the UserEntity constructor
        // order; note acceptedAgreementVersion comes before acceptedAgreementId. The stored date
        // of birth is joined to LocalTime.now(), so its time part differs on every call, and a
        // null date stays null. The record's own unitPreference is ignored in favour of the
        // locale, and userJourney is set after construction.
        return UserEntity(
            from.id,
            from.image,
            from.firstName,
            from.lastName,
            from.email,
            from.dateOfBirth?.let { if (it.toString() != "null") LocalDateTime.of(it, LocalTime.now()) else null },
            from.zipCode,
            from.height,
            from.weight,
            from.sex,
            localizationUtil.getMeasurementSystem(),
            from.acceptedAgreementVersion,
            from.acceptedAgreementId,
            hasInterconnect = from.hasInterconnect,
            sleepGoal = from.timeOfDay,
            isTherapyPatient = from.isTherapyPatient,
            countryOfResidence = from.countryOfResidence,
            updatedOn = from.note,
            activeIpgRemoteType = from.activeIpgRemoteType,
            phoneNumber = from.phoneNumber,
            preferredName = from.preferredName,
            genderIdentity = from.genderIdentity,
            race = from.race,
            ethnicity = from.ethnicity,
            enabledIntegrations = from.enabledIntegrations
        ).also { user ->
            user.userJourney = from.userJourney
        }
    }

}

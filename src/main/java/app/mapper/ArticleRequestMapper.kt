/*
 * Builds the outgoing UserRequest straight from a domain UserEntity, cleaning a few fields on the
 * way and taking the unit preference from the current locale.
 */
package app.mapper

import base.Mapper
import app.profile2.UserEntity
import app.ui.LocaleHelper
import app.util.DateTimeUtils
import com.galrario.data.remote.models.user.UserRequest
import java.time.ZonedDateTime

/** Maps the domain user model into the API request payload. */
class ArticleRequestMapper(private val localizationUtil: LocaleHelper) :
    Mapper<UserEntity,UserRequest>() {
    override fun map(from: UserEntity): UserRequest {

        // Names are trimmed, and a height or weight of zero or less is sent as null, so 0 becomes
        // null while 172 passes through. updatedOn is stamped with the current time on every call,
        // not copied from the entity, and null flags become false.
        return UserRequest(
            firstName = from.firstName.trim(),
            lastName = from.lastName.trim(),
            email = from.email,
            birthDate = from.dateOfBirth?.toLocalDate(),
            height = if (from.height > 0) from.height else null,
            weight = if (from.weight > 0) from.weight else null,
            sexAtBirth = from.gender,
            zipCode = from.zipCode,
            unitPreference = localizationUtil.getMeasurementSystem(),
            hasInterconnect = from.hasInterconnect ?: false,
            isTherapyPatient = from.isTherapyPatient ?: false,
            updatedOn = DateTimeUtils.formatUpdatedOn(ZonedDateTime.now()),
            preferredName = from.preferredName,
            genderIdentity = from.genderIdentity,
            race = from.race,
            ethnicity = from.ethnicity
        )
    }
}

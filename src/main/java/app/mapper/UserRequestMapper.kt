/*
 * Builds a UserRequest from a stored UserRecord rather than from the domain model.
 */
package app.mapper

import base.Mapper
import app.model.UserRecord
import com.galrario.data.remote.models.user.UserRequest

class UserRequestMapper : Mapper<UserRecord,UserRequest>() {

    override fun map(entity: UserRecord): UserRequest {

        // Unlike ArticleRequestMapper, names are not trimmed, the unit preference is the stored
        // one, and updatedOn comes from the record's note instead of the current time. A height or
        // weight of zero or less is still sent as null.
        return UserRequest(
            firstName = entity.firstName,
            lastName = entity.lastName,
            email = entity.email,
            birthDate = entity.dateOfBirth,
            height = if (entity.height > 0) entity.height else null,
            weight = if (entity.weight > 0)  entity.weight else null,
            sexAtBirth = entity.sex,
            zipCode = entity.zipCode,
            unitPreference  = entity.unitPreference,
            hasInterconnect  = entity.hasInterconnect,
            isTherapyPatient  = entity.isTherapyPatient,
            updatedOn = entity.note,
            preferredName = entity.preferredName,
            genderIdentity = entity.genderIdentity,
            race = entity.race,
            ethnicity = entity.ethnicity
        )
    }
}

/*
 * Holds a user's profile as a JSON object whose keys match the property names.
 * UserRequestJsonAdapter reads and writes it with Moshi.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import app.profile2.Ethnicity
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.Gender
import app.profile2.UnitSystem

/**
 * Non-null properties such as firstName, zipCode, unitPreference and the two flags must be present
 * and non-null in incoming JSON, or the adapter throws. Nullable ones may be absent. updatedOn is
 * kept as a plain string.
 */
@JsonClass(generateAdapter = true)
class UserRequest(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "email") val email: String,
    @Json(name = "birthDate") val birthDate: LocalDate?,
    @Json(name = "height") val height: Double?,
    @Json(name = "weight") val weight: Double?,
    @Json(name = "sexAtBirth") val sexAtBirth: Gender?,
    @Json(name = "zipCode") val zipCode: String,
    @Json(name = "unitPreference") val unitPreference: UnitSystem,
    @Json(name = "hasInterconnect") val hasInterconnect: Boolean,
    @Json(name = "isTherapyPatient") val isTherapyPatient: Boolean,
    @Json(name = "updatedOn") val updatedOn: String,
    @Json(name = "preferredName") val preferredName: String?,
    @Json(name = "genderIdentity") val genderIdentity: GenderIdentity?,
    @Json(name = "race") val race: Race?,
    @Json(name = "ethnicity") val ethnicity: Ethnicity?,
)

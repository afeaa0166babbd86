/*
 * Describes the user profile payload that Moshi reads from JSON. It carries identity, contact
 * details, body measurements, demographics, preferences and a nested service agreement. Every
 * property is nullable, so a key that is absent or null becomes null rather than failing the
 * parse, and consumers must handle null for each field.
 */
package com.galrario.data.remote.models.user

import app.json.enums.Country
import app.profile2.Ethnicity
import app.profile2.Gender
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.UnitSystem
import app.screen.InspireIntent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "birthDate") val birthDate: LocalDate?,
    @Json(name = "height") val height: Double?,
    @Json(name = "weight") val weight: Double?,
    @Json(name = "sexAtBirth") val sexAtBirth: Gender?,
    @Json(name = "zipCode") val zipCode: String?,
    @Json(name = "userJourney") val userJourney: InspireIntent?,
    @Json(name = "unitPreference") val unitPreference: UnitSystem?,
    @Json(name = "userServiceAgreement")
    val userServiceAgreement: UserServiceAgreementResponse?,
    @Json(name = "hasInterconnect") val hasInterconnect: Boolean?,
    @Json(name = "isTherapyPatient") val isTherapyPatient: Boolean?,
    @Json(name = "countryOfResidence") val countryOfResidence: Country?,
    @Json(name = "activeIpgRemoteType") val activeIpgRemoteType: ActiveIpgRemoteType?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "preferredName") val preferredName: String?,
    @Json(name = "genderIdentity") val genderIdentity: GenderIdentity?,
    @Json(name = "race") val race: Race?,
    @Json(name = "ethnicity") val ethnicity: Ethnicity?,
    @Json(name = "enabledIntegrations") val enabledIntegrations: HealthTrackerType?,
)

/*
 * Holds profile fields under their JSON names. First and last name, email, height, weight and sex
 * at birth are non-null, while birth date, timezone identifier and preferred language may be null.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import app.profile2.Gender

@JsonClass(generateAdapter = true)
data class CyrorenAccountRequest(
  @Json(name = "firstName") val firstName: String,
  @Json(name = "lastName") val lastName: String,
  @Json(name = "heightInCm") val heightInCm: Double,
  @Json(name = "weightInKg") val weightInKg: Double,
  @Json(name = "email") val email: String,
  @Json(name = "sexAtBirth") val sexAtBirth: Gender,
  @Json(name = "birthDate") val birthDate: LocalDate?,
  @Json(name = "timezoneIdentifier") val timezoneIdentifier: String?,
  @Json(name = "preferredLanguage") val preferredLanguage: String?
)

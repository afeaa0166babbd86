/*
 * Moshi-serializable pair of a doctor id and a clinic id, both non-null strings.
 */
package com.galrario.domain.repositories.doctors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteDoctorRequest(@Json(name = "doctorId") val doctorId: String, @Json(name = "clinicId") val clinicId: String)

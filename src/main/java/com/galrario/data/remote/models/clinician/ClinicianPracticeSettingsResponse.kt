/*
 * Holds a practice's settings. The constructor defaults of an empty id and false let JSON omit
 * either key.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClinicianPracticeSettingsResponse(
    @Json(name = "practiceId") val practiceId: String = "",
    @Json(name = "requirePersonalInformation") val requirePersonalInformation: Boolean = false
)

/*
 * Wraps a string under the JSON key "payload"; the string may be null.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json

data class ClinicianPracticeDeIdentifiedIdResponse(
    @Json(name = "payload") val payload: String?
)

/*
 * Wraps a list of ClinicianPracticeResponse items under the JSON key "payload".
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json

data class ClinicianPracticePayloadResponse(
    @Json(name = "payload") val payload: List<ClinicianPracticeResponse>
)

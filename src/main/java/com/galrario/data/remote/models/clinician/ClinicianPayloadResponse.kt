/*
 * Wraps one ClinicianResponse under the JSON key "payload".
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json

data class ClinicianPayloadResponse(
    @Json(name = "payload") val payload: ClinicianResponse
)

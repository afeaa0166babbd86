/*
 * Wraps optional practice settings under the JSON key "payload"; the settings may be null.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json

data class ClinicianPracticeSettingsPayloadResponse(
    @Json(name = "payload") val payload: ClinicianPracticeSettingsResponse?
)

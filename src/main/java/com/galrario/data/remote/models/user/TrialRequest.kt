/*
 * Request body pairing a code with a patientId for Moshi serialization.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.Json

data class TrialRequest(
    @Json(name = "code") val code: String,
    @Json(name = "patientId") val patientId: String,
)

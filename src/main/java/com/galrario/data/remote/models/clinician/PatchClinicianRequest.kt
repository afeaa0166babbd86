/*
 * Request body carrying one nullable practice id, serialized under the key activeMobilePracticeId.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchClinicianRequest(
    @Json(name = "activeMobilePracticeId") val activeMobilePracticeId: String?
)

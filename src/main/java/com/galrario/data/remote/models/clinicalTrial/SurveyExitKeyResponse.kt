/*
 * Holds an optional id, string value and nested AssetResponse plus a required integer order, read
 * and written by Moshi through SurveyExitKeyResponseJsonAdapter.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyExitKeyResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "asset") val asset: AssetResponse?,
    @Json(name = "order") val order: Int,
)

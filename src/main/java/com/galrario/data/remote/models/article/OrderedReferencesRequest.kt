package com.galrario.data.remote.models.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * order is required on parse; reference may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class OrderedReferencesRequest(
    @Json(name = "reference") val reference: String?,
    @Json(name = "order") val order: Int
)

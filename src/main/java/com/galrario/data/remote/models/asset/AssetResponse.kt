/*
 * Holds one asset as it arrives in JSON, with each key bound by name to a nullable property, so a
 * missing or null key gives null.
 */
package com.galrario.data.remote.models.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model2.ContentEncoding
import app.model2.MediaType

@JsonClass(generateAdapter = true)
data class AssetResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "mimeType") val mimeType: MediaType?,
    @Json(name = "valueEncodingType") val valueEncodingType: ContentEncoding?,
    @Json(name = "value") val value: String?
)

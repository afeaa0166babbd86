package com.galrario.data.remote.models.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.EncodingType
import model.MimeType

/**
 * Every field is nullable, so a payload missing any key still parses; defaults are applied later
 * by the mapping functions.
 */
@JsonClass(generateAdapter = true)
data class AssetResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "mimeType") val mimeType: MimeType?,
    @Json(name = "valueEncodingType") val valueEncodingType: EncodingType?,
    @Json(name = "value") val value: String?
)

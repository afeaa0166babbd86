/*
 * Keyword returned by the API: nullable name and id, plus a required integer language.
 */
package com.galrario.data.remote.models.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordResponse(
    @Json(name = "name") val name: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "language") val language: Int
)

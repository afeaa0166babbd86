/*
 * Holds one section entry decoded by Moshi; every field is nullable, so an absent or null JSON key
 * yields null instead of a decoding failure.
 */
package com.galrario.data.remote.models.section

import app.chart.ScreenId
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "sectionType") val sectionType: ScreenId?,
    @Json(name = "sectionGroup") val sectionGroup: Int?
)

/*
 * Section-id request body whose annotation asks Moshi for a dedicated adapter class.
 */
package com.galrario.data.remote.models.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterBySectionIdRequest(
    @Json(name = "sectionIds") val sectionIds: List<String>
)

/*
 * Request body holding section ids, serialized under the JSON key sectionIds.
 */
package com.galrario.data.remote.models.article

import com.squareup.moshi.Json

data class ArticlesFilterRequest(
    @Json(name = "sectionIds") val sectionIds: List<String>
)

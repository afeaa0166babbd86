/*
 * Pairs a date string with its SingleProdLog list, under the JSON keys date and logContent.
 */
package com.galrario.data.remote.models.diagnostic_logs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NorviVia(
    @Json(name = "date") val date: String,
    @Json(name = "logContent") val logContent: List<SingleProdLog>
)

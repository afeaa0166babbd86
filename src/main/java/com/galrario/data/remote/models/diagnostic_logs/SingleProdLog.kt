/*
 * Holds one diagnostic log entry made of three required strings, which Moshi reads from JSON and
 * writes back.
 */
package com.galrario.data.remote.models.diagnostic_logs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleProdLog(
    @Json(name ="dateTime")
    val dateTime: String,
    @Json(name ="category")
    val category: String,
    @Json(name ="logValue")
    val logValue: String
)

/*
 * Holds a diagnostic-log payload: four string fields plus two lists of NorviVia entries, each
 * bound to an explicit JSON key, with supportId carried under supportID.
 */
package com.galrario.data.remote.models.diagnostic_logs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiagnosticLogsRequest(
    @Json(name = "clientId")
    val clientId : String,
    @Json(name = "appUploadTime")
    val appUploadTime : String,
    @Json(name = "supportID")
    val supportId : String,
    @Json(name = "mobileAppVersion")
    val mobileAppVersion : String,
    @Json(name = "clientLogs")
    var clientLogs: List<NorviVia>,
    @Json(name = "bleSdkLogs")
    var bleSdkLogs: List<NorviVia>,
)

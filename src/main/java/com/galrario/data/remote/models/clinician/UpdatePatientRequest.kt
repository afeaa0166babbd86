/*
 * Request body with two nullable integers; the device type's JSON key starts with a capital I.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePatientRequest(
    @Json(name = "ipgSerialNumber") val ipgSerialNumber: Int?,
    @Json(name = "IpgGlobalDeviceType") val ipgGlobalDeviceType: Int?
)

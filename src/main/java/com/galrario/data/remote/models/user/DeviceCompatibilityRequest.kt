/*
 * Request body describing the device and app build, with all five fields required as non-null
 * strings. Moshi's generated adapter writes each one under the capitalized key set in its Json
 * annotation.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceCompatibilityRequest(
  @Json(name = "Manufacturer") val manufacturer: String,
  @Json(name = "ModelName") val modelName: String,
  @Json(name = "ModelVersionName") val modelVersionName: String,
  @Json(name = "OsVersion") val osVersion: String,
  @Json(name = "AppVersion") val appVersion: String,
)

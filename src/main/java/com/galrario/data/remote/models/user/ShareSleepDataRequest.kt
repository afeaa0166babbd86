/*
 * JSON request body naming the clinic and doctor to share sleep data with; either may be null.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShareSleepDataRequest(
  @Json(name = "clinicId")
  val clinicId: String?,
  @Json(name = "doctorId")
  val doctorId: String?,
)

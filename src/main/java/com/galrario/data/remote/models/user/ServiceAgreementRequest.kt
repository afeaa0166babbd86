/*
 * JSON request body pairing a service agreement id with a date, both sent as strings.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceAgreementRequest(
  @Json(name = "serviceAgreementId")
  val serviceAgreementId: String,
  @Json(name = "date")
  val date: String,
)

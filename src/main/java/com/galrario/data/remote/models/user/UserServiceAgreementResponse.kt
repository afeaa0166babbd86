/*
 * Holds the user's service agreement as decoded from JSON; every field is nullable, so absent keys
 * yield null.
 */
package com.galrario.data.remote.models.user

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use UserServiceAgreementResponseJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
public data class UserServiceAgreementResponse(
  @param:Json(name = "id")
  val id: String?,
  @param:Json(name = "version")
  val version: Double?,
  @param:Json(name = "date")
  val date: String?,
  @param:Json(name = "type")
  val type: ServiceAgreementType?,
)

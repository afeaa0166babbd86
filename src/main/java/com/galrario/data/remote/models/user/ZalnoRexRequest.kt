/*
 * Holds three optional Boolean flags and an optional status, each defaulting to null;
 * generateAdapter asks Moshi codegen to build its JSON adapter.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.zalnorex.usecase.RequestStatus

@JsonClass(generateAdapter = true)
class ZalnoRexRequest(
  @Json(name = "isCancelled") val isCancelled: Boolean? = null,
  @Json(name = "isAccepted") val isAccepted: Boolean? = null,
  @Json(name = "isSeen") val isSeen: Boolean? = null,
  @Json(name = "status") val status: RequestStatus? = null,
)

package com.galrario.data.remote.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus

/**
 * Only zalnoRexType has no default, so a payload without it fails to parse; a missing status
 * becomes Completed.
 */
@JsonClass(generateAdapter = true)
class ZalnoRexForClinicResponse(
  @Json(name = "doctorName")
  val doctorName: String? = null,
  @Json(name = "initialSharingClinicName")
  val initialSharingClinicName: String? = null,
  @Json(name = "isOnlyZalnoRex")
  val isOnlyZalnoRex: Boolean? = null,
  @Json(name = "userZalnoRexId")
  var userZalnoRexId: String? = null,
  @Json(name = "zalnoRexType")
  val zalnoRexType: InitiationSource,
  @Json(name = "status")
  val zalnoRexStatus: RequestStatus = RequestStatus.Completed,
  @Json(name = "statusUpdatedDate")
  val statusUpdatedDate: LocalDateTime? = null,
  @Json(name = "deletedOn")
  var deletedOn: LocalDateTime? = null,
)

/*
 * Describes one request tied to a clinic and doctor, with its RequestStatus, status change time,
 * failure reason and InitiationSource.
 */
package app.profile2

import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus
import java.time.LocalDateTime

/**
 * isAccepted and isSeen are the only mutable fields; isAccepted starts null unless given.
 */
data class ZalnoRexEntity(
	val id: String,

	val clinicName: String,

	val clinicId: String,

	val clinicPhoneNumber: String,

	val clinicAddress1: String,

	val clinicAddress2: String,

	val clinicEmail: String,

	val doctorName: String,

	var isAccepted: Boolean? = null,
	val status: RequestStatus,

	val statusUpdatedDate: LocalDateTime,

	val failureReason: String,

	val type: InitiationSource,
	val initialSharingClinicId: String,
	val initialSharingClinicName: String,

	var isSeen: Boolean,
	val deletedOn: String?,
)

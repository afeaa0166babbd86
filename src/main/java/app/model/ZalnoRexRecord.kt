/*
 * Holds one clinic sharing request: its clinic and doctor contacts, its status, and its seen and
 * deleted markers.
 */
package app.model

import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus
import java.time.LocalDateTime

/**
 * isAccepted is nullable, so null is a third state apart from true and false; deletedOn is a
 * string, not a date.
 */
data class ZalnoRexRecord (
    val id: String,
    val clinicName: String,
    val clinicId: String,
    val clinicPhoneNumber: String,
    val clinicAddress1: String,
    val clinicAddress2: String,
    val clinicEmail: String,
    val doctorName: String,
    val isAccepted: Boolean?,
    val status: RequestStatus,
    val statusUpdatedDate: LocalDateTime,
    val failureReason: String,
    val type: InitiationSource,
    val initialSharingClinicId: String,
    val initialSharingClinicName: String,
    val isSeen: Boolean,
    val deletedOn: String?,
)

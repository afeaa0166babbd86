/*
 * Holds one sharing request as decoded from JSON and derives display states from status, type and
 * deletedOn. The same status reads differently depending on who started the request: UserInitiated
 * versus ClinicianInitiated or PracticeSharingInitiated. For example, Rejected means declined by
 * the practice in one case and by the user in the other. A non-null deletedOn separates a live
 * Completed connection from a removed one.
 */
package com.galrario.data.remote.models.user

import com.galrario.data.remote.models.clinic.ClinicResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus

/**
 * Only id and type are non-null; when their keys are absent from the JSON, they fall back to the
 * declared defaults.
 */
@JsonClass(generateAdapter = true)
data class ZalnoRexResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "doctorName") val doctorName: String? = null,
    @Json(name = "isAccepted") val isAccepted: Boolean? = null,
    @Json(name = "isSeen") val isSeen: Boolean? = null,
    @Json(name = "initialSharingClinicId") val initialSharingClinicId: String? = null,
    @Json(name = "initialSharingClinicName") val initialSharingClinicName: String? = null,
    @Json(name = "status") var status: RequestStatus? = null,
    @Json(name = "statusUpdatedDate") var statusUpdatedDate: LocalDateTime? = null,
    @Json(name = "failureReason") val failureReason: String? = null,
    @Json(name = "type") val type: InitiationSource = InitiationSource.UserInitiated,
    @Json(name = "deletedOn") var deletedOn: LocalDateTime? = null,
    @Json(name = "clinic") val clinic: ClinicResponse? = null,
) {

    fun isCancelledByUser(): Boolean {
        return status == RequestStatus.Cancelled && type == InitiationSource.UserInitiated
    }

    fun isDeclinedByUser(): Boolean {
        return status == RequestStatus.Rejected &&
                (type == InitiationSource.ClinicianInitiated || type == InitiationSource.PracticeSharingInitiated)
    }

    fun isDeclinedByPractice(): Boolean {
        return status == RequestStatus.Rejected && type == InitiationSource.UserInitiated
    }

    fun isCancelledByPractice(): Boolean {
        return status == RequestStatus.Cancelled &&
                (type == InitiationSource.ClinicianInitiated || type == InitiationSource.PracticeSharingInitiated)
    }

    /**
     * Only user-started requests count as pending, so a Pending request started by a clinician or
     * practice returns false.
     */
    fun isPending(): Boolean {
        return status == RequestStatus.Pending && type == InitiationSource.UserInitiated
    }

    fun isDeleted(): Boolean {
        return deletedOn != null
    }

    fun isCompleted(): Boolean {
        return status == RequestStatus.Completed && !isDeleted()
    }

    fun isConnectionRemoved(): Boolean {
        return status == RequestStatus.Completed && isDeleted()
    }

    /**
     * True only for a Rejected request started by a clinician or practice that has no deletedOn.
     */
    fun isCanceled(): Boolean {
        return isDeclinedByUser() && !isDeleted()
    }

    private fun isRemoved(): Boolean {
        return status == RequestStatus.Completed && isDeleted()
    }

    /**
     * Example: Rejected with deletedOn null gives true, and Pending gives false. Completed gives
     * true only once deletedOn is set. A null status without deletedOn also gives true, because
     * null differs from both Completed and Pending.
     */
    fun shouldInvokeSendZalnoRex(): Boolean {
        return ((status != RequestStatus.Completed && status != RequestStatus.Pending && !isDeleted()) ||
                isRemoved())
    }
}

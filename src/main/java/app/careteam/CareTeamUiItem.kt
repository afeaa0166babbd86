/*
 * Holds one care team member for display, with every text field defaulting to empty.
 * showConsentAction is computed once at construction from doctorId, status, initiation source and
 * deletion. For example, doctorId "d1" with status Rejected and not deleted makes it true through
 * the first clause. It does not follow later changes to other state.
 */
package app.careteam

import androidx.databinding.ObservableBoolean
import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus

data class CareTeamUiItem(
    val id: String = "",
    val name: String = "",
    val address1: String = "",
    val address2: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = "",
    val emailAddress: String = "",
    val phoneNumber: String = "",
    val zalnoRexStatus: RequestStatus = RequestStatus.Unknown,
    val zalnoRexType: InitiationSource = InitiationSource.UserInitiated,
    val isDeleted: Boolean = false,
    val doctorId: String = "",
    val zalnoRexId:String = "",
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and each copy starts
     * unchecked.
     */
    val isChecked = ObservableBoolean(false)

    // Whether an action on this member's sharing consent is offered
    val showConsentAction = ObservableBoolean(
        (doctorId.isNotEmpty() && ((zalnoRexStatus != RequestStatus.Completed && zalnoRexStatus != RequestStatus.Pending) && isDeleted.not() || isCompleted())) ||
                (isPending() &&
                        zalnoRexType == InitiationSource.UserInitiated) ||
                (zalnoRexStatus == RequestStatus.Rejected &&
                        (zalnoRexType == InitiationSource.ClinicianInitiated ||
                                zalnoRexType == InitiationSource.PracticeSharingInitiated) &&
                        isCompleted().not() && doctorId.isNotEmpty())
    )


    /**
     * A deleted member never counts as pending, whatever its status.
     */
    fun isPending() = zalnoRexStatus == RequestStatus.Pending && isDeleted.not()
    fun isCompleted() = zalnoRexStatus == RequestStatus.Completed && isDeleted
}

/*
 * Holds the observable state that the care-team details screen binds to: doctor lists,
 * contact-button flags, the current consent response, and the resource ids derived from it. The
 * status predicates read zalnoRexResponse at call time and report false when no response is set.
 * refreshState turns those predicates into title, subtitle, icon, description and category values
 * and overwrites all six fields on each run. The init block passes three observable fields to
 * ObservableBindings.observeField, each paired with a RefreshStateAction that calls refreshState
 * on this item. The derived fields therefore reflect whatever response was stored before
 * refreshState last ran.
 */
package app.careteam.details

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.careteam.CareTeamUiItem
import app.list.ObservableModel
import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus
import app.util.ObservableBindings
import com.galrario.data.remote.models.user.ZalnoRexForClinicResponse
import com.galrario.data.remote.models.user.ZalnoRexResponse
import java.time.LocalDateTime

data class CareTeamDetailsUiItem(
    val favoriteDoctorsObservable: ObservableArrayList<DoctorUiItem> = ObservableArrayList(),
    val careTeamMembersObservable: ObservableArrayList<DoctorUiItem> = ObservableArrayList(),
    val careTeamInfo: ObservableField<CareTeamUiItem> = ObservableField(CareTeamUiItem()),
    val shouldSendEmailBtnBeVisible: ObservableField<Boolean> = ObservableField(false),
    val shouldMakeCallBtnBeVisible: ObservableField<Boolean> = ObservableField(false),
    val shouldNoSavedDoctorsBeVisible: ObservableField<Boolean> = ObservableField(false),
    val address: ObservableField<String> = ObservableField(""),
    val couldZalnoRexBeDeleted: ObservableField<Boolean> = ObservableField(false),
    var parcelableCareTeam: CareTeamParcel = CareTeamParcel("", "", "", false, "", InitiationSource.UserInitiated, false, "", "")
) : ObservableModel() {

    /**
     * Declared nullable even though it starts with a color resource, so any reader has to handle
     * null.
     */
    val tintColorRes: Int? = R.color.demo_ui_accent

    var selectedName: String = ""
    val errorMessage: ObservableField<ZalnoRexForClinicResponse?> = ObservableField()
    val zalnoRexResponse: ObservableField<ZalnoRexResponse?> = ObservableField()
    val isCanceling: ObservableField<Boolean> = ObservableField(false)
    val isRemoving: ObservableField<Boolean> = ObservableField(false)

    val isLoadingA: ObservableBoolean = ObservableBoolean(false)
    val isLoadingB: ObservableBoolean = ObservableBoolean(false)
    val isLoadingC: ObservableBoolean = ObservableBoolean(false)
    val isLoadingD: ObservableBoolean = ObservableBoolean(false)
    val zalnoRexState: ObservableField<LocalDateTime?> = ObservableField()
    val zalnoRexStatus: ObservableField<RequestStatus?> = ObservableField(RequestStatus.Unknown)
    val zalnoRexInitiator: ObservableField<InitiationSource> = ObservableField(InitiationSource.ClinicianInitiated)

    val titleRes: ObservableField<Int> = ObservableField(R.string.request_pending_sharing_title)
    val iconRes: ObservableField<Int> = ObservableField(R.drawable.ico_arrow_drop_down)
    val subtitleRes: ObservableField<Int> = ObservableField(R.string.care_team_loading_message)
    val secondaryIconRes: ObservableField<Int> = ObservableField(R.drawable.ico_arrow_drop_down)
    val descriptionRes: ObservableField<Int> = ObservableField(R.string.care_team_loading_message)
    val consentCategories: ObservableField<Array<String>> = ObservableField(emptyArray())

    /**
     * Each RefreshStateAction ignores its index and calls refreshState on this item, so the three
     * registrations only differ in which field they are attached to.
     */
    init {
        ObservableBindings.observeField(zalnoRexState, RefreshStateAction(this, 0))
        ObservableBindings.observeField(zalnoRexStatus, RefreshStateAction(this, 1))
        ObservableBindings.observeField(zalnoRexInitiator, RefreshStateAction(this, 2))

    }

    /**
     * Each status predicate compares the nullable result with true, so a null response gives false
     * rather than null.
     */
    fun isCancelledByPractice(): Boolean {
        return zalnoRexResponse.get()?.isCancelledByPractice() == true
    }

    fun isCancelledByUser(): Boolean {
        return zalnoRexResponse.get()?.isCancelledByUser() == true
    }

    fun isCompleted(): Boolean {
        return zalnoRexResponse.get()?.isCompleted() == true
    }

    fun isConnectionRemoved(): Boolean {
        return zalnoRexResponse.get()?.isConnectionRemoved() == true
    }

    fun isDeclinedByPractice(): Boolean {
        return zalnoRexResponse.get()?.isDeclinedByPractice() == true
    }

    fun isDeclinedByUser(): Boolean {
        return zalnoRexResponse.get()?.isDeclinedByUser() == true
    }

    /**
     * Returns true when the response, its clinic or its doctorId is null, and also when the id is
     * an empty string.
     */
    fun isDoctorIdMissing(): Boolean {
        return zalnoRexResponse.get()?.clinic?.doctorId.isNullOrEmpty()
    }

    fun isPending(): Boolean {
        return zalnoRexResponse.get()?.isPending() == true
    }

    /**
     * && binds tighter than ||, so this reads as (id present and (no response or
     * shouldInvokeSendZalnoRex)) or completed or pending or (canceled and id present). With a null
     * response, isDoctorIdMissing is true and every other clause is false, so the result is false.
     */
    fun shouldShowSendConsent(): Boolean {
        return !isDoctorIdMissing() && (
                zalnoRexResponse.get() == null
                        || zalnoRexResponse.get()?.shouldInvokeSendZalnoRex() == true)
                || isCompleted()
                || zalnoRexResponse.get()?.isPending() == true
                || zalnoRexResponse.get()?.isCanceled() == true && !isDoctorIdMissing()
    }

    /**
     * Comparing with false means a null response gives false here too, so isCompleted and
     * isNotCompleted can both be false at the same time.
     */
    fun isNotCompleted(): Boolean {
        return zalnoRexResponse.get()?.isCompleted() == false
    }

    companion object {

        /**
         * Each when picks its first matching branch, so pending is tested before the other
         * statuses. With a null response every predicate is false, and each field takes its else
         * value: the loading message, the right-arrow icon and the drop-down secondary icon.
         */
        fun refreshState(item: CareTeamDetailsUiItem) {

            item.titleRes.set(when {
                item.isPending() -> R.string.connection_request_pending_sharing_title
                item.isCompleted() -> R.string.request_pending_sharing_title
                item.isCancelledByUser() || item.isDeclinedByPractice() -> R.string.request_pending_sharing_action_required_title
                item.isCancelledByPractice() || item.isDeclinedByUser() || item.isConnectionRemoved() -> R.string.request_pending_sharing_no_access_title
                else -> R.string.care_team_loading_message
            })

            // Completed and pending show the drop-down icon, and every other status shows the
            // right arrow.
            item.iconRes.set(when {
                item.isCompleted() || item.isPending() -> R.drawable.ico_arrow_drop_down
                else -> R.drawable.ico_arrow_right
            })

            item.subtitleRes.set(when {
                item.isPending() -> R.string.connection_request_pending_sharing_message
                item.isCancelledByUser() || item.isCancelledByPractice() -> R.string.request_pending_sharing_action_consent_canceled_message
                item.isDeclinedByUser() || item.isDeclinedByPractice() -> R.string.request_pending_sharing_action_consent_declined_message
                item.isConnectionRemoved() -> R.string.request_pending_sharing_consent_no_access_message
                else -> R.string.care_team_loading_message
            })

            // This is the reverse of the primary icon for the pending case: pending shows the
            // right arrow, and everything else shows the drop-down.
            item.secondaryIconRes.set(when {
                item.isPending() -> R.drawable.ico_arrow_right
                else -> R.drawable.ico_arrow_drop_down
            })

            item.descriptionRes.set(when {
                item.isPending() -> R.string.request_pending_sharing_message
                item.isCancelledByUser() -> R.string.request_sharing_consent_canceled_by_user
                item.isCancelledByPractice() -> R.string.request_sharing_consent_canceled_by_practice
                item.isDeclinedByUser() -> R.string.request_pending_sharing_consent_declined_by_user
                item.isDeclinedByPractice() -> R.string.request_pending_sharing_consent_declined_by_practice
                item.isConnectionRemoved() -> R.string.request_pending_sharing_consent_unauthorized_message
                else -> R.string.care_team_loading_message
            })

            // Pending or user-cancelled yields three entries (doctorId, name, address); other
            // statuses drop the doctorId. Missing parts become empty strings, so for a pending
            // response with no careTeamInfo name the result is [doctorId, "", address].
            item.consentCategories.set(when {
                item.isPending() || item.isCancelledByUser() -> {
                    arrayOf(
                        item.careTeamInfo.get()?.doctorId.orEmpty(),
                        item.careTeamInfo.get()?.name.orEmpty(),
                        item.address.get().orEmpty()
                    )
                }
                else ->
                    arrayOf(item.careTeamInfo.get()?.name.orEmpty(), item.address.get().orEmpty())
            })
        }
    }
}

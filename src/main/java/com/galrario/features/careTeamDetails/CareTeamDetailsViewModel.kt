/*
 * Loads and updates the details and sharing consent of one care team. loadData and onStart go
 * through loadDetails, which records careTeamId and retries refreshDetails. That method fetches
 * the team details, copies them into the shared state, then fetches the consent record found
 * through them. Consent changes go through runWhenConnected, which submits them with
 * SubmitConsentUseCase; in demo mode they go through requestStatusChange instead, which sends a
 * computed status through DemoZalnoRex and refreshes. Failed detail fetches and submits end in
 * showLoadError, whose retry calls loadDetails again.
 */
package com.galrario.features.careTeamDetails

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.careteam.details.CareTeamDetailsUiItem
import app.careteam.details.CareTeamParcel
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.R
import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.features.base.BaseViewModel
import app.chart.FeatureFlags
import app.zalnorex.usecase.RequestStatus
import demo.zalnorex.DemoZalnoRex
import demo.zalnorex.DemoZalnoRexParam
import app.careteam3.CareTeamDetailsFetcher
import kotlinx.coroutines.launch
import app.ui.DialogConfigs
import app.list.InlineErrorEvent
import app.error.types.NetworkError
import sharing.consent.ConsentRevokeAction
import sharing.consent.SubmitConsentUseCase
import sharing.consent.ShareSleepDataParams
import app.list.EmptyOutcome
import app.list.ShareContent
import app.list.SuccessResult
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import app.util.formatDisplayDateTime

class CareTeamDetailsViewModel(
    private val getCareTeamDetailsAction: CareTeamDetailsFetcher,
    private val getSingleZalnoRexAction: ConsentRevokeAction,
    val shareSleepDataAction: SubmitConsentUseCase,
    val demoChangeZalnoRexAction: DemoZalnoRex
) : BaseViewModel() {
    /**
     * Set only by loadDetails. onStart and refreshDetails read it, so loadDetails must run first
     * or the read throws as an uninitialized lateinit.
     */
    lateinit var careTeamId: String

    val state = CareTeamDetailsUiItem()

    init {
        // Publish the initial UI state, always on the main thread
        val result = SuccessResult(state)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultData.value = result
        } else {
            executors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    override fun loadData() {
        super.loadData()
        // The id comes from state.selectedName, which the activity fills from its intent extra.
        loadDetails(careTeamId = state.selectedName)
        if (FeatureFlags.demoMode)
            viewModelScope.launch {
                refreshDetails()
            }
    }

    override fun onStart() {
        super.onStart()
        // Reloads with the id from the last loadDetails call rather than rereading selectedName.
        loadDetails(careTeamId = careTeamId)
    }

    fun requestStatusChange() {
        // With no response loaded yet, an empty ZalnoRexResponse is used, which falls
        // through to Unknown unless its defaults match an earlier case.
        val response = state.zalnoRexResponse.get() ?: ZalnoRexResponse()
        val consentStatus =
            when {
                // Worked cases: Rejected or Cancelled with no deletedOn becomes Pending, and any
                // record with deletedOn set becomes Pending. Pending with no deletedOn becomes
                // Cancelled, and every other status becomes Unknown.
                response.status in listOf(
                    RequestStatus.Rejected, RequestStatus.Cancelled
                ) && response.deletedOn == null -> {
                    RequestStatus.Pending
                }
                response.deletedOn != null -> {
                    RequestStatus.Pending
                }
                response.status == RequestStatus.Pending -> {
                    RequestStatus.Cancelled
                }
                else -> {
                    RequestStatus.Unknown
                }
            }

        viewModelScope.launch {
            // A record without an id is sent with an empty string; the refresh runs after the demo
            // change finishes.
            demoChangeZalnoRexAction.processAsync(DemoZalnoRexParam(response.id ?: "", consentStatus))
            refreshDetails()
        }
    }

    fun loadDetails(careTeamId: String) {
        // Storing the id before retry lets refreshDetails and later retries use it.
        this.careTeamId = careTeamId
        with(this.state) {
            isCanceling.set(true)
            isRemoving.set(false)
            eventData.setValue(EmptyOutcome.INSTANCE)
            retry {
                refreshDetails()
            }
        }
    }

    fun applyZalnoRex(response: ZalnoRexResponse) {
        val sharingId = response.id ?: ""
        val zalnoRex = state.errorMessage.get()
        // The stored id is written back into the consent object held in errorMessage, if there is
        // one, so a later refreshDetails fetches the same record.
        zalnoRex?.userZalnoRexId =
            sharingId
        state.zalnoRexResponse.set(response)
        state.zalnoRexInitiator.set(response.type)
        state.zalnoRexStatus.set(response.status)
        state.zalnoRexState.set(response.deletedOn)
        state.isLoadingB.set(state.isNotCompleted())
        // Unlike the success path in refreshDetails, isRemoving is left unchanged here.
        state.isCanceling.set(false)
        state.isLoadingA.set(state.shouldShowSendConsent())
    }

    suspend fun refreshDetails() {
        with(this.state) {
            isCanceling.set(true)
            isRemoving.set(false)
            eventData.setValue(EmptyOutcome.INSTANCE)

            val details = when (val result = getCareTeamDetailsAction.processAsync(careTeamId)) {
                is Ok<*> -> result.value as CareTeamDetailsUiItem
                else -> {
                    showLoadError()
                    // Returning here leaves the lists and fields from the previous load untouched.
                    return
                }
            }
            // state is a val published once in init, so fetched values are copied into it field by
            // field instead of replacing it.
            careTeamMembersObservable.clear()
            careTeamMembersObservable.addAll(details.careTeamMembersObservable)
            favoriteDoctorsObservable.clear()
            favoriteDoctorsObservable.addAll(details.favoriteDoctorsObservable)


            careTeamInfo.set(details.careTeamInfo.get())

            shouldMakeCallBtnBeVisible.set(details.shouldMakeCallBtnBeVisible.get())
            shouldSendEmailBtnBeVisible.set(details.shouldSendEmailBtnBeVisible.get())
            shouldNoSavedDoctorsBeVisible.set(details.shouldNoSavedDoctorsBeVisible.get())
            isLoadingC.set(details.isLoadingC.get())
            isLoadingD.set(details.isLoadingD.get())
            address.set(details.address.get())
            parcelableCareTeam = details.parcelableCareTeam
            errorMessage.set(details.errorMessage.get())
            val clinicConsent = errorMessage.get()
            // The consent lookup uses the id from the freshly copied errorMessage, falling back to
            // an empty string when there is none.
            val sharingId = clinicConsent?.userZalnoRexId?:""
            when (val result = getSingleZalnoRexAction.processAsync(sharingId)) {
                is Ok<*> -> {
                    val response = result.value as ZalnoRexResponse
                    // In demo mode the parcel is rebuilt so its id, status date and type follow
                    // the fetched record; the other fields are kept.
                    if (FeatureFlags.demoMode) {
                        val careTeam = parcelableCareTeam
                        parcelableCareTeam = CareTeamParcel(
                            careTeam.careTeamName,
                            response.id,
                            careTeam.initialSharingClinicName,
                            careTeam.isOnlyZalnoRex,
                            response.statusUpdatedDate?.formatDisplayDateTime(),
                            response.type,
                            careTeam.hasPhoneNumber,
                            careTeam.phoneNumber,
                            careTeam.doctorName
                        )
                    }
                    zalnoRexResponse.set(response)
                    zalnoRexInitiator.set(response.type)
                    zalnoRexStatus.set(response.status)
                    zalnoRexState.set(response.deletedOn)
                    isLoadingB.set(isNotCompleted())
                    isCanceling.set(false)
                    isRemoving.set(true)
                    // isLoadingB and isLoadingA are derived from the state after the new status
                    // and deletedOn are set, so they must follow those calls.
                    isLoadingA.set(shouldShowSendConsent())
                }
                is Err<*> -> {
                    // By this point the team details are already copied, so the error appears over
                    // the new data.
                    showLoadError()
                }
            }
        }
    }

    /**
     * The retry reloads using the current careTeamId. The icon is a raw resource id
     * passed straight through.
     */
    fun showLoadError() {
        // isCanceling is cleared before the error is shown, matching what applyZalnoRex does on
        // success.
        state.isCanceling.set(false)
        handleError(
            NetworkError,
            trackingAlertScreenName = "care_team_details",
            dismissAction = { loadDetails(careTeamId) },
            iconRes = R.color.load_doctor_details_message_res_id
        )
    }


    fun runWhenConnected(
        action: (ZalnoRexResponse) -> Unit
    ) {
        val uiState: Any = MessageState(false, 1, 0)
        with(this.state) {
            // Demo mode skips the network check. Offline outside demo mode, an alert is tracked, a
            // no-internet event is raised, and the method returns with no flags changed.
            if (!FeatureFlags.demoMode && !isNetworkAvailable()) {
                if (uiState !is EmptyState) {
                    trackAlert(
                        "Alert - No internet connection. Please connect to the internet and try again",
                        "care_team_details"
                    )
                }
                when (uiState) {
                    is EmptyState -> {
                        trackInteraction("Network", "Error", "No internet", null)
                        val message = DialogConfigs.noInternet
                        message.colorRes = R.color.load_doctors_job_res_id
                        eventData.postValue(InlineErrorEvent(message, null))
                    }
                    is IdleState -> {
                        eventData.setValue(ShareContent(stringResolver.getString(R.string.no_wifi_connection)))
                    }
                    else -> {
                        showNoInternetAlert(showCustomButton = false)
                    }
                }
                return
            } else {
                // These flags are set before the work starts; on success, applyZalnoRex clears
                // isCanceling and recomputes isLoadingA.
                isCanceling.set(true)
                isLoadingA.set(false)
                if (FeatureFlags.demoMode) {
                    // In demo mode, action is never called; requestStatusChange refreshes from the
                    // demo record instead.
                    requestStatusChange()
                } else {
                    val response = zalnoRexResponse.get()
                    val onShared: (ZalnoRexResponse) -> Unit = { action(it) }
                    viewModelScope.launch {
                        val careTeam = parcelableCareTeam
                        // Without a loaded record, an empty ZalnoRexResponse and empty clinic and
                        // doctor ids are sent.
                        val params = ShareSleepDataParams(
                            response ?: ZalnoRexResponse(),
                            response?.clinic?.id ?: "",
                            response?.clinic?.doctorId ?: ""
                        )
                        when (val result = shareSleepDataAction.processAsync(params)) {
                            is Ok<*> -> {
                                // State is updated before action runs, so the callback sees the
                                // new status in state.
                                applyZalnoRex(result.value as ZalnoRexResponse)
                                onShared(result.value as ZalnoRexResponse)
                            }
                            is Err<*> -> showLoadError()
                        }
                    }
                }
            }
        }
    }
}

/*
 * Holds the care team list state and loads it through CareTeamLoader. loadData, onStart and the
 * error retry all end in loadCareTeams, which refills the member list and reapplies a tab filter.
 * Tab choices arrive through onValue, which both filters and tracks them. Cancelling a request
 * runs showCancelDialog, then updateZalnoRex on confirm; that submits the change through
 * SubmitConsentUseCase and reloads the list once it succeeds. The single state object is shared
 * with the screen for the life of the view model.
 */
package com.galrario.features.careTeam

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.callbacks.IntCallback
import app.careteam.CareTeamScreenUiItem
import app.careteam.CareTeamUiItem
import careTeam.CareTeamLoader
import careTeam.JourneyDestinationMapper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.R
import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.features.base.BaseViewModel
import app.chart.FeatureFlags
import demo.zalnorex.DemoZalnoRex
import kotlinx.coroutines.launch
import sharing.consent.SubmitConsentUseCase
import sharing.consent.ShareSleepDataParams
import app.list.EmptyOutcome
import app.error.types.NetworkError
import app.list.MessageDialogUiModel
import app.list.SuccessResult
import app.state.EmptyState
import java.time.LocalDateTime

class CareTeamViewModel(
    val shareSleepDataAction: SubmitConsentUseCase,
    private val getCareTeamsAction: CareTeamLoader,
    val demoChangeZalnoRexAction: DemoZalnoRex,
    val decideAppropriateStepToFindADoctorBasedOnUserJourneyAction: JourneyDestinationMapper
) :
    BaseViewModel(), IntCallback {
    /**
     * Called with the selected tab index. 0, 1 and 2 are tracked as Active, Pending and Removed,
     * and any other value, such as 3 or -1, as Declined.
     */
    override fun onValue(value: Int) {
        state.applyFilter(value)
        trackInteraction(
            "Interaction",
            "Care Team Status",
            when (value) {
                0 -> "Active"
                1 -> "Pending"
                2 -> "Removed"
                else -> "Declined"
            },
            null
        )
    }

    /**
     * Created once and published in init; loads change its fields and lists in place rather than
     * replacing it.
     */
    val state = CareTeamScreenUiItem()

    init {
        // Publish the initial UI state, always on the main thread
        val result = SuccessResult(state)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultData.value = result
        } else {
            executors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    /**
     * The add button shows while loading; on success it swaps for the remove button. On failure
     * both stay hidden and an empty state offers a retry that reruns loadData.
     */
    suspend fun loadCareTeams(selectedTab: Int) {
        state.showAddButton.set(true)
        state.showRemoveButton.set(false)
        eventData.setValue(EmptyOutcome.INSTANCE)
        when (val result = getCareTeamsAction.refreshAsync()) {
            is Ok<*> -> {
                // The list is cleared before adding, so repeated loads replace members instead of
                // appending duplicates.
                state.allMembers.clear()
                @Suppress("UNCHECKED_CAST")
                state.allMembers.addAll(result.value as List<CareTeamUiItem>)
                // Every caller here passes 0, so each reload shows the first tab regardless of
                // what was selected before.
                state.applyFilter(selectedTab)
                state.showAddButton.set(false)
                state.showRemoveButton.set(true)
            }
            is Err<*> -> {
                state.showAddButton.set(false)
                // The add button is now hidden and the remove button is still hidden from the
                // start of this call, so only the error UI remains; dismissing it runs loadData
                // again.
                handleError(NetworkError, trackingAlertScreenName = "my_care_team", dismissAction = { loadData() })
            }
        }
    }

    /**
     * The list is fetched through retry and, in demo mode, a second time directly; onStart
     * fetches again, so a cold start can issue several loads.
     */
    override fun loadData() {
        state.showAddButton.set(true)
        state.showRemoveButton.set(false)
        eventData.setValue(EmptyOutcome.INSTANCE)
        retry {
            loadCareTeams(0)
        }
        if (FeatureFlags.demoMode) {
            viewModelScope.launch {
                loadCareTeams(0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModelScope.launch {
            loadCareTeams(0)
        }
    }

    fun showCancelDialog(careTeamUiItem: CareTeamUiItem) {
        val resolver = stringResolver
        trackAlert("Alert - Cancel request", "my_care_team")
        val title = resolver.getString(R.string.cancel_request)
        val description =
            resolver.getFormattedStringArgs(R.string.are_you_sure_you_want_to_cancel_request_from, careTeamUiItem.name?:"")
        val yes = resolver.getString(R.string.yes)
        val no = resolver.getString(R.string.no)

        eventData.setValue(MessageDialogUiModel(
            title = title,
            message = description,
            confirmText = yes,
            dismissText = no,
            onConfirm = { updateZalnoRex(careTeamUiItem) },
            onDismiss = { }
        ))
    }

    fun updateZalnoRex(careTeamUiItem: CareTeamUiItem) {
        // An item marked deleted sends the current time as deletedOn; any other item sends null.
        val newState = if (careTeamUiItem.isDeleted) LocalDateTime.now() else null
        val zalnoRex = ZalnoRexResponse(id=careTeamUiItem.zalnoRexId, status = careTeamUiItem.zalnoRexStatus, type = careTeamUiItem.zalnoRexType, deletedOn = newState)
        val params =
            ShareSleepDataParams(zalnoRex = zalnoRex, clinicId = careTeamUiItem.id, doctorId=careTeamUiItem.doctorId)
        val onUpdated = { loadData() }
        viewModelScope.launch {
            // Only success reloads the list; an Err result is dropped, leaving the list as it was.
            if (shareSleepDataAction.processAsync(params) is Ok<*>) {
                onUpdated()
            }
        }
    }


}

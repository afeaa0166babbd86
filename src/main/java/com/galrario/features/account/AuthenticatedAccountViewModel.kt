package com.galrario.features.account

import cancel.CancelAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.sleep.isEmpty
import com.galrario.data.remote.models.sleep.isValid
import com.galrario.features.base.BaseViewModel
import datasource.CheckForPendingOrRetryOperationStatusesAction
import datasource.DataSource
import datasource.LoadSelectedSourceForUserAction
import doctor.DecideAppropriateStepToFindADoctorAction
import java.time.LocalDate
import refresh.FetchAccountCoroutine
import app.sleep2.LoadRequest
import sleep.RequestCurrentCyrorenMatStatusAction
import app.sleep2.ScreenOrigin
import sleepdata.WithingsSleepData
import app.sync2.FullDataSyncAction
import app.util.DateTimeUtils
import cyroren.UpdateCyrorenDataAction
import app.di.factory.UpdateCyrorenDataParams

class AuthenticatedAccountViewModel(
    val checkForPendingOrRetryOperationStatusesAction: CheckForPendingOrRetryOperationStatusesAction,
    val loadSelectedSourceForUserAction: LoadSelectedSourceForUserAction,
    val fullDataSyncAction: FullDataSyncAction,
    val decideAppropriateStepToFindADoctorBasedOnUserJourneyAction: DecideAppropriateStepToFindADoctorAction,
    val requestCurrentCyrorenMatStatusAction: RequestCurrentCyrorenMatStatusAction,
    val updateCyrorenDataAction: UpdateCyrorenDataAction,
    val cyrorenSleepData: WithingsSleepData,
) : BaseViewModel() {

    override fun onCancelAction(cancelAction: CancelAction) {}

    override fun attachOnCreate() { }

    override fun onDestroyed() { }

    /**
     * Shows loading and starts an account fetch in the background.
     */
    fun refreshData() {
        showLoading()

        // The fetch runs on the background executor and is handed this view model so it can report
        // back; showLoading runs first so the indicator is up before any result can arrive.
        appExecutors.diskIO.execute(FetchAccountCoroutine(this, 0))
    }

    override fun onResume() {

    }

    suspend fun isCyrorenMatStatusValid(): Boolean {
        // Always asks the API directly, tagged as a manual sync, instead of a cached source.
        return when (val result = requestCurrentCyrorenMatStatusAction.execute(LoadRequest(DataSource.Api, ScreenOrigin.ManualSync))) {
            is Ok -> {
                val summary = result.value
                // A mat status counts as usable when it is valid or has no data yet; any error
                // from the status request counts as not valid.
                summary.isValid() || summary.isEmpty()
            }
            is Err -> false
        }
    }

    suspend fun syncCyrorenSleepData(): Boolean {
        // Sync from the earliest stored sleep summary up to today
        val dateTimeStart = cyrorenSleepData.summaries.minOfOrNull { DateTimeUtils.parseUtcDateTime(it.displayDate) }

        // No stored summaries: nothing to sync, treated as success.
        if (dateTimeStart == null) return true

        // The sync window runs from the day of the earliest stored summary through today's local
        // date, both taken as whole days.
        val startDate = dateTimeStart.toLocalDate()
        val endDate = LocalDate.now()

        // Only reports success or failure; the error detail from the update is dropped.
        return when (
            updateCyrorenDataAction.updateCyrorenData(
                UpdateCyrorenDataParams(startDate, endDate)
            )
        ) {
            is Ok -> true
            is Err -> false
        }
    }
}

/*
 * Connects the account screen to the sync and sleep-data use cases. refreshData shows the loading
 * state and hands work to a disk-IO task. Each suspend method turns a Result from a use case into
 * a Boolean: one checks the mat status fetched from the API, and the other asks for a Cyroren
 * sleep-data update from the earliest stored summary up to today. Pending or retry sync operations
 * are read straight from the operation DAO, reached through the injected sync dependencies.
 */
package com.galrario.features.account

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.sleep.isEmpty
import com.galrario.data.remote.models.sleep.isValid
import com.galrario.features.base.BaseViewModel
import app.apisync.SyncStatus
import app.account.coroutine.ApiSyncDependencies
import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadUserSelectionAction
import careTeam.JourneyDestinationMapper
import java.time.LocalDate
import account.profile.AccountViewModelTask
import app.sleep2.LoadRequest
import app.sleep2.CyrorenMatStatusUseCase
import app.sleep2.ScreenOrigin
import app.di.switching.SleepSummaryCache
import app.sync2.FullDataSyncAction
import app.util.DateTimeUtils
import app.di.factory.UpdateCyrorenSleepUseCase
import app.di.factory.UpdateCyrorenDataParams

class AuthenticatedAccountViewModel(
    val checkForPendingOrRetryOperationStatusesAction: ApiSyncDependencies,
    val loadSelectedSourceForUserAction: LoadUserSelectionAction,
    val fullDataSyncAction: FullDataSyncAction,
    val decideAppropriateStepToFindADoctorBasedOnUserJourneyAction: JourneyDestinationMapper,
    val requestCurrentCyrorenMatStatusAction: CyrorenMatStatusUseCase,
    val updateCyrorenDataAction: UpdateCyrorenSleepUseCase,
    val cyrorenSleepData: SleepSummaryCache,
) : BaseViewModel() {

    /** Decides whether the guided tour is offered once the account's sleep data is synced. */
    val shouldPromptPeldeRoAction get() = trackerSyncChecker

    /**
     * The API sync operations still pending or waiting for a retry, as the full sync checks them;
     * logging out while any exist asks for confirmation first.
     */
    fun requestPendingOrRetryOperationStatuses() =
        checkForPendingOrRetryOperationStatusesAction.apiSyncServiceRepository.apiSyncOperationDao.getAllOperations()
            .filter { it.apiSyncOperationStatus == SyncStatus.Pending || it.apiSyncOperationStatus == SyncStatus.Retry }

    override fun onCancelAction(cancelAction: () -> Unit) {}

    override fun attachOnCreate() { }

    override fun onViewModelDestroyed() { }

    /**
     * The loading state is shown before the task is queued, so it is already visible while the
     * background work runs on the disk executor.
     */
    fun refreshData() {
        showLoading()

        appExecutors.diskIO.execute(AccountViewModelTask(this, 0))
    }

    override fun onResume() {

    }

    /**
     * Requests the current mat status from the API with a manual-sync origin. An Ok summary passes
     * when it is valid or empty, so an account with no data is not reported as failing. Any Err
     * yields false, and its error is dropped.
     */
    suspend fun isCyrorenMatStatusValid(): Boolean {
        return when (val result = requestCurrentCyrorenMatStatusAction.handleEvent(LoadRequest(DataSourceType.Api, ScreenOrigin.ManualSync))) {
            is Ok -> {
                val summary = result.value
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

        // The time of day is dropped, so the range starts on the whole day of the earliest
        // summary.
        val startDate = dateTimeStart.toLocalDate()
        // The end date is today in the device's default time zone.
        val endDate = LocalDate.now()

        // Only success or failure leaves this method; the error value is discarded.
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

/*
 * Acts as the sleep screen's view model and callback target. loadData, which attachOnCreate calls,
 * attaches listeners on remoteBleController, reads the current upload status, recomputes the
 * battery banner flag and queues a data refresh. The upload callbacks move uploadState between
 * ReadyToUpload and CurrentlyUploading, and the start and failure callbacks each queue another
 * refresh. Refreshes and date selection are queued as runnables on the disk IO executor rather
 * than run on the calling thread. Taps on badges and feature cards become navigation or analytics
 * events.
 */
package com.galrario.features.sleep

import app.chart.FeatureFlags
import app.di.DeferredActionRunnable
import app.navigation.AchievementNavigation
import app.sleep2.GetSleepStartDate
import app.sleep2.ShouldDisplayUploadDataButtonAction
import app.sleep2.SleepDateResolver
import app.sleep2.SleepWeekUseCases
import app.upload.UploadState
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.features.base.BaseViewModel
import com.welvetor.remoteblesdkandroid.OperationError
import com.squareup.moshi.Moshi
import device.battery2.BatteryOptimizationParser
import java.time.LocalDate
import sleep.AlarmRescheduleRunnable
import sleep.BadgeSectionUiData
import sleep.FeatureCallbacks
import sleep.SleepDateUiItem
import sleep.SleepFeature
import sleep3.SleepSessionRepository
import timber.log.Timber

@Deprecated(message = "Deprecated this class due to new integration with Cyroren", replaceWith = ReplaceWith("CyrorenSleepViewModel"))
class SleepViewModel(
    private val moshi: Moshi,
    shouldDisplayUploadDataButtonAction: ShouldDisplayUploadDataButtonAction,
    getUserWeekSleepDataAction: SleepWeekUseCases,
    val sleepRepository: SleepSessionRepository,
    decideDefaultActiveSelectedDateAction: SleepDateResolver,
    findFirstDayToSwipeToAction: GetSleepStartDate
) : BaseViewModel(), FeatureCallbacks {

    /**
     * Starts as ReadyToUpload; loadData overwrites it with the controller's status, and the upload
     * callbacks keep it in step after that.
     */
    var uploadState: UploadState = UploadState.ReadyToUpload
    var currentUpload: SleepDateUiItem? = null
    val cachedSleepData = ArrayList<SleepDateUiItem>()
    private var batteryOptimized = false

    /**
     * Set when a date is selected and never cleared in this class; while it is false, onResume in
     * demo mode queues a refresh.
     */
    var hasSelectedDate: Boolean = false
    /**
     * Captured once when the view model is created, so it keeps the creation date even after
     * midnight.
     */
    val today = LocalDate.now()

    override fun loadData() {
        remoteBleController.attachListeners()
        uploadState = remoteBleController.getUploadStatus()
        updateBatteryOptimizationState()
        refreshSleepData()
    }

    /**
     * Only badges with an achievement id navigate and are tracked; the label is "Sleep Goal
     * Streak" for SleepGoal and "Therapy On Streak" for any other type.
     */
    override fun onError(badge: BadgeSectionUiData) {
        badge.achievementId?.let {
            navigate(AchievementNavigation(it, false))
            trackEvent(
                "Interaction",
                "Button Press",
                if (badge.type == PersonalBestType.SleepGoal) "Sleep Goal Streak" else "Therapy On Streak",
                null
            )
        }
    }

    override fun onUploadStarted(started: Boolean) {
        if (started) {
            uploadState = UploadState.CurrentlyUploading
            currentUpload?.let {
                refreshSleepData()
            } ?: run {
                refreshSleepData()
            }
        }
    }

    override fun onUploadSucceeded(success: Boolean) {
        Timber.d("Successful upload, update UI")
        uploadState = UploadState.ReadyToUpload
    }

    /**
     * Runs the base failure handling first, then returns the state to ReadyToUpload so a new
     * upload can start, and queues a refresh.
     */
    override fun onUploadFailed(success: Boolean, failureReason: OperationError) {
        super.onUploadFailed(success, failureReason)
        uploadState = UploadState.ReadyToUpload
        refreshSleepData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (FeatureFlags.demoMode && !hasSelectedDate) {
            refreshSleepData()
        }
    }

    fun onDestroy() {
    }

    /**
     * Skips empty or "Unknown" device info, and a null parse result counts as no banner, so
     * batteryOptimized changes only when a readable device gives a different answer.
     */
    fun updateBatteryOptimizationState() {
        val deviceName = miscPrefs.deviceInformation
        if (deviceName.isNotEmpty() && deviceName != "Unknown") {
            val shouldShowBanner = BatteryOptimizationParser
                .parseBatteryOptimization(deviceName, moshi)
                ?.shouldShowBanner ?: false
            if (shouldShowBanner != batteryOptimized) {
                batteryOptimized = shouldShowBanner
            }
        }
    }

    fun selectSleepDate(selectedSleepDate: LocalDate) {
        // The lookup runs on the disk IO executor, and hasSelectedDate is set right after
        // queueing, so the runnable may not have run yet.
        executors().diskIO.execute(DeferredActionRunnable(this, selectedSleepDate, 19))
        hasSelectedDate = true
    }

    fun refreshSleepData() {
        executors().diskIO.execute(AlarmRescheduleRunnable(0))
    }

    /**
     * VirtualCheckIn is tracked as "VCI" and every other feature as "ESS".
     */
    override fun onFeatureSelected(sleepUseCardType: SleepFeature) {
        trackEvent(
            "Interaction",
            "Button Press",
            if (sleepUseCardType == SleepFeature.VirtualCheckIn) "VCI" else "ESS",
            null
        )
    }

    override fun attachOnCreate() {
        loadData()
    }
}

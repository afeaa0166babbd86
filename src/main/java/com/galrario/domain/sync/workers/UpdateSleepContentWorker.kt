package com.galrario.domain.sync.workers

import app.account.coroutine.LoadUserSelectionAction
import achievement2.AchievementRepository
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.github.michaelbull.result.Ok
import com.galrario.InspireApp
import app.sleep2.SleepDownloader
import timber.log.Timber
import app.ui.LocaleHelper

/**
 * Worker class responsible for updating sleep-related content.
 *
 * This worker downloads sleep data if connected, fetches and refreshes achievements,
 * and sends a broadcast to notify other components of the update.
 *
 * @param applicationContext The application context.
 * @param params Worker parameters.
 */
class UpdateSleepContentWorker(applicationContext: Context, params: WorkerParameters) :
    Worker(applicationContext, params) {

    lateinit var downloadSleepDataAction: SleepDownloader
    lateinit var achievementRepository: AchievementRepository

    /**
     * Main worker function that coordinates the process of updating sleep content.
     *
     * @return A [Result] indicating the success or failure of the worker operation.
     */
    override fun doWork(): Result {
        // Access dependencies from the application component
        val appComponent = (applicationContext as InspireApp).appComponent
        val reportService = appComponent.createReportService()
        val db = appComponent.createSessionComponent()
        val userRepo = LoadUserSelectionAction(
            appComponent.createSessionRepo(),
            appComponent.clockProvider3.get() as LocaleHelper
        )

        // A fresh downloader is built on each run from the report service, session component and
        // user selection action.
        downloadSleepDataAction = SleepDownloader(reportService, db, userRepo)
        achievementRepository = appComponent.createSessionComponent()

        // Download sleep data if connected and update achievements
        return if (downloadSleepDataAction.downloadSleepIfConnected() is Ok) {
            // Achievements are fetched before progress is refreshed, and only when the sleep
            // download succeeded.
            achievementRepository.fetchAndCacheAchievements()
            achievementRepository.fetchAndCachePersonalBests()

            // Log data update
            Timber.d("Posting SleepDataUpdatedEvent")

            // Send a broadcast to notify components about the completion of the sleep content update
            val intent = Intent().apply {
                action = "UPDATE_SLEEP_CONTENT_COMPLETE_ACTION"
                // Setting the package limits the broadcast to receivers inside this app.
                `package` = applicationContext.packageName
            }
            applicationContext.sendBroadcast(intent)

            Result.success()
        } else {
            // A failed or skipped download returns failure, so achievements are not refreshed and
            // no broadcast is sent.
            Result.failure()
        }
    }
}

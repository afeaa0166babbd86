package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.github.michaelbull.result.Ok
import com.galrario.InspireApp
import app.sync2.GlobalEventTracker
import app.sync2.ReadyState
import app.inject.ZalnoRexRepository

/**
 * Worker class responsible for updating sharing consent settings.
 *
 * @param applicationContext The application context.
 * @param params Worker parameters.
 */
class UpdateShareConsentWorker(applicationContext: Context, params: WorkerParameters) :
    Worker(applicationContext, params) {
    lateinit var zalnoRexRepository: ZalnoRexRepository
    lateinit var globalEventTracker: GlobalEventTracker

    /**
     * Main worker function that refreshes sharing consents.
     *
     * @return A [Result] indicating the success or failure of the worker operation.
     */
    override fun doWork(): Result {
        // Access dependencies from the application component
        val appComponent = (applicationContext as InspireApp).appComponent
        // Dependencies are pulled from the component on each run because WorkManager builds
        // workers with only context and params.
        zalnoRexRepository = appComponent.createSessionManager()
        globalEventTracker = appComponent.alarmProvider.get() as GlobalEventTracker

        // Refresh sharing consents
        return when (zalnoRexRepository.refreshSharingConsents()) {
            is Ok -> {
                // The ready event is emitted only after consents refresh successfully; a failure
                // emits nothing and reports failure.
                globalEventTracker.emitEvent(ReadyState.TRUE_INSTANCE)
                Result.success()
            }

            else -> Result.failure()
        }
    }
}

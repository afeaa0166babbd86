/*
 * Downloads user events through DownloadUserEventsAction and reports the outcome to WorkManager.
 * Each run takes the tracker, API and settings binder from the application component, and only a
 * successful download emits FocusedState.TRUE_INSTANCE on the GlobalEventTracker.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.github.michaelbull.result.Ok
import com.galrario.InspireApp
import app.sync2.FocusedState
import app.sync2.GlobalEventTracker
import app.remote.InspireApi2
import dependencies.DownloadUserEventsAction

class UserEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    lateinit var globalEventTracker: GlobalEventTracker


    override fun doWork(): Result {
        val appComponent = (applicationContext as InspireApp).appComponent
        globalEventTracker = appComponent.alarmProvider.get() as GlobalEventTracker
        val syncService = appComponent.dispatcherProvider3.get() as InspireApi2
        val defaultSettingHandler = appComponent.createSettingsBinder()

        val result = DownloadUserEventsAction(syncService, defaultSettingHandler).fetchUserEvents()

        // Any non-Ok result maps to Result.failure() rather than Result.retry(), and no event is
        // emitted then.
        return if (result is Ok) {
            globalEventTracker.emitEvent(FocusedState.TRUE_INSTANCE)
            Result.success()
        } else {
            Result.failure()
        }
    }
}

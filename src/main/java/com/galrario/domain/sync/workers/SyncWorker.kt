/*
 * Delegates a sync pass to the UserActivitySyncWorker built by the application injector. It calls
 * determineWorkResult first, then runSyncOperations, and returns success once both calls return.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.UserActivitySyncWorker
import com.galrario.InspireApp

class SyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private lateinit var syncWorkerHelper: UserActivitySyncWorker
    override fun doWork(): Result {
        val appScopeInjector = (applicationContext as InspireApp).appScopeInjector
        syncWorkerHelper = appScopeInjector.createSyncCoordinator()
        syncWorkerHelper.determineWorkResult()
        syncWorkerHelper.runSyncOperations()
        return Result.success()
    }
}

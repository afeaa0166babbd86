/*
 * Does no work of its own: each run fetches the global event tracker from the application
 * injector, emits ToggleState.TRUE_INSTANCE and returns success.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.sync2.GlobalEventTracker
import app.sync2.ToggleState
import com.galrario.InspireApp

class NewDayStartedWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {

        val appScopeInjector = (applicationContext as InspireApp).appScopeInjector
        val globalEventTracker: GlobalEventTracker = appScopeInjector.alarmProvider.get()
        globalEventTracker.emitEvent(ToggleState.TRUE_INSTANCE)

        return Result.success()

    }
}

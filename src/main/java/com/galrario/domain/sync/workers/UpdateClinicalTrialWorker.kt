/*
 * Builds UpdateClinicalTrialsAction from the injector's repository, database and case store, and
 * runs its update once. It then emits IdleState.TRUE_INSTANCE on the global event tracker and
 * returns success once update returns.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.survey.UpdateClinicalTrialsAction
import app.sync2.GlobalEventTracker
import app.sync2.IdleState
import com.galrario.InspireApp

class UpdateClinicalTrialWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private lateinit var updateClinicalTrialsAction: UpdateClinicalTrialsAction
    private lateinit var globalEventTracker: GlobalEventTracker

    override fun doWork(): Result {

        val appScopeInjector = (applicationContext as InspireApp).appScopeInjector
        val cyrorenRepository = appScopeInjector.createCyrorenRepository()
        val inspireCaseStore = appScopeInjector.createCaseStore()
        updateClinicalTrialsAction = UpdateClinicalTrialsAction(appScopeInjector.createCyrorenRepository(),appScopeInjector.getDatabase(),appScopeInjector.createCaseStore())

        globalEventTracker = appScopeInjector.alarmProvider.get()

        updateClinicalTrialsAction.update()
        // Emitted only after update returns, so listeners see the event after the clinical trial
        // update call.
        globalEventTracker.emitEvent(IdleState.TRUE_INSTANCE)

        return Result.success()
    }
}

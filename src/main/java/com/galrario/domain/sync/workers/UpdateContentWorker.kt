package com.galrario.domain.sync.workers

import app.account.coroutine.DataSourceType
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.github.michaelbull.result.Ok
import com.galrario.InspireApp
import app.sync.scheduling.SyncScheduler
import app.sections3.UpdateContentAction
import app.ui.LocaleHelper

/**
 * Worker class responsible for updating content settings and executing the update content action.
 *
 * @param applicationContext The application context.
 * @param params Worker parameters.
 */
@Deprecated("Outdated")
class UpdateContentWorker(applicationContext: Context, params: WorkerParameters) :
    Worker(applicationContext, params) {
    lateinit var updateContentAction: UpdateContentAction

    /**
     * Main worker function that checks and updates content settings, then executes update content action.
     *
     * @return A [Result] indicating the success of the worker operation.
     */
    override fun doWork(): Result {
        // Access dependencies from the application component
        val appComponent = (applicationContext as InspireApp).appComponent
        val syncScheduler = appComponent.baseProvider.get() as SyncScheduler

        updateContentAction = appComponent.createFlowController()

        val userRepository = appComponent.createSessionRepo()

        val localeHelper = appComponent.clockProvider3.get() as LocaleHelper

        // Load the user for the API data source
        val input = DataSourceType.Api
        // The input is fixed to Api, so only that branch runs; Local and ApiIfMissing stay reachable only
        // if the input changes.
        val userResult = when (input) {
            DataSourceType.Local -> userRepository.findLocalUser()
            DataSourceType.ApiIfMissing -> userRepository.getUserOrFetch()
            DataSourceType.Api -> {
                // The remote fetch result is ignored; the user is then read back locally, so a
                // failed fetch still yields whatever user is stored.
                userRepository.fetchUserFromRemote()
                userRepository.findLocalUser()
            }
        }

        // Update user's unit preference
        if (userResult is Ok) {
            val user = userResult.component1()
            val measurementSystem = localeHelper.getMeasurementSystem()
            // The unit change is made on the loaded object only; nothing here writes it back.
            user.unitPreference = measurementSystem
        }

        // Execute the update content action
        updateContentAction.execute()

        // Always success, even when no user was found, so this work is never retried.
        return Result.success()
    }
}

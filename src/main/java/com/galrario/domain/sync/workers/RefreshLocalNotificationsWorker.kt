/*
 * Refreshes the local notification schedule for a logged-in user. Each run builds a
 * LocalNotificationSyncer from injector parts and awaits its refreshAsync result. A user who is
 * not logged in ends the work at once with success. An Err result asks WorkManager to retry until
 * the attempt count passes ten, after which the work fails.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.model.UserState
import app.prefs.MiscPrefs
import app.sleep2.LocalNotificationSyncer
import app.sleep2.UpdateLocalNotificationStateAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result as ApiResult
import com.galrario.InspireApp

class RefreshLocalNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    private lateinit var scheduleLocalNotificationsAction: LocalNotificationSyncer
    private lateinit var miscPrefs: MiscPrefs
    override suspend fun doWork(): Result {

        val appScopeInjector = (applicationContext as InspireApp).appScopeInjector
        miscPrefs = appScopeInjector.dispatcherProvider.get()
        // The syncer is built before the login check, so it is created even on runs that return
        // early.
        scheduleLocalNotificationsAction = LocalNotificationSyncer(
            UpdateLocalNotificationStateAction(appScopeInjector.createPairing()),
            appScopeInjector.getDatabase(),
            appScopeInjector.createPairing(),
            appScopeInjector.analyticsProvider.get()
        )

        if (miscPrefs.getUserState() != UserState.Logged) {
            return Result.success()
        }

        return when (val result = scheduleLocalNotificationsAction.refreshAsync() as ApiResult<Boolean, Exception>) {
            is Ok -> {
                // The Boolean carried by Ok does not affect the outcome; any Ok counts as success.
                val scheduled: Boolean = result.value
                Result.success()
            }

            is Err -> {
                val error: Exception = result.error
                // runAttemptCount starts at 0, so an Err on attempts 0 through 10 retries (eleven
                // retries in all), and an Err on attempt 11 returns failure.
                if (runAttemptCount <= 10) {
                    Result.retry()
                } else {
                    Result.failure()
                }
            }
        }
    }
}

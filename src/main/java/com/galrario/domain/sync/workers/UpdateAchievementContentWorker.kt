/*
 * Refreshes achievements from the repository and, when the user journey is
 * IAmConnectedToInspireDevice, also refreshes personal bests. Both fetches feed one isSuccess
 * flag, and that flag alone chooses success or failure. OpenState.TRUE_INSTANCE is emitted on the
 * global event tracker before either result is returned, so the event fires even when the work
 * fails.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.account.coroutine.LoadUserJourneyAction
import app.screen.InspireIntent
import app.sync2.GlobalEventTracker
import app.sync2.OpenState
import achievement2.AchievementRepository
import com.github.michaelbull.result.Ok
import com.galrario.InspireApp

class UpdateAchievementContentWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private lateinit var achievementRepository: AchievementRepository
    private lateinit var loadUserJourneyAction: LoadUserJourneyAction
    private lateinit var globalEventTracker: GlobalEventTracker

    override fun doWork(): Result {

        val appScopeInjector = (applicationContext as InspireApp).appScopeInjector
        achievementRepository = appScopeInjector.createSessionComponent()
        globalEventTracker = appScopeInjector.alarmProvider.get()
        loadUserJourneyAction = appScopeInjector.createSyncController()

        val achievementsSnapshot = achievementRepository.fetchAndCacheAchievements()
        var isSuccess = (achievementsSnapshot is Ok)

        val userJourney = loadUserJourneyAction.getUserJourney()

        when (userJourney) {
            // only run the second update if the user is connected to the device
            InspireIntent.IAmConnectedToInspireDevice -> {

                // The personal-bests fetch is skipped when the achievements fetch failed, so a
                // later Ok cannot replace an earlier failure.
                if (isSuccess) {
                    val customIconsUpdateResult = achievementRepository.fetchAndCachePersonalBests()
                    isSuccess = customIconsUpdateResult is Ok
                }
            }

            else -> {}
        }

        val result = if (isSuccess) {
            Result.success()
        } else {
            Result.failure()
        }

        // The event is emitted after the result is chosen but before it is returned.
        globalEventTracker.emitEvent(OpenState.TRUE_INSTANCE)

        return result

    }
}

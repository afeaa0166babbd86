/*
 * Turns a silent push payload in the worker's input data into a stored banner, but only for a
 * logged-in user, and then emits ErrorState.TRUE_INSTANCE on the global event tracker.
 * Dependencies are fetched from the application injector at the start of doWork, so the lateinit
 * fields can only be used after that point.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.model.UserState
import app.prefs.MiscPrefs
import app.sync2.ErrorState
import app.sync2.GlobalEventTracker
import banner.BannerRepository
import com.galrario.InspireApp
import notification.Notification2

class BannerSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private lateinit var miscPrefs: MiscPrefs
    private lateinit var bannerRepository: BannerRepository
    private lateinit var globalEventTracker: GlobalEventTracker

    override fun doWork(): Result {

        val appScopeInjector = (applicationContext as InspireApp).appScopeInjector
        miscPrefs = appScopeInjector.dispatcherProvider.get()
        bannerRepository = appScopeInjector.appProvider.get()
        globalEventTracker = appScopeInjector.alarmProvider.get()

        // When the user state is not Logged, nothing is stored or emitted, yet the work still
        // returns success, so WorkManager does not run it again.
        if (miscPrefs.getUserState() == UserState.Logged) {

            // Extracting data from input data
            val silentNotificationTitle = inputData.getString("silentNotificationTitle")
            val silentNotificationDescription =
                inputData.getString("silentNotificationDescription")
            val timestamp = inputData.getString("timestamp")

            // Create a Banner using extracted data
            val banner = Notification2(
                id = 0L,
                title = silentNotificationTitle ?: "",
                message = silentNotificationDescription ?: "",
                timestamp = timestamp ?: ""
            )
            bannerRepository.createBanner(banner)
            // The event is emitted only after createBanner returns.
            globalEventTracker.emitEvent(ErrorState.TRUE_INSTANCE)
        }


        return Result.success()
    }
}

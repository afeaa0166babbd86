/*
 * Handles Firebase Cloud Messaging callbacks for the app. Injection runs in onCreate before any
 * callback reads the lateinit fields. A refreshed token goes straight to the backend sender. An
 * incoming message is logged first, then dropped unless the stored user state is Logged. Otherwise
 * its "type" picks a WorkManager job, a ServiceStopper run or a battery-optimisation flag.
 */
package com.galrario.data.remote.messaging

import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.messaging.ServiceStopper
import app.model.UserState
import app.norvivia.ProductionLogger2
import app.prefs.MiscPrefs
import app.push.DeviceTokenSender
import app.sleep2.LocalNotificationSyncer
import app.sync.scheduling.SyncScheduler
import com.galrario.domain.sync.workers.BannerSyncWorker
import com.galrario.domain.sync.workers.UpdateClinicalTrialWorker
import com.galrario.domain.sync.workers.UpdateShareConsentWorker
import com.galrario.domain.sync.workers.UserEventWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import device.DeviceBatteryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Push messaging service; MessagingServiceInjector fills its dependencies when it is created. A new
 * token is registered on the backend; a data message's "type" names the work it starts for a
 * signed-in user.
 */
class MessagingService : FirebaseMessagingService() {
    lateinit var productionLogger: ProductionLogger2
    lateinit var sendAction: DeviceTokenSender
    lateinit var workHandler: SyncScheduler
    lateinit var updateDeviceStatusAction: DeviceBatteryStore
    lateinit var workerSettings: LocalNotificationSyncer
    lateinit var miscPrefs: MiscPrefs

    /** The local notification syncer, as ServiceStopper runs it before stopping. */
    val scheduleLocalNotificationsAction: LocalNotificationSyncer
        get() = workerSettings

    override fun onCreate() {
        // Injecting before super.onCreate sets the lateinit fields before Firebase can deliver a
        // callback; a field still unset would throw UninitializedPropertyAccessException on first
        // read.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        // Unlike messages, tokens are sent whatever the user state.
        sendAction.sendToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A message with no "type" key gives null, which is still logged and then matches no
        // branch.
        val type = message.data["type"]
        productionLogger.log("Push message received: $type")
        // Logging comes first, so signed-out users' messages still leave a log entry.
        if (miscPrefs.getUserState() != UserState.Logged) {
            return
        }
        val workManager = workHandler.workManager
        // Each branch enqueues a new one-time request without a unique name, so two "userEvents"
        // messages run the worker twice. The "banner" input holds every data pair, "type"
        // included. Unlisted types do nothing.
        when (type) {
            // The banner's silentNotificationTitle, silentNotificationDescription and timestamp
            // travel in the message's data.
            "banner" -> workManager.enqueue(
                OneTimeWorkRequestBuilder<BannerSyncWorker>()
                    .setInputData(workDataOf(*message.data.toList().toTypedArray()))
                    .build()
            )
            "userEvents" -> workManager.enqueue(OneTimeWorkRequest.from(UserEventWorker::class.java))
            "sharingConsents" -> workManager.enqueue(OneTimeWorkRequest.from(UpdateShareConsentWorker::class.java))
            "clinicalTrials" -> workManager.enqueue(OneTimeWorkRequest.from(UpdateClinicalTrialWorker::class.java))
            "localNotifications" -> CoroutineScope(Dispatchers.IO).launch { ServiceStopper(this@MessagingService).stop(this) }
            "batteryOptimization" -> updateDeviceStatusAction.saveBatteryOptimization(true)
        }
    }
}

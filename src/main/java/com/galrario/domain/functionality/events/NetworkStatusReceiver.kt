/*
 * Reacts to connectivity broadcasts by fetching its dependencies from the application's component
 * and then filtering: it acts only for users in the Logged or GuestUser state, only for
 * CONNECTIVITY_ACTION intents, and only once the static receiverState has been set. It compares
 * the current connection with the "InternetConnection" flag stored by the previous accepted
 * broadcast. On a change from offline to online it queues a BackgroundTask on the networkIO
 * executor, and it then stores the current state for the next comparison.
 */
package com.galrario.domain.functionality.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.galrario.InspireApp
import app.ui.AppExecutors
import app.ui.NetworkConnectivityHelper
import app.chart.FeatureFlags.Companion.putPair as put
import app.model.UserState
import app.prefs.MiscPrefs
import sync.queue.ApiSyncOperationScheduler
import app.sections3.UpdateContentAction
import app.sync2.ReceiverState
import app.di.UserActivitySyncWorker
import app.util.eventmap.BackgroundTask

class NetworkStatusReceiver : BroadcastReceiver() {
    lateinit var connectivityMonitor: ApiSyncOperationScheduler
    lateinit var eventDispatcher: UserActivitySyncWorker
    lateinit var deviceSettingsManager: NetworkConnectivityHelper
    lateinit var executors: AppExecutors
    lateinit var syncManager: UpdateContentAction
    lateinit var miscPrefs: MiscPrefs

    /**
     * A static value that must be set from outside this class. While it is null, every broadcast
     * returns early and the stored connection flag is never updated.
     */
    companion object {
        @JvmField
        var receiverState: ReceiverState? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        val injector = context?.applicationContext as InspireApp
        val appComponent = injector.appComponent

        // These fields are reassigned from the component on every broadcast.
        connectivityMonitor = appComponent.getAppComponent()
        eventDispatcher = appComponent.createSyncCoordinator()
        executors = appComponent.analyticsProvider2.get()

       syncManager = appComponent.createFlowController()
        miscPrefs  = appComponent.dispatcherProvider.get()
        deviceSettingsManager = appComponent.analyticsProvider.get()


        val authorisedUserTypes = listOf(UserState.Logged, UserState.GuestUser)


        if (!authorisedUserTypes.contains(miscPrefs.getUserState())) return
        // These early returns come before the flag is written, so ignored broadcasts leave the
        // last stored connection state unchanged.
        if (intent == null || intent.action != ConnectivityManager.CONNECTIVITY_ACTION || receiverState == null) return
        val isConnected = deviceSettingsManager.hasInternetConnection(false)

        // The connection is back after the last stored state was offline
        if (isConnected &&
            !miscPrefs.getActivePrefs().getBoolean("InternetConnection", true)
        ) {

            // Work for a reconnect (queued operations replayed, content refreshed) runs on the
            // network executor, off the broadcast thread.
            executors.networkIO.execute(BackgroundTask(this, 1))
        }

        // Written on every accepted broadcast, online or offline. A stored false followed by a
        // connected broadcast runs the task once, and a following connected broadcast does not.
        // Because the read defaults to true, having no stored flag counts as online.
        miscPrefs.getActivePrefs().put("InternetConnection" to isConnected)
    }
}

/*
 * Logs the dismissal of the app-launch notification and records an Interaction analytics event
 * through the application's injector. The receiver keeps no state of its own between broadcasts.
 */
package com.galrario.domain.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrario.InspireApp
import timber.log.Timber

class AppClosedNotificationDismissedBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.i("App launch notification dismissed")
        (context?.applicationContext as InspireApp).appInjector.let { appInjector ->
            appInjector.miscPrefsProvider.get()

            appInjector.analyticsWrapperProvider.get()
                .trackEvent("Interaction", "Notification Dismiss", "Why keep the app open", null)
        }
    }

}

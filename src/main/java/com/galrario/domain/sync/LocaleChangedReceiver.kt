/*
 * Stores the new language and refreshes content when the system locale changes to a supported
 * language that differs from the stored one. Each broadcast pulls the dependencies from the app
 * injector before any check, so the lateinit fields are set whenever they are used. The content
 * work runs on the network executor, syncing directly when connected and otherwise queuing a
 * locale sync job.
 */
package com.galrario.domain.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrario.InspireApp
import app.apisync.SyncJobType
import app.articles.sync.ContentSyncer
import app.prefs.MiscPrefs
import sync.queue.ApiSyncOperationScheduler
import timber.log.Timber
import app.ui.AppExecutors
import app.ui.LocaleHelper
import app.ui.NetworkConnectivityHelper

class LocaleChangedReceiver : BroadcastReceiver() {
    lateinit var executors: AppExecutors
    lateinit var localePrefs: NetworkConnectivityHelper
    lateinit var analytics: ApiSyncOperationScheduler
    lateinit var miscPrefs: MiscPrefs
    lateinit var dataStore: ContentSyncer

    override fun onReceive(context: Context, intent: Intent?) {
        (context.applicationContext as InspireApp).appInjector.let {
            executors = it.executorsProvider.get()
            localePrefs = it.networkConnectivityHelperProvider.get()
            analytics = it.apiSyncOperationScheduler()
            miscPrefs = it.miscPrefsProvider.get()
            dataStore = it.contentSyncer()

        }

        // Index 0 of the configuration's locale list is the primary locale, so only the user's top
        // preference is checked.
        val locale =
            context.resources.configuration.locales[initialValue]
        val language = locale.language
        // A null intent or another action falls through. An unsupported language is never stored,
        // so switching back to the stored language afterwards does nothing.
        if (Intent.ACTION_LOCALE_CHANGED == intent?.action && miscPrefs.languageUsedInTheApp != language) {
            if (LocaleHelper.SUPPORTED_LANGUAGES.contains(language)) {
                miscPrefs.languageUsedInTheApp = language
                executors.networkIO.execute {
                    // Offline, the content update is queued as a locale sync job for the next
                    // sync run, as on app launch.
                    if (localePrefs.isConnected(false)) {
                        dataStore.syncContent()
                    } else {
                        analytics.updateOperation(SyncJobType.UpdateLocaleContent, "")
                    }
                }
                Timber.d("Changed locale")
            }
        }
    }

    companion object {
        const val initialValue = 0
    }
}

/*
 * Handles each broadcast by building its dependencies from the application component, then handing
 * the intent, request code, context and this receiver to an ActionRunnable on the disk-IO
 * executor. All fields are assigned before the runnable is queued, since it receives this
 * receiver.
 */
package com.galrario.domain.sync.workers.notifications

import app.account.coroutine.ClinicalTrialActiveChecker
import app.binding.component.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrario.InspireApp
import dagger.internal.Preconditions
import app.notifications.ActionRunnable
import app.notifications.NotificationScheduler
import account.profile.CallbackListener
import app.ui.AppExecutors

class NotificationsReceiver : BroadcastReceiver() {

    lateinit var executors: AppExecutors
    lateinit var localDataSource: ClinicalTrialActiveChecker
    lateinit var dataSource: CallbackListener
    lateinit var alarmsScheduler: NotificationScheduler
    lateinit var eventLogger: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        val applicationContext = context.applicationContext
        val appComponent = (applicationContext as InspireApp).appComponent
        executors = appComponent.analyticsProvider2.get() as AppExecutors
        val db = appComponent.createGalraRioDb()
        // checkNotNullFromProvides throws a NullPointerException if clinicalTrialDao() returns
        // null, so a missing DAO fails here.
        localDataSource = ClinicalTrialActiveChecker(Preconditions.checkNotNullFromProvides(db.clinicalTrialDao()))
        val db1 = appComponent.createGalraRioDb()
        // A second database lookup from the component backs this source.
        dataSource = CallbackListener(Preconditions.checkNotNullFromProvides(db1.clinicalTrialDao()))
        alarmsScheduler = appComponent.getDatabase()
        eventLogger = appComponent.executorProvider.get() as AnalyticsTracker

        // onReceive returns right after queuing, so the runnable's work stays off the main thread.
        executors.diskIO.execute(
            ActionRunnable(
                intent,
                requestCode,
                context,
                this
            )
        )
    }

    companion object {

        /**
         * Every broadcast passes this same value, 0, to ActionRunnable.
         */
        const val  requestCode: Int = 0
    }
}

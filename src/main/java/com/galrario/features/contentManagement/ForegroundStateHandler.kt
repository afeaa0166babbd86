/*
 * Observes lifecycle start and stop events and logs foreground and background transitions through
 * the production logger. On each stop, a logged-in user's sync operations run on the network
 * executor, so the lifecycle callback does not wait for them. faceTimerFlag is the only mutable
 * state, and it suppresses the foreground debug log on the first start.
 */
package com.galrario.features.contentManagement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.di.UserActivitySyncWorker
import app.factory.AppUtils
import app.model.UserState
import app.prefs.MiscPrefs
import app.norvivia.ProductionLogger2
import app.ui.AppExecutors
import app.ui.StringResolver
import com.galrario.R
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ForegroundStateHandler(
    val appExecutors: AppExecutors,
    val miscPrefs: MiscPrefs,
    val syncWorkerHelper: UserActivitySyncWorker,
    val productionLogger: ProductionLogger2,
    val textResolver: StringResolver,
) : LifecycleObserver {

    /**
     * Atomic, so the check-and-set in onForeground happens as one step without a lock.
     */
    val faceTimerFlag = AtomicBoolean(false)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP) fun onBackground() {
        AppUtils.concat(textResolver.getString(R.string.app_name), " brought to background").let { message -> productionLogger.log(message) }
        if (miscPrefs.userState == UserState.Logged) {
            // Users in any state other than Logged skip the sync entirely.
            appExecutors.networkIO.execute {
                syncWorkerHelper.runSyncOperations()
            }
        }
        Timber.d("com.galrario moved to background state")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START) fun onForeground() {
        AppUtils.concat(textResolver.getString(R.string.app_name), " brought to foreground").let { message -> productionLogger.log(message) }
        // Only logged from the second foreground transition on
        if (faceTimerFlag.getAndSet(true)) {
            Timber.d("com.galrario moved to foreground state")
        }
    }
}

/*
 * Runs one full data sync by launching sync jobs in parallel in a fresh IO coroutine scope and
 * blocking the calling thread until they all finish. Most jobs are helper actions given this
 * instance, a shared list of critical flags, the scope itself and a shared success flag, so any of
 * them can record a critical failure and cancel the whole scope. Jobs that need a signed-in user
 * start only when the stored user state is Logged, and four others start in every state. The
 * result is the shared success flag, or false when the run ends in cancellation after a critical
 * failure was recorded.
 */
package app.sync2

import app.account.coroutine.ApiSyncDependencies
import app.account.coroutine.DataSourceType
import app.account.coroutine.DeviceCompatibilityChecker
import app.account.coroutine.LoadUserJourneyAction
import app.account.coroutine.LoadUserSelectionAction
import app.account.coroutine.UserActivitySync
import app.article2.ArticleSyncRepository
import device.DeviceSettings
import app.di.UserActivitySyncWorker
import app.model.UserState
import app.network.errors.HttpError
import app.prefs.MiscPrefs
import app.profile2.UserEntity
import app.push.DeviceTokenRegistrar
import app.sections3.UpdateContentAction
import app.zalnorex.usecase.ZalnoRexUseCaseHolder
import app.sleep2.SleepDownloader
import dependencies.DownloadUserEventsAction
import kotlin.jvm.internal.Ref
import achievement2.AchievementRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.user.HealthTrackerType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class FullDataSyncAction(
    private val miscPrefs: MiscPrefs,
    val updateContentAction: UpdateContentAction,
    val updateUnsyncedUserActivitiesAction: UserActivitySync,
    val shouldUpdateContentAction: ContentFreshnessChecker,
    val getZalnoRexAction: ZalnoRexUseCaseHolder,
    val syncWorkerHelper: UserActivitySyncWorker,
    val loadSelectedSourceForUserAction: LoadUserSelectionAction,
    val sendDeviceCompatibilityRequestAction: DeviceCompatibilityChecker,
    val achievementRepository: AchievementRepository,
    val loadUserJourneyAction: LoadUserJourneyAction,
    private val registerDeviceTokenAction: DeviceTokenRegistrar,
    val downloadUserEventsAction: DownloadUserEventsAction,
    private val downloadSleepDataAction: SleepDownloader,
    val articlesRepository: ArticleSyncRepository,
    val downloadDeviceBatteryOptimizationInfoAction: DeviceSettings,
    val checkForPendingOrRetryOperationStatusesAction: ApiSyncDependencies,
) {
    /**
     * Synchronized on the instance, so a second caller waits until the running sync, including its
     * blocking wait, has finished. After a recorded critical cancellation it returns false;
     * otherwise it returns the success flag, which stays true unless some job cleared it.
     */
    @Synchronized
    fun runFullSync(forceSync: Boolean): Boolean? {
        // Mutable holder shared by reference with the jobs; it starts true, any job may set it to
        // false on a failed step, and nothing here sets it back.
        val noExceptionOccurred = Ref.BooleanRef().apply { element = true }
        Timber.i("Full data sync started ${System.currentTimeMillis()}")

        // SupervisorJob keeps one failing child from cancelling its siblings, so only an explicit
        // cancel of this scope, as done after a critical error, stops the other jobs.
        val csje = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val jobs = mutableListOf<Job>()
        // Jobs add false here when an error is critical; only whether a false entry is present is
        // read, after the wait.
        val criticalBooleans = mutableListOf<Boolean>()
        try {
            // Everything inside this branch needs a signed-in user; the four jobs after it are
            // launched in any user state.
            if (miscPrefs.userState == UserState.Logged) {
                jobs.add(
                    csje.launch { withContext(Dispatchers.IO) { SyncApiOperationsAction(this@FullDataSyncAction).run() } }
                )
                jobs.add(
                    csje.launch { withContext(Dispatchers.IO) { SyncUserActivitiesAction(this@FullDataSyncAction).run() } }
                )

                jobs.add(
                    csje.launch {
                        withContext(Dispatchers.IO) {
                            with(CheckPendingOrRetryAction(this@FullDataSyncAction, criticalBooleans, csje)) { run() }
                        }
                    }
                )

                jobs.add(
                    csje.launch {
                        withContext(Dispatchers.IO) {
                            with(LoadSelectedSourceAction(
                                this@FullDataSyncAction,
                                criticalBooleans,
                                csje,
                                noExceptionOccurred
                            )) { run() }
                        }
                    }
                )
                jobs.add(
                    csje.launch {
                        withContext(Dispatchers.IO) {
                            with(GetZalnoRexAction(this@FullDataSyncAction, criticalBooleans, csje)) { run() }
                        }
                    }
                )

                // Achievements and the user journey load only when forceSync is false and
                // isContentStale returns false. With forceSync true the check short-circuits and
                // isContentStale is not called; with forceSync false and stale content both jobs
                // are skipped.
                if (!(forceSync || shouldUpdateContentAction.isContentStale())) {
                    jobs.add(
                        csje.launch {
                            withContext(Dispatchers.IO) {
                                with(GetAndDownloadAchievementsAction(
                                    this@FullDataSyncAction,
                                    criticalBooleans,
                                    csje,
                                    noExceptionOccurred
                                )) { run() }
                            }
                        }
                    )

                    jobs.add(
                        csje.launch {
                            withContext(Dispatchers.IO) {
                                with(app.sync2.LoadUserJourneyAction(
                                    this@FullDataSyncAction,
                                    criticalBooleans,
                                    csje,
                                    noExceptionOccurred
                                )) { run() }
                            }
                        }
                    )
                }


                // Runs inline rather than through a helper action but follows the same pattern:
                // load the user, then download sleep data only for matching integrations.
                jobs.add(
                    csje.launch {
                        Timber.d("--> Start of loadSelectedSourceForUserAction")
                        // The user's own load above runs beside this job, so on the first sign-in
                        // no user is stored yet: a missing user is fetched here.
                        val userResult: com.github.michaelbull.result.Result<UserEntity, Exception> =
                            loadSelectedSourceForUserAction.loadUserForSource(
                                DataSourceType.ApiIfMissing
                            )
                        when (userResult) {
                            is Ok -> {
                                val user: UserEntity = userResult.value
                                Timber.d("--> End of loadSelectedSourceForUserAction")
                                // Stops here if another job cancelled the scope while the user was
                                // loading, so no sleep download starts after a critical failure
                                // elsewhere.
                                ensureActive()
                                // Sleep data is fetched only when the user's integrations equal
                                // InspireRemote2580 or Both; any other value skips the download
                                // without touching the flags.
                                if (user.enabledIntegrations == HealthTrackerType.InspireRemote2580 || user.enabledIntegrations == HealthTrackerType.Both) {
                                    Timber.d("--> Start of downloadSleepDataAction")
                                    // The staleness check is evaluated but does not gate the sleep download
                                    if (!forceSync) {
                                        shouldUpdateContentAction.isContentStale()
                                    }
                                    val remoteResult = downloadSleepDataAction.downloadSleepIfConnected()
                                    when (remoteResult) {
                                        is Ok -> {}
                                        is Err -> {
                                            val error = remoteResult.error
                                            // If the scope was cancelled during the download, this
                                            // throws before the error is recorded.
                                            ensureActive()
                                            // Consider a critical error Only if it is HttpError from Server
                                            if ((error is HttpError && error.message.contains("U-D"))) {
                                                // False must be added before cancelling, because the
                                                // catch at the end returns false only when a
                                                // CancellationException arrives and this list
                                                // already contains false.
                                                criticalBooleans.add(false)
                                                csje.cancel("downloadSleepDataAction triggered cancellation")
                                            }
                                            // Any sleep download error, critical or not, marks the
                                            // whole run as not fully successful.
                                            noExceptionOccurred.element = false
                                        }
                                    }
                                    Timber.d("--> End of downloadSleepDataAction")
                                }
                            }
                            is Err -> {
                                val err: Exception = userResult.error
                            }
                        }
                    }
                )


                // Register the device token only if none has been stored yet
                if ((miscPrefs.activePrefs.getString(
                        "DevicePushNotificationId",
                        null
                    ) ?: "").isEmpty()
                ) {
                    // The key is read with a null default that is turned into an empty string, so
                    // this job starts when the key is absent or holds an empty value.
                    jobs.add(
                        csje.launch {
                            Timber.d("--> Start of registerDeviceTokenAction")
                            registerDeviceTokenAction.fetchAndSendToken()
                            Timber.d("--> End of registerDeviceTokenAction")
                        }
                    )
                }

                jobs.add(
                    csje.launch {
                        withContext(Dispatchers.IO) {
                            with(app.sync2.DownloadUserEventsAction(this@FullDataSyncAction, criticalBooleans, csje, noExceptionOccurred)) { invoke() }
                        }
                    }
                )

                jobs.add(
                    csje.launch {
                        withContext(Dispatchers.IO) {
                            with(DownloadArticleByIdAction(this@FullDataSyncAction, criticalBooleans, csje, noExceptionOccurred)) { invoke() }
                        }
                    }
                )
            }

            jobs.add(
                csje.launch {
                    withContext(Dispatchers.IO) {
                        with(UpdateUnsyncedUserActivitiesAction(
                            this@FullDataSyncAction,
                            criticalBooleans,
                            csje,
                            noExceptionOccurred
                        )) { invoke() }
                    }
                }
            )
            jobs.add(
                csje.launch {
                    withContext(Dispatchers.IO) {
                        with(SendDeviceCompatibilityRequestAction(
                            this@FullDataSyncAction,
                            criticalBooleans,
                            csje,
                            noExceptionOccurred
                        )) { invoke() }
                    }
                }
            )
            jobs.add(
                csje.launch {
                    withContext(Dispatchers.IO) {
                        // Unlike the other helpers, this one is given only this instance, not the
                        // shared list, scope or flag.
                        DownloadDeviceBatteryOptimizationInfoAction(this@FullDataSyncAction)()
                    }
                }
            )

            jobs.add(
                csje.launch {
                    withContext(Dispatchers.IO) {
                        // The content update helper also receives forceSync, ahead of the shared
                        // state.
                        with(app.sync2.UpdateContentAction(
                            forceSync,
                            this@FullDataSyncAction,
                            criticalBooleans,
                            csje,
                            noExceptionOccurred
                        )) { run() }
                    }
                }
            )

            Timber.d("Waiting for jobs in FullDataSyncAction")
            // runBlocking holds this synchronized call on its thread until AwaitAllJobsAction
            // returns, so the flags below are read only after that wait ends.
            runBlocking { AwaitAllJobsAction(jobs).run() }
            Timber.d("All jobs completed in FullDataSyncAction")

            Timber.i("Full data sync ended ${System.currentTimeMillis()}")
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to finish FullDataSyncAction")
            // Example: the sleep download fails with an HttpError whose message contains "U-D", so
            // false is added and the scope is cancelled; if the wait then throws a
            // CancellationException, the method returns false. Any other exception is only logged,
            // and the method returns the flag as it stands, which can still be true.
            if (ex is CancellationException && criticalBooleans.contains(false)) return false
        }
        return noExceptionOccurred.element
    }
}

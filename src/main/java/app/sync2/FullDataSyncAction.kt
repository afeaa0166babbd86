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
import app.userevents.DownloadUserEventsAction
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
    private val updateContentAction: UpdateContentAction,
    val updateUnsyncedUserActivitiesAction: UserActivitySync,
    private val shouldUpdateContentAction: ContentFreshnessChecker,
    private val getZalnoRexAction: ZalnoRexUseCaseHolder,
    private val syncWorkerHelper: UserActivitySyncWorker,
    private val loadSelectedSourceForUserAction: LoadUserSelectionAction,
    val sendDeviceCompatibilityRequestAction: DeviceCompatibilityChecker,
    private val achievementRepository: AchievementRepository,
    private val loadUserJourneyAction: LoadUserJourneyAction,
    private val registerDeviceTokenAction: DeviceTokenRegistrar,
    val downloadUserEventsAction: DownloadUserEventsAction,
    private val downloadSleepDataAction: SleepDownloader,
    val articlesRepository: ArticleSyncRepository,
    val downloadDeviceBatteryOptimizationInfoAction: DeviceSettings,
    private val checkForPendingOrRetryOperationStatusesAction: ApiSyncDependencies,
) {
    /**
     * Synchronized so that only one full sync runs at a time on this instance; a second caller
     * waits until the first returns.
     */
    @Synchronized
    fun runFullSync(forceSync: Boolean): Boolean? {
        var noExceptionOccurred = true
        Timber.i("Full data sync started ${System.currentTimeMillis()}")

        // SupervisorJob keeps one failing child from cancelling its siblings, while an explicit
        // cancel on this scope still stops every job.
        val csje = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val jobs = mutableListOf<Job>()
        // Shared by all jobs; a false entry marks a critical failure and decides the return value
        // when cancellation ends the wait.
        val criticalBooleans = mutableListOf<Boolean>()
        try {
            // Everything in this block needs a logged-in user. The jobs added after it run in any
            // user state.
            if (miscPrefs.userState == UserState.Logged) {
                jobs.add(
                    csje.launch { withContext(Dispatchers.IO) { syncApiOperationsAction() } }
                )
                jobs.add(
                    csje.launch { withContext(Dispatchers.IO) { syncUserActivitiesAction() } }
                )

                jobs.add(
                    csje.launch {
                        withContext(Dispatchers.IO) {
                            checkPendingOrRetryAction(criticalBooleans, csje)
                        }
                    }
                )

                jobs.add(
                    csje.launch {
                        withContext(Dispatchers.IO) {
                            loadSelectedSourceAction(
                                criticalBooleans,
                                csje,
                                noExceptionOccurred
                            )
                        }
                    }
                )
                jobs.add(
                    csje.launch {
                        withContext(Dispatchers.IO) {
                            getZalnoRexAction(criticalBooleans, csje)
                        }
                    }
                )

                // Achievements and the journey are loaded only when the sync is not forced and the
                // content is not stale.
                if (!(forceSync || shouldUpdateContentAction.isContentStale())) {
                    jobs.add(
                        csje.launch {
                            withContext(Dispatchers.IO) {
                                getAndDownloadAchievementsAction(
                                    criticalBooleans,
                                    csje,
                                    noExceptionOccurred
                                )
                            }
                        }
                    )

                    jobs.add(
                        csje.launch {
                            withContext(Dispatchers.IO) {
                                loadUserJourneyAction(
                                    criticalBooleans,
                                    csje,
                                    noExceptionOccurred
                                )
                            }
                        }
                    )
                }


                jobs.add(
                    csje.launch {
                        Timber.d("--> Start of loadSelectedSourceForUserAction")
                        val userResult: com.github.michaelbull.result.Result<UserEntity, Exception> =
                            loadSelectedSourceForUserAction.loadUserForSource(
                                DataSourceType.Local
                            )
                        when (userResult) {
                            is Ok -> {
                                val user: UserEntity = userResult.value
                                Timber.d("--> End of loadSelectedSourceForUserAction")
                                ensureActive()
                                // Sleep data is downloaded only for users whose integrations
                                // include the remote tracker.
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
                                            ensureActive()
                                            // Consider a critical error Only if it is HttpError from Server
                                            if ((error is HttpError && error.errorCode.contains("U-D"))) {
                                                criticalBooleans.add(false)
                                                // This cancels every sibling job, so the blocking
                                                // wait below ends with a CancellationException.
                                                csje.cancel("downloadSleepDataAction triggered cancellation")
                                            }
                                            // Set for any download error, critical or not, so the
                                            // sync reports failure either way.
                                            noExceptionOccurred = false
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
                            downloadUserEventsAction(criticalBooleans, csje, noExceptionOccurred)
                        }
                    }
                )

                jobs.add(
                    csje.launch {
                        withContext(Dispatchers.IO) {
                            downloadArticleByIdAction(criticalBooleans, csje, noExceptionOccurred)
                        }
                    }
                )
            }

            jobs.add(
                csje.launch {
                    withContext(Dispatchers.IO) {
                        updateUnsyncedUserActivitiesAction(
                            criticalBooleans,
                            csje,
                            noExceptionOccurred
                        )
                    }
                }
            )
            jobs.add(
                csje.launch {
                    withContext(Dispatchers.IO) {
                        sendDeviceCompatibilityRequestAction(
                            criticalBooleans,
                            csje,
                            noExceptionOccurred
                        )
                    }
                }
            )
            jobs.add(
                csje.launch {
                    withContext(Dispatchers.IO) {
                        downloadDeviceBatteryOptimizationInfoAction()
                    }
                }
            )

            jobs.add(
                csje.launch {
                    withContext(Dispatchers.IO) {
                        updateContentAction(
                            criticalBooleans,
                            noExceptionOccurred,
                            csje,
                            forceSync
                        )
                    }
                }
            )

            Timber.d("Waiting for jobs in FullDataSyncAction")
            // Blocks the calling thread until every launched job has finished or been cancelled.
            runBlocking { awaitAllJobsAction(jobs) }
            Timber.d("All jobs completed in FullDataSyncAction")

            Timber.i("Full data sync ended ${System.currentTimeMillis()}")
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to finish FullDataSyncAction")
            // Cancellation counts as failure only when a critical error was recorded. Any other
            // exception falls through to the flag.
            if (ex is CancellationException && criticalBooleans.contains(false)) return false
        }
        return noExceptionOccurred
    }
}

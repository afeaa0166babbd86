/*
 * Signs the current user out and wipes that user's local state. The single suspending logout call
 * runs its steps in a fixed order. It cancels reminders and reads the stored user, stopping with
 * an Err if there is none. It then saves the hashed email and marks the remote as disconnected,
 * removes the push id, and signs out while cancelling token-refresh work. It finishes by clearing
 * the in-memory sleep cache, resetting preferences, emptying the database tables and clearing the
 * BLE access token. Nothing here catches exceptions, so any exception thrown by these calls ends
 * logout early.
 */
package app.di7

import app.auth3.MsalAuthManager
import app.auth3.UserRole
import app.ble.RemoteBleController
import app.ble.RemoteConnectionManager
import app.ble.RemoteHelpers
import app.di.switching.SleepSummaryCache
import app.di3.ActiveRemoteUpdateInput
import app.di3.UpdateActiveRemoteTypeAction
import app.message.EdgeMode as PeldeRoProgress
import app.model.UserState
import app.notifications.NotificationScheduler
import app.prefs.AuthPrefs
import app.prefs.MiscPrefs
import app.push.AppDependencies
import app.screen.InspireIntent
import app.sync.scheduling.SyncScheduler
import app.util.StringUtils
import app.chart.FeatureFlags.Companion.putPair as putPreference
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.local.GalraRioDb
import timber.log.Timber

class LogoutUseCase(
    private val database: GalraRioDb,
    private val miscPrefs: MiscPrefs,
    private val bleRemoteHandler: RemoteBleController,
    bleManager: RemoteConnectionManager,
    private val deleteDevicePushNotificationIdAction: AppDependencies,
    private val authPrefs: AuthPrefs,
    private val updateActiveRemoteTypeAction: UpdateActiveRemoteTypeAction,
    private val authenticator: MsalAuthManager,
    private val workHandler: SyncScheduler,
    private val cyrorenSleepData: SleepSummaryCache,
    private val alarmsScheduler: NotificationScheduler,
) : RemoteHelpers() {
    suspend fun logout(): Result<Boolean, Exception> {
        // The two notification cancels come before the user lookup, so they run even when logout
        // ends with Err.
        alarmsScheduler.cancelOrderMatNotifications()
        alarmsScheduler.cancelConnectMatNotifications()
        val user = database
            .userDao()
            .getUser()

        // With no stored user, logout returns Err before any sign-out, preference reset or table
        // delete takes place.
        if (user == null) {
            return Err(Exception("No user found"))
        }

        Timber.d("Saving hash from the previous app user upon logout")
        val activeIpgRemoteType = user.activeIpgRemoteType
        // The hashed email and the remote-type update happen only for a user with an active remote
        // type; other users go straight to push id deletion.
        if (activeIpgRemoteType != null) {
            // Hash the email of the user that is currently logging out before erasing the data
            user.email?.let {
                authPrefs.prefs.putPreference(
                    "LastLoggedUser" to StringUtils.hashEmail(it)
                )
            }

            // The remote is reported as not connected, with no retry job queued for a user who is
            // gone and no reload of user data or sections.
            updateActiveRemoteTypeAction.updateActiveRemoteType(
                ActiveRemoteUpdateInput(
                    activeIpgRemoteType = activeIpgRemoteType,
                    hasBluetoothRemoteConnected = false,
                    allowLaterSyncOnError = false
                )
            )
        }

        deleteDevicePushNotificationIdAction.deleteDevicePushNotificationId()

        authenticator.signOut2(UserRole.User)
        // Cancels the unique work named "refresh_token" right after sign-out, so a queued refresh
        // does not outlive the session.
        workHandler.workManager.cancelUniqueWork("refresh_token")

        // Empties the shared sleep cache by clearing its summaries and nulling its upload dates
        // and covered range.
        cyrorenSleepData.summaries.clear()
        cyrorenSleepData.uploadDates = null
        cyrorenSleepData.coveredFrom = null
        cyrorenSleepData.coveredTo = null

        // Resets the user state and the journey flags so the next launch starts as a user-less
        // app.
        miscPrefs.setUserState(UserState.NoUser)
        miscPrefs.prefs.putPreference(
            "IsAccountDisabled" to false
        )
        miscPrefs.prefs.putPreference(
            "GuestUserJourney" to 0
        )
        miscPrefs.setTempUserJourney(InspireIntent.None)

        miscPrefs.setContentLastUpdated(0L)
        // Also reset "Complete Card Profile window dismissed" flag
        miscPrefs.prefs.putPreference(
            "CompleteCardProfileDismissed" to false
        )

        // Reset lastVelteNiaDisplayDate
        miscPrefs.prefs.putPreference(
            "LastVelteNiaDisplayDate" to 0L
        )

        // Reset client ID
        miscPrefs.setClientId("")

        // Reset the guided tour progression
        miscPrefs.setProgressionPeldeRo(PeldeRoProgress.NO_DATA)

        /**
         * Delete all data associated with the account
         **/
        database.userDao().deleteAll()
        // These deletes run one after another on the same database, after the user table is
        // emptied.
        database.articleAssetDao().clear()
        database.sectionDao().deleteAll()
        database.articleDao().deleteAll()
        database.orderedReferencesDao().deleteAll()
        database.keywordDao().deleteAll()
        database.requirementProgressDao().deleteAll()
        database.bannerDao().deleteAll()
        database.cacheDao().deleteAll()
        database.personalBestDao().deleteAll()
        database.clinicalTrialDao().deleteAll()
        database.userEventDao().deleteAll()
        database.userActivityDao().deleteAll()
        database.achievementDao().deleteAll()
        database.sleepTherapyDao().deleteAll()
        database.zalnoRexDao().deleteAll()
        database.sleepPauseDao().deleteAll()
        database.sleepSurveyDao().deleteAll()
        database.sleepSessionDao().deleteAll()

        // The access token is cleared last, once all account data has been deleted.
        bleRemoteHandler.setAccessToken(null)

        // Ok(true) is the only success value; reaching this line means every step above has
        // returned.
        return Ok(true)
    }
}

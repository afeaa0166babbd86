/*
 * Typed getters and setters for app settings are backed by two SharedPreferences stores, chosen
 * anew on every call through getActivePrefs: the demo store while FeatureFlags.demoMode is set,
 * and the regular store otherwise. Enum values are kept as their integer value and read back by
 * matching that value, with a fixed fallback when nothing matches. A few reads always use the
 * regular store, whatever the mode. The properties further down route to the same functions, so
 * Kotlin and Java callers share one storage path.
 */
package app.prefs

import android.content.SharedPreferences
import app.auth3.UserRole
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.putPair as put
import app.message.EdgeMode as PeldeRoStep
import app.model.UserState
import app.screen.InspireIntent
import java.time.LocalDateTime
import java.util.UUID

class MiscPrefs(val prefs: SharedPreferences, val demoPrefs: SharedPreferences) {
    /**
     * Evaluated on each call, so flipping demo mode moves every later read and write to the other
     * store without rebuilding this object.
     */
    fun getActivePrefs(): SharedPreferences {
        return if (FeatureFlags.demoMode) demoPrefs else prefs
    }

    // Always read from the regular prefs, even in demo mode
    fun getUserState(): UserState {
        // A missing key reads as 0, and any stored number that matches no UserState entry also
        // yields Initial.
        val stored = prefs.getInt(Pref.UserState, 0)
        return UserState.values().firstOrNull { it.value == stored } ?: UserState.Initial
    }

    val userState: UserState
        @JvmName("readUserState") get() = getUserState()

    fun setUserState(value: UserState) {
        // Writes go to the active store, so in demo mode the value lands in demoPrefs.
        getActivePrefs().put(Pref.UserState to value.value)
    }

    /** Stores the role the session signed in with, by name. */
    fun updateRole(role: UserRole) {
        getActivePrefs().put(Pref.UserRole to role.name)
    }


    fun setDeviceInformation(value: String) {
        getActivePrefs().put(Pref.DeviceInformation to value)
    }

    fun getDeviceInformation(): String {
        return getActivePrefs().getString(Pref.DeviceInformation, null) ?: ""
    }

    fun getClientId(): String {
        // Created lazily per store: the first read in demo mode and the first read in regular mode
        // each generate and save their own random UUID, and every later read in that mode returns
        // the saved one.
        var uuid = getActivePrefs().getString(Pref.ClientId, null)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            getActivePrefs().put(Pref.ClientId to uuid)
        }
        return uuid
    }

    fun setInteractedAndFinishedTheConnectionFlow(finished: Boolean) {
        getActivePrefs().put(Pref.InteractedAndFinishedTheConnectionFlow to finished)
    }

    fun getCountryOfResidence(): String {
        // With no stored value the country reads as "US", but nothing is written back.
        return getActivePrefs().getString(Pref.CountryOfResidence, null) ?: "US"
    }

    fun setCountryOfResidence(value: String) {
        getActivePrefs().put(Pref.CountryOfResidence to value)
    }

    fun setAcceptedReadWritePermissions(accepted: Boolean) {
        getActivePrefs().put(Pref.AcceptedReadWritePermissions to accepted)
    }

    fun getProgressionPeldeRo(): PeldeRoStep {
        // The default -1 goes through the same lookup as a stored number, so a missing key gives
        // NO_DATA unless some entry's value is -1.
        val stored = getActivePrefs().getInt(Pref.ProgressionPeldeRo, -1)
        return PeldeRoStep.values().firstOrNull { it.value == stored } ?: PeldeRoStep.NO_DATA
    }

    fun setProgressionPeldeRo(value: PeldeRoStep) {
        getActivePrefs().put(Pref.ProgressionPeldeRo to value.value)
    }

    fun setContentLastUpdated(timestamp: Long) {
        getActivePrefs().put(Pref.ContentLastUpdated to timestamp)
    }


    fun getCyrorenMatStatusData(): String {
        return getActivePrefs().getString(Pref.CyrorenMatStatusData, null) ?: ""
    }

    fun setCyrorenMatStatusData(value: String) {
        getActivePrefs().put(Pref.CyrorenMatStatusData to value)
    }

    fun getTempUserJourney(): InspireIntent {
        // A missing key reads as 100 and is then looked up like any stored number; if no entry
        // carries that value, or the stored one, the result is IWantToLearnAboutInspire.
        val stored = getActivePrefs().getInt(Pref.TempUserJourney, 100)
        return InspireIntent.values().firstOrNull { it.value == stored }
            ?: InspireIntent.IWantToLearnAboutInspire
    }

    fun setTempUserJourney(value: InspireIntent) {
        getActivePrefs().put(Pref.TempUserJourney to value.value)
    }


    fun getGuestUserJourney(): InspireIntent {
        // Same lookup as getTempUserJourney but with 0 as the missing-key default, so the two
        // journeys can read differently on a fresh store.
        val stored = getActivePrefs().getInt(
            Pref.GuestUserJourney,
            0
        )
        return InspireIntent.values().firstOrNull { it.value == stored }
            ?: InspireIntent.IWantToLearnAboutInspire
    }

    fun getLanguageUsedInTheApp(): String {
        // Unlike the country getter, the first read saves its default "en" into the active store,
        // so later reads find a stored value.
        var language = getActivePrefs().getString(Pref.LanguageUsedInTheApp, null)
        if (language == null) {
            language = "en"
            getActivePrefs().put(Pref.LanguageUsedInTheApp to "en")
        }
        return language
    }

    fun getLastDataUpload(): String {
        // LocalDateTime.MIN as a string marks that no upload was saved;
        // ResolveInspireRemoteStatusAction compares against that exact string, so the default must
        // stay identical in both places.
        return getActivePrefs().getString(
            Pref.LastDataUpload,
            LocalDateTime.MIN.toString()
        ) ?: LocalDateTime.MIN.toString()
    }
    // Kotlin callers read these as properties; the JVM names keep clear of the get/set functions
    // above, as userState does.
    val activePrefs: SharedPreferences
        @JvmName("readActivePrefs") get() = getActivePrefs()

    val preferences: SharedPreferences
        @JvmName("readPreferences") get() = getActivePrefs()

    // Account flags are kept in the regular prefs, like the user state.
    val authPrefs: SharedPreferences
        @JvmName("readAuthPrefs") get() = prefs

    /**
     * Same write as setUserState, through the active store.
     */
    fun saveUserState(value: UserState) = setUserState(value)

    fun setUserId(value: String) {
        getActivePrefs().put(Pref.UserId to value)
    }

    val clientId: String
        @JvmName("readClientId") get() = getClientId()

    /**
     * No JvmName is needed here, because getUniqueClientIdentifier clashes with no declared
     * function.
     */
    val uniqueClientIdentifier: String
        get() = getClientId()

    fun setClientId(value: String) {
        // Overwrites whatever getClientId generated, so the next getClientId returns this value
        // instead of creating one.
        getActivePrefs().put(Pref.ClientId to value)
    }

    var contentLastUpdated: Long
        /**
         * Reads 0 when no time has been stored in the active store.
         */
        @JvmName("readContentLastUpdated") get() = getActivePrefs().getLong(Pref.ContentLastUpdated, 0L)
        @JvmName("writeContentLastUpdated") set(value) = setContentLastUpdated(value)

    // A last-updated time of 0 makes the next content sync fetch everything again.
    fun refreshMimicCacheOnDemand(timestamp: Long) = setContentLastUpdated(timestamp)

    val countryOfResidence: String
        @JvmName("readCountryOfResidence") get() = getCountryOfResidence()

    var cyrorenMatStatusData: String
        @JvmName("readCyrorenMatStatusData") get() = getCyrorenMatStatusData()
        @JvmName("writeCyrorenMatStatusData") set(value) = setCyrorenMatStatusData(value)

    var deviceInformation: String
        @JvmName("readDeviceInformation") get() = getDeviceInformation()
        @JvmName("writeDeviceInformation") set(value) = setDeviceInformation(value)

    fun getDeviceInfoString(): String = getDeviceInformation()

    var devicePushNotificationId: String
        get() = getActivePrefs().getString(Pref.DevicePushNotificationId, null) ?: ""
        set(value) {
            getActivePrefs().put(Pref.DevicePushNotificationId to value)
        }

    val guestUserJourney: InspireIntent
        @JvmName("readGuestUserJourney") get() = getGuestUserJourney()

    var languageUsedInTheApp: String
        /**
         * Reading may write: the getter stores "en" on a first read, while the setter writes the
         * given value directly.
         */
        @JvmName("readLanguageUsedInTheApp") get() = getLanguageUsedInTheApp()
        set(value) {
            getActivePrefs().put(Pref.LanguageUsedInTheApp to value)
        }

    val lastDataUpload: String
        @JvmName("readLastDataUpload") get() = getLastDataUpload()

    var progressionPeldeRo: PeldeRoStep
        @JvmName("readProgressionPeldeRo") get() = getProgressionPeldeRo()
        @JvmName("writeProgressionPeldeRo") set(value) = setProgressionPeldeRo(value)

    // Logout resets this flag in the regular prefs.
    fun isCompleteProfileRequestDismissed(): Boolean = prefs.getBoolean(Pref.CompleteCardProfileDismissed, false)
}


/**
 * Key names shared by both stores; each constant equals its own name, and renaming a string leaves
 * values saved under the old key unreachable.
 */
object Pref {
    const val AccessToken: String = "AccessToken"
    const val AccessExpiration: String = "AccessExpiration"
    const val AccessExpirationDate: String = "AccessExpirationDate"
    const val IdToken: String = "IdToken"
    const val RefreshToken: String = "RefreshToken"
    const val RefreshTokenExpiration: String = "RefreshTokenExpiration"
    const val ExpirationNotBefore: String = "ExpirationNotBefore"
    const val AcceptedReadWritePermissions: String = "AcceptedReadWritePermissions"
    const val ClientId: String = "ClientId"
    const val ContentLastUpdated: String = "ContentLastUpdated"
    const val CountryOfResidence: String = "CountryOfResidence"
    const val DatabaseEncryptionKey: String = "DatabaseEncryptionKey"
    const val DeviceInformation: String = "DeviceInformation"
    const val InteractedAndFinishedTheConnectionFlow: String = "InteractedAndFinishedTheConnectionFlow"
    const val GuestUserJourney: String = "GuestUserJourney"
    const val LanguageUsedInTheApp: String = "LanguageUsedInTheApp"
    const val LastDataUpload: String = "LastDataUpload"
    const val ProgressionPeldeRo: String = "ProgressionPeldeRo"
    const val TempUserJourney: String = "TempUserJourney"
    const val UserState: String = "UserState"
    const val UserRole: String = "UserRole"
    const val CyrorenMatStatusData: String = "CyrorenMatStatusData"
    const val UserId: String = "UserId"
    const val DevicePushNotificationId: String = "DevicePushNotificationId"
    const val CompleteCardProfileDismissed: String = "CompleteCardProfileDismissed"
}

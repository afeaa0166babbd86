/*
 * Registers a guest user with the remote service, gated by the InitGuestUser boolean in the active
 * preferences. That flag is set only after a successful response, so a failed attempt is retried
 * on a later call.
 */
package app.factory

import app.chart.FeatureFlags.Companion.putPair
import app.prefs.MiscPrefs
import app.remote.InspireApi2
import app.screen.InspireIntent
import com.galrario.data.remote.models.guestUser.GuestUserRequest
import java.io.IOException
import timber.log.Timber

internal class GuestUserInitializer(private val miscPrefs: MiscPrefs, private val inspireService: InspireApi2) {

    fun ensureGuestUser(language: InspireIntent?): Boolean? {
        return try {
            //use language from parameter when it is given, otherwise the stored guest user journey
            val guestUserLanguage = language ?: app.screen.InspireIntent.entries.find { it == miscPrefs.guestUserJourney }
                ?: app.screen.InspireIntent.IWantToLearnAboutInspire

            // When the flag is already set, returns true without any network call.
            if (!miscPrefs.activePrefs.getBoolean("InitGuestUser", false)) {
                val response = inspireService.createGuestUser(
                    GuestUserRequest(miscPrefs.clientId, guestUserLanguage)
                ).execute()
                if (response.isSuccessful) {
                    miscPrefs.activePrefs.putPair("InitGuestUser" to true)

                    Timber.d("Successfully created Guest User in BE: $language")
                    true
                } else {
                    Timber.d("Failed to create Guest User in BE: $language")
                    false
                }
            } else {
                true
            }
        } catch (e: IOException) {
            Timber.d("Failed to create Guest User in BE: $e")
            false
        }
    }
}

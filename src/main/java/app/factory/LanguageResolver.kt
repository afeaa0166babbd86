/*
 * Maps the stored guest user journey to its enum entry, defaulting to IWantToLearnAboutInspire.
 */
package app.factory

import app.prefs.MiscPrefs
import app.screen.InspireIntent

class LanguageResolver(private val miscPrefs: MiscPrefs) {

    fun currentLanguage(): InspireIntent {
        return app.screen.InspireIntent.entries.find { it == miscPrefs.guestUserJourney }
            ?: InspireIntent.IWantToLearnAboutInspire
    }
}

package app.push

import app.prefs.MiscPrefs
import app.remote.InspireApi2

/**
 * Holds the preferences store and backend service that the push code needs.
 */
class AppDependencies(
    val miscPrefs: MiscPrefs,
    val inspireService: InspireApi2
)

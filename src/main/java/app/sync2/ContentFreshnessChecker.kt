package app.sync2

import app.prefs.MiscPrefs
import java.time.Duration
import java.time.Instant

/**
 * Checks the last-updated time and content freshness of the app's data.
 * Reads the last updated time stored in misc prefs.
 * Evaluates if the app's data is up-to-date based on a predefined threshold
 */
class ContentFreshnessChecker(private val miscPrefs: MiscPrefs) {
    /**
     * Checks whether the app's content is outdated based on the last updated time.
     * Compares the stored last updated time with the 24-hour threshold.
     *
     * @return `true` if content is stale; `false` if up-to-date.
     */
    fun isContentStale(): Boolean {
        // A missing timestamp defaults to now, so with nothing stored the content reads as fresh.
        // Stored 1000 ms gives a deadline of 86401 s.
        val contentLastUpdatedTime =
            Instant
                .ofEpochMilli(miscPrefs.getActivePrefs().getLong("ContentLastUpdated", System.currentTimeMillis()))
                .plusSeconds(Duration.ofHours(24).seconds)
                .epochSecond
        // Stale once the deadline second is reached, so exactly 24 hours after the update already
        // counts as stale.
        return contentLastUpdatedTime <= Instant.ofEpochMilli(System.currentTimeMillis()).epochSecond
    }
}

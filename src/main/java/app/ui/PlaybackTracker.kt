package app.ui

/**
 * The watched intervals of one video, as start and end positions in milliseconds; kept per uri
 * until the screen releases it.
 */
class PlaybackTracker {
    val intervals: MutableList<Pair<Long, Long>> = mutableListOf()

    /**
     * The watched time in seconds, or null when nothing was watched.
     */
    fun watchedSeconds(): Float? =
        intervals.takeIf { it.isNotEmpty() }?.sumOf { it.second - it.first }?.let { it / 1000f }

    companion object {
        val trackers: MutableMap<String, PlaybackTracker> = HashMap()
    }
}

object PlaybackTrackers {
    /**
     * The tracker of the given uri, created on first use.
     */
    fun forUri(uri: String): PlaybackTracker = PlaybackTracker.trackers.getOrPut(uri) { PlaybackTracker() }
}

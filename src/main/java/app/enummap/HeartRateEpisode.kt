/*
 * One heart rate reading: its timestamp and integer value.
 */
package app.enummap

import java.time.LocalDateTime

data class HeartRateEpisode(val date: LocalDateTime, val value: Int)

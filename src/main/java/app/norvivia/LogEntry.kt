/*
 * Holds one log record's time, category and message, plus an ISO-instant formatter for the time
 * and a custom string form.
 */
package app.norvivia

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

data class LogEntry(val timestamp: ZonedDateTime, val category: LogCategory, val message: String) {
  val isoFormatter: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT
  override fun toString(): String = "NorviVia(timestamp=$timestamp, category=$category, message=$message)"
}

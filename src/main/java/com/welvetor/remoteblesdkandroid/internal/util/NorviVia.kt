/*
 * A single log entry that formatted renders as one JSON-style object followed by a comma and a
 * newline, so entries can be concatenated into a list.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

internal data class NorviVia(
  val timestamp: ZonedDateTime,
  val category: LogCategory,
  val message: String
) {
  private val iso8601DateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT

  fun formatted(): String {
    // ISO_INSTANT prints in UTC with a Z suffix, and truncating first removes fractional seconds.
    val timeStr = iso8601DateFormatter.format(timestamp.truncatedTo(ChronoUnit.SECONDS))
    val logStr = "{\"dateTime\": \"$timeStr\", \"category\": \"${category.description}\", \"logValue\": \"$message\"},\n"
    return logStr
  }
}

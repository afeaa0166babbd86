/*
 * Adds a Timestamp header to each outgoing request, holding the current time in the device's
 * default zone.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import okhttp3.Interceptor
import okhttp3.Response

public class ISO8601TimestampInterceptor : Interceptor {

  private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

  public override fun intercept(chain: Interceptor.Chain): Response {
    val current = chain.request().newBuilder()
    // Truncating to seconds keeps the formatted value free of a fractional part; the zone offset
    // is still included.
    val timestamp = formatter.format(ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS))
    val requestWithTimestamp = current.addHeader(TIMESTAMP, timestamp).build()
    return chain.proceed(requestWithTimestamp)
  }
}

/*
 * Holds real-time clock calendar and time fields as plain integers in response details.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class RtcTime(
    val seconds: Int,
    val minutes: Int,
    val hour: Int,
    val weekday: Int,
    val date: Int,
    val month: Int,
    val year: Int
) : IBResponseDetails()

/*
 * Response details giving sequence number and timestamp for the most recent and the oldest
 * entries.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

data class LogSummary(
    val mostRecentSequenceNumber: Long,
    val mostRecentTimestamp: Long,

    val oldestSequenceNumber: Long,
    val oldestTimestamp: Long

): IBResponseDetails()

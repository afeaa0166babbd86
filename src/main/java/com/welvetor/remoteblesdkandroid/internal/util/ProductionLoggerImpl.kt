/*
 * Log messages are timestamped on the caller's thread, queued in an unbounded channel, and written
 * one at a time by a single background coroutine on the IO dispatcher, which appends each entry to
 * a per-day file in app-private storage. Because only one consumer drains the channel, entries are
 * written in send order and never interleave. ContextHolder is first read when the first entry is
 * written, not when the object initialises.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import android.content.Context
import java.io.IOException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal object ProductionLoggerImpl : ProductionLogger {
    private val logFilenameDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    private val context: Context by lazy {
        ContextHolder.get()
    }

    private val loggerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Capacity Int.MAX_VALUE makes the channel unlimited, so trySend in log never has to wait for
     * space.
     */
    private val channel = Channel<NorviVia>(Int.MAX_VALUE)

    init {
        loggerScope.launch {
            while (!channel.isClosedForReceive) {
                val log = channel.receive()
                try {
                    writeToFile(log)
                } catch (e: IOException) {
                    // The entry is dropped; the consumer keeps running for later entries.
                }
            }
        }
    }

    private fun logFilename(): String {
        // The date comes from the moment of writing, not the entry's timestamp, as yyyy-MM-dd in
        // the default zone.
        val dateString = logFilenameDateFormatter.format(ZonedDateTime.now())
        return "RemoteBLESDK_$dateString.txt"
    }

    private fun writeToFile(log: NorviVia) {
        val filename = logFilename()
        context.openFileOutput(filename, Context.MODE_APPEND).use {
            val logString = log.formatted()

            @Suppress("CheckResult")
            it.write(logString.encodeToByteArray())
        }
    }

    override fun log(message: String, category: LogCategory) {
        val time = ZonedDateTime.now()
        val log = NorviVia(
            time,
            category,
            message
        )
        // trySend never suspends, so log can be called from any thread without blocking.
        channel.trySend(log)
    }
}

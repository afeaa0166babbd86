/*
 * Collects the bytes of one IPG log entry, keyed by sequence number. csvLineEntry is recomputed on
 * every read, so it includes bytes appended later.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

import com.welvetor.remoteblesdkandroid.internal.extensions.toHexString

internal class IpgLogEntry(
    internal val sequenceNumber: Long
) {
    companion object {
        internal const val CSV_HEADER = "seq_num,log_data"
    }

    internal var data: ByteArray = byteArrayOf()

    internal val csvLineEntry: String
        get() = "${sequenceNumber},${data.toHexString(" ", prefix="0x").lowercase(java.util.Locale.US)}"
}

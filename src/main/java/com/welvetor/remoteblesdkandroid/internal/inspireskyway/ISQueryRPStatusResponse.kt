/*
 * Decodes a remote-programming status from the first four bytes of a response, and falls back to
 * INVALID when no known status matches.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray
import timber.log.Timber

internal class ISQueryRPStatusResponse(raw: ByteArray) : ISResponseDetails {
    /**
     * Computed once at construction; raw must hold at least four bytes, or copyOfRange throws.
     */
    val status: ISRemoteProgrammingStatus = let {
        var ret = ISRemoteProgrammingStatus.values().firstOrNull {
            it.raw.toUInt32ByteArray(Endianness.LITTLE).contentEquals(raw.copyOfRange(0, 4))
        }
        if (ret == null) {
            Timber.e("Failed to parse Query RP Status Response ${raw.copyOfRange(0, 4)}")
            ret = ISRemoteProgrammingStatus.INVALID
        }
        ret
    }
}

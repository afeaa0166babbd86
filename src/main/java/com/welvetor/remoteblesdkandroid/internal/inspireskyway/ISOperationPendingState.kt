/*
 * A two-state flag telling whether an operation has been requested. It is encoded as a 32-bit
 * unsigned value, little-endian by default, with 0 for none and 1 for requested.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

enum class ISOperationPendingState(val raw: Long) {
    NO_OPERATION_REQUESTED(0x00000000),
    OPERATION_REQUESTED(0x00000001);

    fun toByteArray(endianness: Endianness = Endianness.LITTLE) = this.raw.toUInt32ByteArray(endianness)
}

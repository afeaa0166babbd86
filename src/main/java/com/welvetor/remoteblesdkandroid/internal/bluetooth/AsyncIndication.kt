package com.welvetor.remoteblesdkandroid.internal.bluetooth

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

/**
 * A two-byte indication the remote sends unasked on the async updates characteristic; the
 * little-endian value names its type.
 */
internal class AsyncIndication(byteArray: ByteArray) {
    val type: AsyncIndicationType = (byteArray[0].toUnsignedInt() + (byteArray[1].toUnsignedInt() shl 8)).let { value ->
        AsyncIndicationType.values().firstOrNull { it.value == value } ?: AsyncIndicationType.UNKNOWN
    }
}

internal enum class AsyncIndicationType(val value: Int) {
    HEARTBEAT(0x0001),
    THERAPY_STATE_CHANGE(0x0002),
    UNKNOWN(-1),
}

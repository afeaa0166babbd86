/*
 * Holds a three-part protocol version. It can be ordered, printed as major.minor.patch, and
 * written as three consecutive 32-bit fields in a chosen byte order.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

data class IBProtocolVersion(
    val major: Long,
    val minor: Long,
    val patch: Long,
) : Comparable<IBProtocolVersion> {
    override operator fun compareTo(other: IBProtocolVersion): Int {
        val isEqualVersion = major == other.major && minor == other.minor && patch == other.patch
        if (isEqualVersion) {
            return 0
        } else {
            // Later parts count only when earlier ones tie. For example, 2.0.0 against 1.9.9 gives
            // 1, and 1.2.3 against 1.3.0 gives -1.
            val isCurrentVersionGreater = major >= other.major && (major != other.major || minor >= other.minor) && (major != other.major || minor != other.minor || patch >= other.patch)
            if (isCurrentVersionGreater) {
                return 1
            }
        }
        return -1
    }

    fun semanticVersionString(): String {
        return "$major.$minor.$patch"
    }

    /**
     * Writes major, minor and patch in that order, each with the same endianness.
     */
    fun toUInt32BasedByteArray(endianness: Endianness): ByteArray =
        major.toUInt32ByteArray(endianness) + minor.toUInt32ByteArray(endianness) + patch.toUInt32ByteArray(endianness)
}

/*
 * Lists the device groups that an ISDeviceIdentifier belongs to, and encodes each one either as a
 * 16-bit field or as a single byte for the short form.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt16ByteArray

enum class ISDeviceGroup(val raw: Int) {
    INVALID(0x0000),
    CLOUD_ENTITY(0x0001),
    CLOUD_CLIENT(0x0002),
    IPG_EXTERNAL_DEVICE(0x0003),
    IPG_LEGACY_TELEMETRY(0x0004),
    IPG_FAST_TELEMETRY(0x0005);

    fun toByteArray(endianness: Endianness = Endianness.LITTLE): ByteArray {
        return raw.toUInt16ByteArray(endianness)
    }

    /**
     * Keeps only the low 8 bits of raw. Every group value here fits in one byte.
     */
    fun toByte(): Byte = raw.toByte()
}

/*
 * Names the devices that exchange messages as a pair of device group and per-group identifier. It
 * converts them to and from wire bytes in a 4-byte form, two 16-bit fields, or a 2-byte short
 * form, one byte each. Decoding finds the group first, then instantiate picks the specific
 * constant. Both decoders log through Timber and return null when the length is wrong or the group
 * is unknown.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toHexString
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt16AsInt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt16ByteArray
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt
import timber.log.Timber

/**
 * An identifier only has meaning inside its group. Several constants share 0x0000 and differ only
 * by group.
 */
enum class ISDeviceIdentifier(val group: ISDeviceGroup, val identifier: Int) {
    INVALID(ISDeviceGroup.INVALID, 0x0000),

    // ISDeviceGroup.CLOUD_ENTITY
    ANY_CLOUD_ENTITY(ISDeviceGroup.CLOUD_ENTITY, 0x0000),

    // ISDeviceGroup.CLOUD_CLIENT
    ANY_CLOUD_CLIENT(ISDeviceGroup.CLOUD_CLIENT, 0x0000),
    MOBILE_SDK(ISDeviceGroup.CLOUD_CLIENT, 0x0001),
    CONNECTED_PROGRAMMER_2740C(ISDeviceGroup.CLOUD_CLIENT, 0x0002),

    // ISDeviceGroup.IPG_EXTERNAL_DEVICE
    ANY_IPG_EXTERNAL_DEVICE(ISDeviceGroup.IPG_EXTERNAL_DEVICE, 0x0000),
    PROGRAMMER_CABLE_2740(ISDeviceGroup.IPG_EXTERNAL_DEVICE, 0x0001),
    PATIENT_REMOTE_2580(ISDeviceGroup.IPG_EXTERNAL_DEVICE, 0x0002),

    // ISDeviceGroup.IPG_LEGACY_TELEMETRY
    ANY_IPG_LEGACY_TELEMETRY(ISDeviceGroup.IPG_LEGACY_TELEMETRY, 0x0000),

    // ISDeviceGroup.IPG_FAST_TELEMETRY
    ANY_IPG_FAST_TELEMETRY(ISDeviceGroup.IPG_FAST_TELEMETRY, 0x0000);

    fun toByteArray(endianness: Endianness = Endianness.LITTLE): ByteArray {
        val groupArray = group.toByteArray(endianness)
        val identifierArray = identifier.toUInt16ByteArray(endianness)

        // The group bytes come first, then the identifier bytes. With the default little-endian
        // order, MOBILE_SDK becomes 02 00 01 00.
        return groupArray + identifierArray
    }

    /**
     * Returns a short (2 byte) representation of the object, instead of a full device identifier array
     * (4 bytes).
     */
    fun toShortByteArray(): ByteArray {
        // toByte keeps only the low 8 bits of each value. Every defined group and identifier fits,
        // so the defined constants lose nothing.
        return byteArrayOf(group.toByte(), identifier.toByte())
    }

    companion object {
        private fun instantiate(
            groupIdentifier: ISDeviceGroup,
            deviceSpecificIdentifier: Int,
        ): ISDeviceIdentifier {

            // Groups with a single constant ignore the identifier. An unknown identifier in
            // CLOUD_CLIENT or IPG_EXTERNAL_DEVICE maps to that group's ANY_ constant, so encoding
            // the result again writes identifier 0, not the value that was read.
            return when (groupIdentifier) {
                ISDeviceGroup.INVALID -> INVALID
                ISDeviceGroup.CLOUD_ENTITY -> ANY_CLOUD_ENTITY
                ISDeviceGroup.CLOUD_CLIENT -> when (deviceSpecificIdentifier) {
                    0x0001 -> MOBILE_SDK
                    0x0002 -> CONNECTED_PROGRAMMER_2740C
                    else -> ANY_CLOUD_CLIENT
                }
                ISDeviceGroup.IPG_EXTERNAL_DEVICE -> when (deviceSpecificIdentifier) {
                    0x0001 -> PROGRAMMER_CABLE_2740
                    0x0002 -> PATIENT_REMOTE_2580
                    else -> ANY_IPG_EXTERNAL_DEVICE
                }
                ISDeviceGroup.IPG_LEGACY_TELEMETRY -> ANY_IPG_LEGACY_TELEMETRY
                ISDeviceGroup.IPG_FAST_TELEMETRY -> ANY_IPG_FAST_TELEMETRY
            }
        }

        private const val EXPECTED_BYTE_COUNT_LONG = 4
        private const val EXPECTED_BYTE_COUNT_SHORT = 2

        /**
         * Returns the associated ISDeviceIdentifier given the 2-byte GroupIdentifier and the 2-byte DeviceSpecificIdentifier
         *
         * @param input The 4 byte array
         * @param endianness Payload endianness
         */
        internal fun fromByteArray(
            input: ByteArray,
            endianness: Endianness = Endianness.LITTLE
        ): ISDeviceIdentifier? {

            // The size is checked before copyOfRange, so short input returns null instead of
            // throwing.
            if (input.size != EXPECTED_BYTE_COUNT_LONG) {
                Timber.e("Cannot convert ${input.toHexString()} to ISDeviceIdentifier")
                Timber.e("Size: ${input.size}; expected: $EXPECTED_BYTE_COUNT_LONG")
                return null
            }

            // The first two bytes are compared with each group's encoding in the given endianness,
            // so the argument must match the payload's byte order or no group is found.
            val groupIdentifier = ISDeviceGroup.values().firstOrNull {
                it.toByteArray(endianness).contentEquals(input.copyOfRange(0, 2))
            }

            if (groupIdentifier == null) {
                val unsupportedDeviceGroup = input.copyOfRange(0, 2).toUInt16AsInt(endianness)
                Timber.e("Cannot convert ${input.toHexString()} to ISDeviceIdentifier")
                Timber.e("Device group $unsupportedDeviceGroup is unsupported")
                return null
            } else {
                // Example: 03 00 02 00 read little-endian gives group IPG_EXTERNAL_DEVICE and
                // identifier 2, which is PATIENT_REMOTE_2580.
                val deviceSpecificIdentifier = input.copyOfRange(2, 4).toUInt16AsInt(endianness)
                return instantiate(groupIdentifier, deviceSpecificIdentifier)
            }
        }

        /**
         * Returns the associated ISDeviceIdentifier given the 1-byte GroupIdentifier and the 1-byte DeviceSpecificIdentifier
         */
        internal fun fromShortByteArray(input: ByteArray): ISDeviceIdentifier? {

            if (input.size != EXPECTED_BYTE_COUNT_SHORT) {
                Timber.e("Cannot convert ${input.toHexString()} to ISDeviceIdentifier")
                Timber.e("Size: ${input.size}; expected: $EXPECTED_BYTE_COUNT_SHORT")
                return null
            }

            // The first byte, read as unsigned, is matched against each group's raw value. A byte
            // such as 0x07 matches no group and yields null.
            val groupIdentifier = ISDeviceGroup.values().firstOrNull {
                input[0].toUnsignedInt() == it.raw
            }

            if (groupIdentifier == null) {
                val unsupportedDeviceGroup = input[0].toUnsignedInt()
                Timber.e("Cannot convert ${input.toHexString()} to ISDeviceIdentifier")
                Timber.e("Device group $unsupportedDeviceGroup is unsupported")
                return null
            } else {
                // Example: 02 01 gives group CLOUD_CLIENT and identifier 1, which is MOBILE_SDK.
                val deviceSpecificIdentifier = input[1].toUnsignedInt()
                return instantiate(groupIdentifier, deviceSpecificIdentifier)
            }
        }
    }
}

/*
 * Packs and unpacks a four-byte status payload. One constructor encodes typed fields into a new
 * array, the other decodes a received array, and both funnel into the private constructor, so
 * every instance carries both the fields and the bytes. Byte 0 is the status code. Byte 1 holds
 * therapy mode in bits 0–2, generator battery in bit 3 and the invalid-setting flag in bit 4. Byte
 * 2 holds remote state in bits 0–3, remote battery in bits 4–5, battery saver in bit 6 and silent
 * mode in bit 7. Byte 3 holds four flags in bits 0–3.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

/**
 * Private, so instances come only from the two constructors below; the decoding one keeps the
 * caller's array reference, so later writes to that array change payloadBytes but not the fields
 * already parsed from it.
 */
class IBResponseStatus private constructor(
    val status: IBResponseStatusCode,
    val therapyStatus: IBGeneratorTherapyModeStatus,
    val generatorBatteryStatus: ImplantBatteryStatusInternal,
    val generatorInvalidSettingDetected: Boolean,
    val remoteState: IBRemoteState,
    val remoteBatteryStatus: RemoteBatteryStatusInternal,
    val isBatterySaverModeEnabled: Boolean,
    val isSilentModeEnabled: Boolean,
    val isWaitToneActive: Boolean,
    val isWaitLedActive: Boolean,
    val isP2PExpiringSoon: Boolean,
    val isTunnelSessionActive: Boolean,
    val payloadBytes: ByteArray
) {
    /**
     * Builds the bytes by shifting each enum value or flag into its slot and OR-ing them together
     * without masking, so each value must fit its field width (3 bits for therapy, 1 for generator
     * battery, 4 for remote state, 2 for remote battery) or it spills into the next field.
     * Example: with only isWaitToneActive and isTunnelSessionActive true, byte 3 = 0x01 or 0x08 =
     * 0x09.
     */
    constructor(
        status: IBResponseStatusCode = IBResponseStatusCode.OK,
        therapyStatus: IBGeneratorTherapyModeStatus = IBGeneratorTherapyModeStatus.UNKNOWN,
        generatorBatteryStatus: ImplantBatteryStatusInternal = ImplantBatteryStatusInternal.GOOD,
        generatorInvalidSettingDetected: Boolean = false,
        remoteState: IBRemoteState = IBRemoteState.IDLE,
        remoteBatteryStatus: RemoteBatteryStatusInternal = RemoteBatteryStatusInternal.GOOD,
        isBatterySaverModeEnabled: Boolean = false,
        isSilentModeEnabled: Boolean = false,
        isWaitToneActive: Boolean = false,
        isWaitLedActive: Boolean = false,
        isP2PExpiringSoon: Boolean = false,
        isTunnelSessionActive: Boolean = false
    ) : this(
        status = status,
        therapyStatus = therapyStatus,
        generatorBatteryStatus = generatorBatteryStatus,
        generatorInvalidSettingDetected = generatorInvalidSettingDetected,
        remoteState = remoteState,
        remoteBatteryStatus = remoteBatteryStatus,
        isBatterySaverModeEnabled = isBatterySaverModeEnabled,
        isSilentModeEnabled = isSilentModeEnabled,
        isWaitToneActive = isWaitToneActive,
        isWaitLedActive = isWaitLedActive,
        isP2PExpiringSoon = isP2PExpiringSoon,
        isTunnelSessionActive = isTunnelSessionActive,
        payloadBytes = byteArrayOf(
            status.value.toByte(),
            (
                therapyStatus.value or
                    (generatorBatteryStatus.value shl 3) or
                    ((if (generatorInvalidSettingDetected) 1 else 0) shl 4)
                ).toByte(),
            (
                remoteState.value or
                    (remoteBatteryStatus.value shl 4) or
                    ((if (isBatterySaverModeEnabled) 1 else 0) shl 6) or
                    ((if (isSilentModeEnabled) 1 else 0) shl 7)
                ).toByte(),
            (
                (if (isWaitToneActive) 1 else 0) or
                    ((if (isWaitLedActive) 1 else 0) shl 1) or
                    ((if (isP2PExpiringSoon) 1 else 0) shl 2) or
                    ((if (isTunnelSessionActive) 1 else 0) shl 3)
                ).toByte()
        )
    )

    /**
     * The array must hold at least four bytes: indices 0 to 3 are read, and a shorter array throws
     * ArrayIndexOutOfBoundsException. Bytes past index 3 stay in payloadBytes but are not parsed.
     * Example: byte 1 = 0x1A gives therapy value 0x1A and 0x07 = 2, generator battery (0x1A shr 3)
     * and 1 = 1, and invalid setting (0x1A shr 4) and 1 = 1, so true.
     */
    constructor(payloadBytes: ByteArray) : this(
        status = parseStatus(payloadBytes),
        therapyStatus = parseTherapyStatus(payloadBytes),
        generatorBatteryStatus = parseGeneratorBatteryStatus(payloadBytes),
        generatorInvalidSettingDetected = ((payloadBytes[1].toUnsignedInt() shr 4) and 0x01) != 0,
        remoteState = parseRemoteState(payloadBytes),
        remoteBatteryStatus = parseRemoteBatteryStatus(payloadBytes),
        isBatterySaverModeEnabled = ((payloadBytes[2].toUnsignedInt() shr 6) and 0x01) != 0,
        isSilentModeEnabled = ((payloadBytes[2].toUnsignedInt() shr 7) and 0x01) != 0,
        isWaitToneActive = (payloadBytes[3].toUnsignedInt() and 0x01) != 0,
        isWaitLedActive = ((payloadBytes[3].toUnsignedInt() shr 1) and 0x01) != 0,
        isP2PExpiringSoon = ((payloadBytes[3].toUnsignedInt() shr 2) and 0x01) != 0,
        isTunnelSessionActive = ((payloadBytes[3].toUnsignedInt() shr 3) and 0x01) != 0,
        payloadBytes = payloadBytes
    )

    companion object {
        // A status byte that matches no code decodes to ERR_UNSPECIFIED instead of throwing.
        private fun parseStatus(payloadBytes: ByteArray): IBResponseStatusCode =
            IBResponseStatusCode.values().firstOrNull { it.value == payloadBytes[0].toUnsignedInt() }
                ?: IBResponseStatusCode.ERR_UNSPECIFIED

        private fun parseTherapyStatus(payloadBytes: ByteArray): IBGeneratorTherapyModeStatus =
            IBGeneratorTherapyModeStatus.values().firstOrNull {
                // Uses the low three bits of byte 1; a value with no matching constant becomes
                // UNKNOWN.
                it.value == (payloadBytes[1].toUnsignedInt() and 0x07)
            } ?: IBGeneratorTherapyModeStatus.UNKNOWN

        private fun parseGeneratorBatteryStatus(payloadBytes: ByteArray): ImplantBatteryStatusInternal =
            ImplantBatteryStatusInternal.values().firstOrNull {
                // Bit 3 of byte 1 is either 0 or 1, and these match GOOD (0x00) and LOW (0x01).
                it.value == ((payloadBytes[1].toUnsignedInt() shr 3) and 0x01)
            } ?: ImplantBatteryStatusInternal.LOW

        private fun parseRemoteState(payloadBytes: ByteArray): IBRemoteState =
            IBRemoteState.values().firstOrNull {
                // Uses the low nibble of byte 2; a value with no matching constant decodes as
                // ERROR.
                it.value == (payloadBytes[2].toUnsignedInt() and 0x0F)
            } ?: IBRemoteState.ERROR

        private fun parseRemoteBatteryStatus(payloadBytes: ByteArray): RemoteBatteryStatusInternal =
            RemoteBatteryStatusInternal.values().firstOrNull {
                // Bits 4–5 of byte 2 give a value from 0 to 3; an unmatched value decodes as
                // UNDEFINED.
                it.value == ((payloadBytes[2].toUnsignedInt() shr 4) and 0x03)
            } ?: RemoteBatteryStatusInternal.UNDEFINED
    }
}

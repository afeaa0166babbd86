/*
 * Maps each device type to its numeric identifier and can encode that identifier as four
 * little-endian bytes.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * Global device type identifiers used in InspireBridge.
 */
enum class GlobalDeviceType(val value: Long) {
    /**
     * Three distinct identifiers are all named invalid: zero, an all-ones low byte, and all-ones
     * low 16 bits.
     */
    INVALID(0x00000000),
    INVALID2(0x000000FF),
    INVALID3(0x0000FFFF),

    GENERATOR_3150(0x00000001),
    PROGRAMMER_CABLE_2740_BLE_ONCHIP(0x00000002),
    TABLET_2740_BLE(0x00000003),
    CLINICIAN_PC(0x00000004),
    CLOUD_SERVER(0x00000005),
    PHONE_APP(0x00000006),
    MANUFACTURING_TEST_SYSTEM_2740_BLE(0x00000007),
    REMOTE_2580_ONCHIP(0x00000008),

    PROGRAMMER_CABLE_2740_BLE_OFFCHIP_EXTERNAL_SIGNATURES(0x00000010),
    PROGRAMMER_CABLE_2740_BLE_OFFCHIP_INTERNAL_ONLY(0x00000011),
    PROGRAMMER_CABLE_2740_BLE_OFFCHIP_BACKUP_ONLY(0x00000012),
    REMOTE_2580_OFFCHIP_EXT_SIG(0x00000013),
    REMOTE_2580_OFFCHIP_INT_ONLY(0x00000014),
    REMOTE_2580_OFFCHIP_BACKUP_ONLY(0x00000015),
    MANUFACTURING_TEST_SYSTEM_REMOTE_2580(0x00000016),
    MANUFACTURING_TEST_SYSTEM_GENERATOR_3150(0x00000017),

    TC_DUMMY(0x00000099),

    GENERATOR_3024(0x0000FF00),
    GENERATOR_3028(0x0000FF01),
    TABLET_2740_NON_BLE(0x0000FF02),
    REMOTE_2500(0x0000FF03);

    /**
     * Returns this value encoded as 4-byte little-endian
     */
    fun toByteArray(): ByteArray {
        // Each byte is the value shifted right by 0, 8, 16 and 24 bits and masked to its low 8
        // bits, lowest byte first. For GENERATOR_3028 (0x0000FF01) this gives 01 FF 00 00. Any
        // bits of the Long above bit 31 are dropped.
        return byteArrayOf(
            (value and 0xFF).toByte(),
            ((value shr 8) and 0xFF).toByte(),
            ((value shr 16) and 0xFF).toByte(),
            ((value shr 24) and 0xFF).toByte()
        )
    }
}
